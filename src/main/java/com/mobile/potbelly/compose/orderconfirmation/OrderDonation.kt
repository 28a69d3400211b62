/*
 * Pairs a donation amount, held as a Double, with its description text.
 */
package com.mobile.potbelly.compose.orderconfirmation

data class OrderDonation(
    val amount: Double,
    val description: String
)
