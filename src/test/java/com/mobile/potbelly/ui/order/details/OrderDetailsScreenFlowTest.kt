package com.mobile.potbelly.ui.order.details

import app.service.api.CartApi
import com.mobile.potbelly.ui.account.FromTheStart
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import testing.OrderFromStart

/**
 * The order setup (job 5) as a new user meets it: with no basket yet, Order tab → Find a location →
 * a search → Wacker Drive for pickup → Continue to menu opens the menu on that restaurant's
 * categories, and the basket is made there at the ordering stand-in.
 */
class OrderDetailsScreenFlowTest : FromTheStart() {

    @Test
    fun aFirstPickupOrderGetsABasketAndTheMenu() {
        val bag = GlobalContext.get().get<SharedBasketViewModel>()
        assertNull(bag.basket)

        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")

        assertTrue(probe.texts().toString(), probe.texts().containsAll(listOf("Sandwiches", "Soups & Salads", "Drinks")))
        val basket = runBlocking { GlobalContext.get().get<CartApi>().retrieve(bag.basket!!.id).getOrThrow() }
        assertEquals(1001, basket.vendorId.intValue())
        assertEquals("pickup", basket.deliveryMode?.value)
    }
}
