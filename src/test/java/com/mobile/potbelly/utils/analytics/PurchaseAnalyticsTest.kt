package com.mobile.potbelly.utils.analytics

import app.events.serial.CartInnerItem
import choose.payload.CartItem
import com.braze.Braze
import com.braze.support.BrazeLogger
import com.dynamicyield.sdk.wrapper.core.DYSdk
import com.mobile.potbelly.ui.account.FromTheStart
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.CheckoutFromStart
import testing.OrderFromStart

/**
 * An order's purchase, from the app's start: a guest's cookie (chain product 9201) ordered at The App
 * Kitchen - Wacker Drive (1001) and paid by card. The purchase goes through the Braze wrapper to the
 * served Braze SDK as the app's start configures it (offline, its log read back): one purchase per
 * product, with the order's id and vendor; and to Dynamic Yield (its stand-in) as a Purchase event
 * naming each product by its plain id.
 */
class PurchaseAnalyticsTest : FromTheStart() {

    @Test
    fun orderPurchaseReachesBrazeAndDynamicYieldWithTheOrdersProperties() {
        // No network; the app's Braze initializer silences Braze's log once Braze is configured,
        // then every log line is kept.
        Braze.outboundNetworkRequestsOffline = true
        await { (BrazeLogger.logLevel == Int.MAX_VALUE).takeIf { it } }
        val brazeLog = CopyOnWriteArrayList<String>()
        BrazeLogger.logLevel = android.util.Log.VERBOSE
        BrazeLogger.onLoggedCallback = { _, message, _ -> brazeLog += message }

        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        CheckoutFromStart.guestAtCheckout(probe)
        CheckoutFromStart.payByCard(probe)
        click("checkout_place_order")

        val purchase = await { DYSdk.events().lastOrNull { it.name == "Purchase" } }.properties as Map<*, *>
        assertEquals(listOf("9201"), (purchase["cart"] as List<*>).map { (it as CartInnerItem).productId })
        assertEquals(listOf("9201"), (purchase["cartDetails"] as List<*>).map { (it as CartItem).productId })

        val brazePurchase = await { brazeLog.firstOrNull { "9201" in it && "Attempting to log event" in it } }
        for (field in listOf(
            "\"pid\": \"9201\"", "\"p\": 1.99", "\"q\": 1", "\"order_id\": \"${purchase["uniqueTransactionId"]}\"",
            "\"store_id\": \"1001\"", "\"product_name\": \"Chocolate Chip Cookie\"",
        )) {
            assertTrue("$field in $brazePurchase", field in brazePurchase)
        }
    }
}
