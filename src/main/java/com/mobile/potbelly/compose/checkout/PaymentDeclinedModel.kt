package com.mobile.potbelly.compose.checkout

import state.ObservableState

/**
 * Represents the payment declined model.
 */
data class PaymentDeclinedModel(
    val showPaymentDeclinedDialog: ObservableState,
    val reEnterCardClicked: () -> Unit,
    val chooseDifferentMethodClicked: () -> Unit
)
