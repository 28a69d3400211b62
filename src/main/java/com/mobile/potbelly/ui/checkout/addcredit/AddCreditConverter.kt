/*
 * Adapts AddCreditViewModel into the AddCreditState the screen renders, collecting each flow as
 * Compose State and routing user actions back to view model methods or fields.
 */
package com.mobile.potbelly.ui.checkout.addcredit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.map
import com.mobile.potbelly.compose.checkout.addcredit.AddCreditState

@Composable
fun AddCreditViewModel.toState(
    onDismissRequest: () -> Unit
): AddCreditState {
    return AddCreditState(
        loggedIn = isLoggedIn.collectAsState(),
        inlineError = inlineError.collectAsState(),
        cardNumber = remember(this) { cardNumber.map { it.orEmpty() } }.collectAsState(""),
        saveCardChecked = saveCardChecked.collectAsState(),
        bottomCtaEnabled = cardValid.collectAsState(false),
        showScanButton = showScanButton.collectAsState(false),
        onDismissRequest = onDismissRequest,
        onScanCardClicked = this::onScanCardClicked,
        onInputChanged = { paymentMethodParams.value = it },
        onSaveCardClicked = { updateSaveCardChecked(it) },
        onBottomCtaClicked = this::onBottomCtaClicked
    )
}
