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
import org.robolectric.annotation.Config
import java.time.format.DateTimeFormatter
import testing.OrderFromStart

/**
 * The order setup as a new user meets it: with no basket yet, Order tab → Find a location →
 * a search → Wacker Drive for pickup → Continue to menu opens the menu on that restaurant's
 * categories under the order's header (In Shop - ASAP), and the basket is made there at the ordering
 * stand-in; from the header, the pickup scheduled for tomorrow shows that day and time in it.
 */
@Config(qualifiers = "w400dp-h2000dp")
class OrderDetailsScreenFlowTest : FromTheStart() {

    @Test
    fun aFirstPickupOrderGetsABasketAndTheMenu() {
        val bag = GlobalContext.get().get<SharedBasketViewModel>()
        assertNull(bag.basket)

        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")

        assertTrue(probe.texts().toString(), probe.texts().containsAll(listOf("Sandwiches", "Soups & Salads", "Drinks")))
        await { probe.findByText("In Shop - ASAP").firstOrNull() }
        val basket = runBlocking { GlobalContext.get().get<CartApi>().retrieve(bag.basket!!.id).getOrThrow() }
        assertEquals(1001, basket.vendorId.intValue())
        assertEquals("pickup", basket.deliveryMode?.value)

        // The header opens the order setup again: the pickup scheduled for tomorrow shows its day and time there.
        probe.click("In Shop - ASAP")
        OrderFromStart.selectShop(probe, "The App Kitchen - Wacker Drive", "Chicago")
        val wanted = OrderFromStart.scheduleTomorrow(probe, 5, pm = true)
        probe.click(await { probe.findByText("Update order").firstOrNull() })
        await { probe.findByText("In Shop - " + wanted.format(DateTimeFormatter.ofPattern("MM/dd 'at' hh:mm a"))).firstOrNull() }
    }
}
