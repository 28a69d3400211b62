/*
 * Holds one past order's full record: money amounts as Doubles, vendor identity, timing, delivery
 * and handoff details, products and an optional Restaurant. Many nested values are nullable or
 * untyped List<Any>, so readers must handle null and cast list items themselves. Its only derived
 * value, vendorKey, joins the vendor id's expanded digits and vendorName with a slash.
 */
package app.entity

import app.order.OrderProduct
import app.checkout2.Discount
import com.mobile.potbelly.compose.orderconfirmation.ArrivalStatus
import com.mobile.potbelly.compose.orderconfirmation.ContextualPricing
import app.billing.DeliveryAddress
import app.billing.OrderTimePreference
import app.catalog.Restaurant
import app.checkout2.DeliveryMode
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Because vendorKey is declared in the body rather than the constructor, the generated equals,
 * hashCode and toString leave it out, and copy recomputes it from the copied vendorId and
 * vendorName.
 */
data class RecentOrder(
    val id: String,
    val oloId: String,
    val vendorId: RestaurantId,
    val status: String,
    val subtotal: Double,
    val salesTax: Double,
    val taxes: List<Any>,
    val fees: List<Any>,
    val totalFees: Double,
    val total: Double,
    val timeMode: OrderTimePreference?,
    val tip: Double,
    val mode: String?,
    val billingAccountId: String?,
    val billingAccountIds: List<Any>?,
    val contextualPricing: ContextualPricing?,
    val deliveryAddress: DeliveryAddress?,
    val customFields: List<Any>,
    val posReferenceResponse: String?,
    val isEditable: Boolean,
    val discount: Double,
    val discounts: List<Discount>,
    val orderRef: String,
    val timePlaced: String,
    val readyTime: String,
    val vendorName: String,
    val vendorExtRef: String,
    val deliveryMode: DeliveryMode?,
    val customerHandoffCharge: Double,
    val arrivalStatus: ArrivalStatus?,
    val hasOloPass: Boolean,
    val products: List<OrderProduct>,
    val unavailableProducts: List<Any>,
    val imageFileName: String?,
    val images: List<Any>,
    val imagePath: String?,
    val isCatering: Boolean,
    val restaurant: Restaurant?
) {
    /**
     * Computed once per instance. If the id's digits are 42 and vendorName is Main St, the key is
     * 42/Main St.
     */
    val vendorKey: String = "${vendorId.toStringExpanded()}/$vendorName"
}
