/*
 * Pairs a fee amount, held as a Double, with its description text.
 */
package com.mobile.potbelly.compose.orderconfirmation

data class OrderFee(
    val amount: Double,
    val description: String
)
