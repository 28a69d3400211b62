package com.mobile.potbelly.utils.analytics

import app.billing.OrderTimePreference
import app.order.Order2
import app.order.OrderProduct
import com.braze.Braze
import com.braze.support.BrazeLogger
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import testing.AppProcess

/**
 * An order's purchase goes through the Braze wrapper to the served Braze SDK as the app's start
 * configures it (under Robolectric, offline, its log read back): one purchase per product, with the
 * order's id and vendor.
 */
class PurchaseAnalyticsTest : AppProcess() {

    @Test
    fun orderPurchaseReachesBrazeWithTheOrdersProperties() {
        // No network; the app's Braze initializer silences Braze's log once Braze is configured,
        // then every log line is kept.
        Braze.outboundNetworkRequestsOffline = true
        BrazeLogger.logLevel = android.util.Log.VERBOSE
        waitUntil { BrazeLogger.logLevel == Int.MAX_VALUE }
        val brazeLog = CopyOnWriteArrayList<String>()
        BrazeLogger.logLevel = android.util.Log.VERBOSE
        BrazeLogger.onLoggedCallback = { _, message, _ -> brazeLog += message }

        val product = OrderProduct(
            BigDecimal.parseString("101"), BigDecimal.parseString("5501"), "Turkey Sandwich", 2, 15.5,
            "", "", arrayListOf(),
        )
        val order = Order2(
            id = "order-7", oloId = "", vendorId = BigDecimal.parseString("42"), status = null,
            subtotal = 15.5, salesTax = 1.2, taxes = emptyList<Any>(), fees = emptyList<Any>(), totalFees = 0.0,
            totalDonations = 0.0, donations = emptyList<Any>(), total = 16.7, timeMode = OrderTimePreference.ASAP,
            products = listOf(product), tip = 1.55, billingAccountId = "", billingAccountIds = null,
            contextualPricing = null, deliveryAddress = null, customFields = emptyList<Any>(),
            isEditableOrCancelable = false, discount = 0.0, discounts = emptyList<Any>(), orderRef = "",
            timePlaced = "", readyTime = "", vendorName = "Main St", vendorExtRef = "", deliveryMode = "pickup",
            customerHandoffCharge = 0.0, arrivalStatus = null, authToken = null,
        )

        PotbellyBrazeAnalytics.logAllProductsPurchaseEvent(order)

        waitUntil { brazeLog.any { "5501" in it && "Attempting to log event" in it } }
        val brazePurchase = brazeLog.first { "5501" in it && "Attempting to log event" in it }
        for (field in listOf(
            "\"pid\": \"5501\"", "\"p\": 15.5", "\"q\": 2", "\"order_id\": \"order-7\"",
            "\"store_id\": \"42\"", "\"product_name\": \"Turkey Sandwich\"",
        )) {
            assertTrue("$field in $brazePurchase", field in brazePurchase)
        }
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && !done()) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }
}
