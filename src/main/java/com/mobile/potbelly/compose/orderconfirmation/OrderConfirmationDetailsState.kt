package com.mobile.potbelly.compose.orderconfirmation

import state.ObservableState

/**
 * onClickViewReceipt takes no arguments, so the lambda must capture which receipt to show.
 */
data class OrderConfirmationDetailsState(
    val order: ObservableState,
    val onClickViewReceipt: () -> Unit
)
