/*
 * Holds a validated basket's pricing. Tax, handoff charge, subtotal, total and the fee and
 * donation totals are Doubles. The taxes, fees and donations lists are typed only as Any?.
 */
package app.checkout2

import com.mobile.potbelly.compose.orderconfirmation.ContextualPricing

data class ValidateCart(
    val basketId: String,
    val contextualPricing: ContextualPricing?,
    val tax: Double,
    val taxes: ArrayList<Any?>,
    val customerHandoffCharge: Double,
    val fees: ArrayList<Any?>,
    val donations: ArrayList<Any?>,
    val subtotal: Double,
    val total: Double,
    val readyTime: String,
    val totalFees: Double,
    val totalDonations: Double,
    val upsellGroups: List<Any?>?
)
