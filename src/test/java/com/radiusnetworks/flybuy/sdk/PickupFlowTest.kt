package com.radiusnetworks.flybuy.sdk

import android.content.Intent
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.CheckoutFromStart
import testing.ComposeProbe
import testing.OrderFromStart
import testing.OrderFromStart.await
import testing.ShellStart

/**
 * Curbside pickup (job 14): an order a guest places through the app at Wacker Drive makes a pickup
 * order at that restaurant's site on the pickup stand-in, and the confirmation's "I'm on my way"
 * and "I'm here" change its customer state there.
 */
@RunWith(RobolectricTestRunner::class)
class PickupFlowTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun pointTheAppAtTheStandIns() = ShellStart.pointTheAppAtTheStandIns()
    }

    private val shell = ShellStart()

    @Before
    fun startAsAndroidWould() {
        ComposeProbe.endInfiniteAnimations()
        AppStart.providers()
    }

    @After
    fun close() = shell.close()

    /** The app's pickup orders as the pickup stand-in holds them now. */
    private fun pickupOrders(): List<Order> {
        val latch = CountDownLatch(1)
        var found: List<Order>? = null
        FlyBuyCore.getInstance().orders.fetch { orders, _ -> found = orders; latch.countDown() }
        assertTrue("no answer", latch.await(20, TimeUnit.SECONDS))
        return found.orEmpty()
    }

    private fun awaitState(probe: ComposeProbe, state: String): Order =
        await(probe, "customer state $state") { pickupOrders().singleOrNull()?.takeIf { it.customerState == state } }

    @Test
    fun aPlacedOrderGetsAPickupOrderAtItsSiteWhoseStateTheCurbsideButtonsChange() {
        val probe = shell.launch(Intent())
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        CheckoutFromStart.guestAtCheckout(probe)
        CheckoutFromStart.payByCard(probe)
        probe.click(await(probe, "Place order") { probe.findByTag("checkout_place_order").firstOrNull() })

        probe.click(await(probe, "I'm on my way") { probe.findByTag("on_my_way_button").firstOrNull() })
        val created = awaitState(probe, "en_route")
        assertEquals("The App Kitchen - Wacker Drive", created.site.name)
        assertEquals("101", created.site.partnerIdentifier)
        assertEquals("Grace Hopper", created.customer?.name)
        assertTrue(created.partnerIdentifier.orEmpty().isNotEmpty())

        probe.click(await(probe, "I'm here") { probe.findByTag("im_here_button").firstOrNull() })
        assertNotNull(awaitState(probe, "waiting").arrivedAt)
    }
}
