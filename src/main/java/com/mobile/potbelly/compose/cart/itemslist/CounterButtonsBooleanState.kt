/*
 * Groups counter-button flags; by default only increasing is enabled, with no white background.
 */
package com.mobile.potbelly.compose.cart.itemslist

data class CounterButtonsBooleanState(
    val isIncreaseEnabled: Boolean = true,
    val isReduceEnabled: Boolean = false,
    val useWhiteBackground: Boolean = false
)
