package com.mobile.potbelly.ui.menu

import com.mobile.potbelly.ui.account.FromTheStart
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.OrderFromStart

/**
 * The menu (job 6) from the order setup: a category opens the menu pager on the restaurant's
 * products with their prices and calories, and a tab moves the pager to its category; the row of
 * suggestions above the tabs opens a suggested sandwich with its price.
 */
class MenuPagerScreenTest : FromTheStart() {

    @Test
    fun aCategoryOpensThePagerOnItsProductsATabMovesToAnotherAndASuggestionOpens() {
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")

        probe.click("Sandwiches")
        await { probe.findByText("Turkey Club").firstOrNull() }
        val texts = probe.texts()
        assertTrue(texts.toString(), "$8.49 | 560 cal." in texts)
        probe.click("Drinks")
        await { probe.findByText("Lemonade").firstOrNull() }
        assertTrue(probe.texts().toString(), "$2.79 | 180 cal." in probe.texts())
        click("suggestion_item_0_card")
        await { probe.texts().firstOrNull { it.startsWith("Add to bag") && it.endsWith("$8.49") } }
    }
}
