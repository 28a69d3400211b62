package com.radiusnetworks.flybuy.sdk

import com.mobile.potbelly.ui.account.FromTheStart
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.CheckoutFromStart
import testing.OrderFromStart

/**
 * Curbside pickup: an order a guest places through the app at Wacker Drive makes a pickup
 * order at that restaurant's site on the pickup stand-in, and the confirmation's "I'm on my way"
 * and "I'm here" change its customer state there.
 */
class PickupFlowTest : FromTheStart() {

    /** The app's pickup orders as the pickup stand-in holds them now. */
    private fun pickupOrders(): List<Order> {
        val latch = CountDownLatch(1)
        var found: List<Order>? = null
        FlyBuyCore.getInstance().orders.fetch { orders, _ -> found = orders; latch.countDown() }
        assertTrue("no answer", latch.await(20, TimeUnit.SECONDS))
        return found.orEmpty()
    }

    private fun awaitState(state: String): Order =
        await { pickupOrders().singleOrNull()?.takeIf { it.customerState == state } }

    @Test
    fun aPlacedOrderGetsAPickupOrderAtItsSiteWhoseStateTheCurbsideButtonsChange() {
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        CheckoutFromStart.guestAtCheckout(probe)
        CheckoutFromStart.payByCard(probe)
        click("checkout_place_order")

        click("on_my_way_button")
        val created = awaitState("en_route")
        assertEquals("The App Kitchen - Wacker Drive", created.site.name)
        assertEquals("101", created.site.partnerIdentifier)
        assertEquals("Grace Hopper", created.customer?.name)
        assertTrue(created.partnerIdentifier.orEmpty().isNotEmpty())

        click("im_here_button")
        assertNotNull(awaitState("waiting").arrivedAt)
    }
}
