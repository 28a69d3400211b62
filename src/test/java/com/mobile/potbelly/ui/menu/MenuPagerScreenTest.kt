package com.mobile.potbelly.ui.menu

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.OrderFromStart
import testing.OrderFromStart.await
import testing.ShellStart

/**
 * The menu (job 6) from the order setup: a category opens the menu pager on the restaurant's
 * products with their prices and calories, and a tab moves the pager to its category; the row of
 * suggestions above the tabs opens a suggested sandwich with its price.
 */
@RunWith(RobolectricTestRunner::class)
class MenuPagerScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun pointTheAppAtTheStandIns() = ShellStart.pointTheAppAtTheStandIns()
    }

    private val shell = ShellStart()

    @Before
    fun startAsAndroidWould() = AppStart.providers()

    @After
    fun close() = shell.close()

    @Test
    fun aCategoryOpensThePagerOnItsProductsATabMovesToAnotherAndASuggestionOpens() {
        val probe = shell.launch(Intent())
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")

        probe.click("Sandwiches")
        await(probe, "the pager") { probe.findByText("Turkey Club").firstOrNull() }
        val texts = probe.texts()
        assertTrue(texts.toString(), "$8.49 | 560 cal." in texts)
        probe.click("Drinks")
        await(probe, "the drinks") { probe.findByText("Lemonade").firstOrNull() }
        assertTrue(probe.texts().toString(), "$2.79 | 180 cal." in probe.texts())
        probe.click(await(probe, "the suggestions") { probe.findByTag("suggestion_item_0_card").firstOrNull() })
        await(probe, "the suggested sandwich") { probe.texts().firstOrNull { it.startsWith("Add to bag") && it.endsWith("$8.49") } }
    }
}
