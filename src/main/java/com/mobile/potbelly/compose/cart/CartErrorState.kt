/*
 * Groups the cart's nullable error messages as read-only Compose state, plus a dismiss callback
 * that defaults to doing nothing.
 */
package com.mobile.potbelly.compose.cart

import androidx.compose.runtime.State

data class CartErrorState(
    val transferErrorMessage: State<String?>,
    val transferErrorFailureMessage: State<String?>,
    val validationErrorMessage: State<String?>,
    val redeemErrorMessage: State<String?>,
    val onDismiss: () -> Unit = {},
)
