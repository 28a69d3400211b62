/*
 * Describes one chosen order option with its quantity.
 */
package com.mobile.potbelly.compose.orderconfirmation

data class OrderChoice(
    val id: String,
    val chainChoiceId: String,
    val name: String,
    val quantity: Int
)
