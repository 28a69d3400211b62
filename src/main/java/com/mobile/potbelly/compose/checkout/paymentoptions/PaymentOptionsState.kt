/*
 * Bundles the account list and three enable flags as observable Compose State, together with one
 * callback per sheet action.
 */
package com.mobile.potbelly.compose.checkout.paymentoptions

import androidx.compose.runtime.State
import com.mobile.potbelly.compose.checkout.Payment

/**
 * The parameters are positional, so a reorder breaks positional callers such as the preview.
 */
data class PaymentOptionsState(
    val accounts: State<List<Payment.BillingAccount>>,
    val googlePayEnabled: State<Boolean>,
    val creditCardEnabled: State<Boolean>,
    val onDismissRequest: () -> Unit,
    val onAccountSelected: (Payment.BillingAccount) -> Unit,
    val onAddGiftCardClicked: () -> Unit,
    val giftCardEnabled: State<Boolean>,
    val onAddCreditDebitCardClicked: () -> Unit,
    val onGooglePayClicked: () -> Unit
)
