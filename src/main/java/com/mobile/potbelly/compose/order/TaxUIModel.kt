/*
 * Pairs one tax label with its amount, listed per order.
 */
package com.mobile.potbelly.compose.order

data class TaxUIModel(
    val label: String,
    val tax: Double
)
