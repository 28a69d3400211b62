package com.mobile.potbelly.ui.order

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.service.api.CartApi
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppStart
import testing.OrderFromStart
import testing.OrderFromStart.await
import testing.ShellStart

/**
 * The bag (job 8) from the menu: a cookie added from its customisation goes to the bag from the
 * upsell; the bag's plus makes two, with the subtotal and the taxed total summed, and the basket at
 * the stand-in holds them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class OrderMenuBagJobsTest {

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
    fun aCookieAddedGoesToTheBagWhosePlusAddsAnotherWithTheTotals() {
        val probe = shell.launch(Intent())
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        probe.click("Sides & Cookies")
        probe.click(await(probe, "the cookies") { probe.findByText("Chocolate Chip Cookie").firstOrNull() })
        probe.click(await(probe, "its add button") { probe.findByTag("add_to_bag_button_button").firstOrNull() })
        probe.click(await(probe, "the upsell") { probe.findByText("Go to bag").firstOrNull() })
        val plus = await(probe, "the bag") {
            probe.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Chocolate Chip Cookie +") == true }
        }
        probe.click(plus)
        // Two cookies: the subtotal 3.98, the total with the restaurant's 10.75% tax 4.41.
        await(probe, "two cookies") { probe.texts().takeIf { "2" in it && "$3.98" in it && "$4.41" in it } }
        val basketId = GlobalContext.get().get<SharedBasketViewModel>().basket!!.id
        val basket = runBlocking { GlobalContext.get().get<CartApi>().retrieve(basketId).getOrThrow() }
        assertEquals(2, basket.products.single().quantity)
        assertEquals(3.98, basket.subtotal, 0.001)
    }
}
