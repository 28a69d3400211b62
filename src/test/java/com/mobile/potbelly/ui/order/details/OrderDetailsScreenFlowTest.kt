package com.mobile.potbelly.ui.order.details

import android.content.Intent
import app.service.api.CartApi
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.OrderFromStart
import testing.ShellStart

/**
 * The order setup (job 5) as a new user meets it: with no basket yet, Order tab → Find a location →
 * a search → Wacker Drive for pickup → Continue to menu opens the menu on that restaurant's
 * categories, and the basket is made there at the ordering stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsScreenFlowTest {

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
    fun aFirstPickupOrderGetsABasketAndTheMenu() {
        val probe = shell.launch(Intent())
        val bag = GlobalContext.get().get<SharedBasketViewModel>()
        assertNull(bag.basket)

        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")

        assertTrue(probe.texts().toString(), probe.texts().containsAll(listOf("Sandwiches", "Soups & Salads", "Drinks")))
        val basket = runBlocking { GlobalContext.get().get<CartApi>().retrieve(bag.basket!!.id).getOrThrow() }
        assertEquals(1001, basket.vendorId.intValue())
        assertEquals("pickup", basket.deliveryMode?.value)
    }
}
