package com.mobile.potbelly.ui.menu

import app.service.api.CartApi
import com.mobile.potbelly.ui.account.FromTheStart
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import testing.OrderFromStart

/**
 * The menu from the order setup, a hidden category left out: a category opens the menu pager on the restaurant's
 * products with their prices and calories, and a tab moves the pager to its category; a quick-add
 * product's own add button in the list puts it into the basket at the stand-in; the row of
 * suggestions above the tabs opens a suggested sandwich with its price.
 */
@Config(qualifiers = "w400dp-h1100dp")
class MenuPagerScreenTest : FromTheStart() {

    @Test
    fun aCategoryOpensThePagerOnItsProductsATabMovesToAnotherAQuickAddGoesIntoTheBagAndASuggestionOpens() {
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")

        await { probe.findByText("Combos").firstOrNull() }
        assertFalse(probe.texts().toString(), "Staff Meals" in probe.texts())
        probe.click("Sandwiches")
        await { probe.findByText("Turkey Club").firstOrNull() }
        val texts = probe.texts()
        assertFalse(texts.toString(), "Staff Meals" in texts)
        assertTrue(texts.toString(), "$8.49 | 560 cal." in texts)
        probe.click("Drinks")
        await { probe.findByText("Lemonade").firstOrNull() }
        assertTrue(probe.texts().toString(), "$2.79 | 180 cal." in probe.texts())
        probe.click("Soups & Salads")
        click("side_salad_2_quick_add_button")
        await { probe.findByText("Added to your bag!").firstOrNull() }
        val basket = runBlocking {
            GlobalContext.get().get<CartApi>().retrieve(GlobalContext.get().get<SharedBasketViewModel>().basket!!.id).getOrThrow()
        }
        assertEquals(listOf("Side Salad"), basket.products.map { it.name })
        assertEquals(3.49, basket.subtotal, 0.001)
        click("suggestion_item_0_card")
        await { probe.texts().firstOrNull { it.startsWith("Add to bag") && it.endsWith("$8.49") } }
    }
}
