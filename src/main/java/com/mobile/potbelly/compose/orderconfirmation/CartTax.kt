/*
 * Pairs a tax label with its amount stored as a Double.
 */
package com.mobile.potbelly.compose.orderconfirmation

data class CartTax(
    val label: String,
    val tax: Double,
)
