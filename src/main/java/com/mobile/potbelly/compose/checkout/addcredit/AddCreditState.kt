package com.mobile.potbelly.compose.checkout.addcredit

import androidx.compose.runtime.State
import com.selnonex.olopay.data.IPaymentMethodParams

/**
 * Holds the Compose State values the screen reads and the callbacks it fires; loggedIn may also be
 * null. The card view hands onInputChanged null while its fields hold no card.
 */
data class AddCreditState(
    val loggedIn: State<Boolean?>,
    val inlineError: State<String?>,
    val cardNumber: State<String>,
    val saveCardChecked: State<Boolean>,
    val bottomCtaEnabled: State<Boolean>,
    val showScanButton: State<Boolean>,
    val onDismissRequest: () -> Unit,
    val onScanCardClicked: () -> Unit,
    val onInputChanged: (IPaymentMethodParams?) -> Unit,
    val onSaveCardClicked: (Boolean) -> Unit,
    val onBottomCtaClicked: () -> Unit,
)
