package com.mobile.potbelly.compose.cart

import s1.w2_2

/**
 * Each message has its own slot, and onDismiss does nothing by default.
 */
data class CartErrorState(
    val transferErrorMessage: w2_2<String?>,
    val transferErrorFailureMessage: w2_2<String?>,
    val validationErrorMessage: w2_2<String?>,
    val redeemErrorMessage: w2_2<String?>,
    val onDismiss: () -> Unit = {},
)
