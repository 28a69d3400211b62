package com.mobile.potbelly.ui.checkout.addcredit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.mobile.potbelly.compose.checkout.addcredit.AddCreditState

/**
 * Must run inside composition, because each collectAsState subscribes there and the screen
 * recomposes whenever a collected value changes.
 */
@Composable
fun AddCreditViewModel.toState(
    onDismissRequest: () -> Unit
): AddCreditState {
    return AddCreditState(
        isLoggedIn = isLoggedIn.collectAsState(),
        inlineError = inlineError.collectAsState(),
        cardNumber = cardNumber.collectAsState(),
        saveCardChecked = saveCardChecked.collectAsState(),
        cardValid = cardValid.collectAsState(false),
        showScanButton = showScanButton.collectAsState(false),
        onDismissRequest = onDismissRequest,
        onScanCardClicked = this::onScanCardClicked,
        onPaymentMethodParamsChanged = { paymentMethodParams.i(it) },
        onSaveCardCheckedChanged = { updateSaveCardChecked(it) },
        onBottomCtaClicked = this::onBottomCtaClicked
    )
}
