/*
 * Checks enrichWithSourceFromCart. It copies each cart product's source onto the order product
 * with the same chain id, and it returns the very order it was given rather than a copy.
 */
package com.mobile.potbelly.utils.analytics

import app.checkout2.Cart2
import app.checkout2.CartProduct
import app.order.Order2
import app.order.OrderProduct
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class OrderSourceFromCartTest {

    /**
     * An order product whose second field carries the chain id; its name and price are filler.
     */
    private fun orderProduct(chainId: String) = OrderProduct(
        BigDecimal.parseString("1"), BigDecimal.parseString(chainId), "p$chainId", 1, 5.0, "", "", emptyList(),
    )

    /**
     * A cart product whose third field is the chain id as text and whose twelfth field is its
     * source, the value the matching order product should receive.
     */
    private fun cartProduct(chainId: String, source: String?) = CartProduct(
        null, null, chainId, "p$chainId", 1, 5.0, 5.0, "", "", "", emptyList(), source, false,
    )

    @Test
    fun purchasedProductsTakeTheSourceOfTheirCartProductByChainId() {
        val sandwich = orderProduct("5501")
        val cookie = orderProduct("5503")
        // Only the two products and the ids matter here; every other field is zero, empty or null.
        val order = Order2(
            id = "order-7", oloId = "", vendorId = BigDecimal.parseString("42"), status = null,
            subtotal = 10.0, salesTax = 0.0, taxes = emptyList<Any>(), fees = emptyList<Any>(), totalFees = 0.0,
            totalDonations = 0.0, donations = emptyList<Any>(), total = 10.0, timeMode = null,
            products = listOf(sandwich, cookie), tip = 0.0, billingAccountId = "", billingAccountIds = null,
            contextualPricing = null, deliveryAddress = null, customFields = emptyList<Any>(),
            isEditableOrCancelable = false, discount = 0.0, discounts = emptyList<Any>(), orderRef = "",
            timePlaced = "", readyTime = "", vendorName = "Main St", vendorExtRef = "", deliveryMode = "pickup",
            customerHandoffCharge = 0.0, arrivalStatus = null, authToken = null,
        )
        // The cart holds an extra product first, so the sandwich is found by searching on.
        val cart = Cart2(
            id = "basket-1", timeWanted = null, earliestReadyTime = "", subtotal = 10.0, taxes = emptyList(),
            suggestedTipAmount = 0f, discount = 0.0, tip = 0.0, coupon = null, couponDiscount = 0.0,
            vendorId = BigDecimal.parseString("42"), deliveryMode = null, isUpsellEnabled = false, wasUpSold = false,
            customerHandoffCharge = 0.0, leadTimeEstimateMinutes = 0, timeMode = null, deliveryAddress = null,
            appliedRewards = arrayListOf(), fees = emptyList(), total = 10.0, totalFees = 0.0,
            contextualPricing = null, customFields = null, validationMessages = null, allowsTip = false,
            discounts = arrayListOf(),
            products = arrayListOf(
                cartProduct("9999", "menu"), cartProduct("5501", "featured"), cartProduct("5503", "reorder"),
            ),
            onPremiseDetails = "",
        )

        // assertSame shows the result is the same instance. The sources are therefore set on the
        // order's own product objects, which is why the sandwich and cookie references below see
        // them.
        assertSame(order, order.enrichWithSourceFromCart(cart))
        assertEquals("featured", sandwich.source)
        // The 9999 cart product has no order product, so its menu source is not copied anywhere.
        assertEquals("reorder", cookie.source)
    }
}
