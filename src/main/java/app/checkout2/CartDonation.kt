/*
 * Holds one donation line: a BigDecimal id, a Double amount and two text fields.
 */
package app.checkout2

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class CartDonation(
    val id: RestaurantId,
    val amount: Double,
    val description: String,
    val note: String
)
