package com.mobile.potbelly.compose.checkout

import androidx.compose.runtime.State

/**
 * Represents the payment declined model.
 */
data class PaymentDeclinedModel(
    val showPaymentDeclinedDialog: State<Boolean>,
    val reEnterCardClicked: () -> Unit,
    val chooseDifferentMethodClicked: () -> Unit
)
