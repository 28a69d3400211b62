package com.mobile.potbelly.ui.checkout

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.wallet.button.PayButton
import com.google.gson.JsonParser
import com.mobile.potbelly.ui.account.FromTheStart
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.StandIns
import testing.CheckoutFromStart
import testing.OrderFromStart

/**
 * Checkout with Google Pay, from the app's start: a guest's cookie at checkout, Google Pay
 * chosen among the payment options and its button pressed; the wallet's card pays the order, the
 * confirmation shows it, and the order the ordering stand-in took carries the Google Pay billing.
 */
class GooglePayCheckoutTest : FromTheStart() {

    private fun payButton(view: View): PayButton? = when (view) {
        is PayButton -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { payButton(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aGuestPaysWithGooglePayAndTheOrderIsPlaced() {
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        CheckoutFromStart.guestAtCheckout(probe)
        click("checkout_google_pay")
        await { probe.roots().firstNotNullOfOrNull { payButton(it.view) }?.takeIf { it.isEnabled } }.performClick()

        awaitTag("order_total_amount")
        assertTrue(probe.texts().toString(), "Chocolate Chip Cookie" in probe.texts())
        // The stand-ins are this class's own, so the order is their first.
        val order = JsonParser.parseString(URL(StandIns.orderingBaseUrl() + "v1/orders/10001").readText()).asJsonObject
        val payment = order["payments"].asJsonArray.single().asJsonObject
        assertEquals(listOf("digitalwallet", "Google Pay", "Visa", "1111"),
            listOf("billingmethod", "billingscheme", "cardtype", "cardlastfour").map { payment[it].asString })
        assertEquals(order["total"].asDouble, payment["amount"].asDouble, 0.001)
    }
}
