/*
 * Reports an order to Braze as one purchase per product line. logAllProductsPurchaseEvent keeps
 * the order's OrderProduct entries and passes each one, with the order id and vendor id, to
 * logPurchaseEvent. That method turns the line total into a unit price and attaches order, store
 * and product-name properties. Lines without a chainProductId are skipped.
 */
package com.mobile.potbelly.utils.analytics

import android.content.Context
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import java.math.BigDecimal
import java.math.MathContext
import app.order.Order2
import app.order.OrderProduct
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

object PotbellyBrazeAnalytics : KoinComponent {

    private val context: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    private fun logPurchaseEvent(product: OrderProduct, orderId: String, storeId: RestaurantId) {
        product.chainProductId?.let { chainProductId ->
            val braze = Braze.getInstance(context)
            // A null totalCost logs a price of 0. Going through toString keeps the double's
            // printed digits instead of its exact binary expansion.
            val totalPrice = BigDecimal((product.totalCost ?: 0.0).toString())
            // Braze multiplies the price by quantity, so log the unit price.
            val price = if (product.quantity > 1) {
                // For example, 10.50 over quantity 3 gives 3.5. DECIMAL64 rounds to 16 significant
                // digits, so a non-terminating quotient such as 10/3 does not throw.
                totalPrice.divide(BigDecimal(product.quantity), MathContext.DECIMAL64)
            } else {
                totalPrice
            }
            val brazeProperties = BrazeProperties().apply {
                addProperty("order_id", orderId)
                // toStringExpanded writes the id without exponent notation.
                addProperty("store_id", storeId.toStringExpanded())
                addProperty("product_name", product.name)
            }
            braze.logPurchase(
                chainProductId.toStringExpanded(),
                "USD",
                price,
                product.quantity,
                brazeProperties
            )
        }
    }

    fun logAllProductsPurchaseEvent(order: Order2) {
        order.products.filterIsInstance<OrderProduct>().forEach { product ->
            logPurchaseEvent(product, order.id, order.vendorId)
        }
    }
}
