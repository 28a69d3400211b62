/*
 * Holds one cart's priced state (totals, taxes, fees, discounts, products, delivery and time
 * settings) and works out whether upselling applies and whether a catering menu is set. Subtotal,
 * taxes, fees, total and the handoff charge are var, so they can change after the object is built,
 * while menuField and hasCateringMenu are computed once from customFields at construction.
 */
package app.checkout2

import com.mobile.potbelly.compose.orderconfirmation.ContextualPricing
import app.billing.DeliveryAddress
import app.billing.Tax
import app.billing.OrderTimePreference
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class Cart2(
    val id: String,
    val timeWanted: String?,
    val earliestReadyTime: String,
    var subtotal: Double,
    var taxes: List<Tax>,
    val suggestedTipAmount: Float,
    val discount: Double,
    val tip: Double,
    val coupon: Coupon?,
    val couponDiscount: Double,
    val vendorId: RestaurantId,
    val deliveryMode: DeliveryMode?,
    val isUpsellEnabled: Boolean,
    val wasUpSold: Boolean,
    var customerHandoffCharge: Double,
    val leadTimeEstimateMinutes: Int,
    val timeMode: OrderTimePreference?, // TODO: Is `timeMode` needed?
    val deliveryAddress: DeliveryAddress?,
    val appliedRewards: ArrayList<LoyaltyReward>,

    var fees: List<CartFee>,
    var total: Double,
    val totalFees: Double,
    val contextualPricing: ContextualPricing?,
    val customFields: List<CartCustomField>?,
    val validationMessages: List<String>?,
    val allowsTip: Boolean,
    val discounts: ArrayList<Discount>,
    val products: ArrayList<CartProduct>,
    val onPremiseDetails: String
) {
    /**
     * Returns false for an empty cart. Otherwise it returns true, unless the mode is DELIVERY or
     * DISPATCH and the subtotal is under 10. A null deliveryMode counts as non-delivery. Example:
     * two products with subtotal 9.5 give false under DELIVERY and true under any other mode.
     */
    fun isUpsellable(): Boolean {
        fun isNonDelivery(): Boolean =
            deliveryMode != DeliveryMode.DELIVERY && deliveryMode != DeliveryMode.DISPATCH

        // Reads the current subtotal, which is var, so the result follows later changes to it;
        // exactly 10.0 passes.
        fun isDeliverableCartWorthUpselling(): Boolean =
            subtotal >= 10

        return if (isNonDelivery()) {
            products.isNotEmpty()
        } else {
            products.isNotEmpty() && isDeliverableCartWorthUpselling()
        }
    }

    /**
     * Body properties are left out of the generated equals, hashCode and copy parameters. Both are
     * null or false when customFields is null or has no MenuType entry, and the label and value
     * match is exact and case-sensitive.
     */
    val menuField = customFields?.find { it.label == "MenuType" }
    val hasCateringMenu = customFields?.find { it.label == "MenuType" && it.value == "catering" } != null

    override fun toString(): String {
        return "Cart(id=$id, timeWanted=$timeWanted, earliestReadyTime=$earliestReadyTime, subtotal=$subtotal, taxes=$taxes, suggestedTipAmount=$suggestedTipAmount, discount=$discount, tip=$tip, coupon=$coupon, couponDiscount=$couponDiscount, vendorId=$vendorId, deliveryMode=$deliveryMode, isUpsellEnabled=$isUpsellEnabled, wasUpSold=$wasUpSold, customerHandoffCharge=$customerHandoffCharge, leadTimeEstimateMinutes=$leadTimeEstimateMinutes, timeMode=$timeMode, deliveryAddress=$deliveryAddress, appliedRewards=$appliedRewards, fees=$fees, total=$total, totalFees=$totalFees, contextualPricing=$contextualPricing, customFields=$customFields, validationMessages=$validationMessages, allowsTip=$allowsTip, discounts=$discounts, products=$products, onPremiseDetails=$onPremiseDetails)"
    }
}
