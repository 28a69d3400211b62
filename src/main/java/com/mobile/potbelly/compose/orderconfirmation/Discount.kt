/*
 * Holds a discount description with its amount as a Double.
 */
package com.mobile.potbelly.compose.orderconfirmation

data class Discount(
    val description: String,
    val amount: Double,
)
