/*
 * Turns AddGiftCardViewModel's flows into the AddGiftCardBottomSheetState the sheet renders by
 * collecting each flow as Compose state and wiring the UI callbacks to view model methods. Typing
 * only updates a field's value, and that field is validated when it loses focus.
 */
package com.mobile.potbelly.ui.checkout.addgiftcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import com.mobile.potbelly.compose.checkout.addgiftcard.AddGiftCardBottomSheetState

@Composable
fun AddGiftCardViewModel.toState(
    onDismissRequest: () -> Unit
): AddGiftCardBottomSheetState {
    val isLoading = this.isLoading.collectAsState()
    val inlineError = this.inlineError.collectAsState()
    // The collected State is cast to MutableState because the sheet state's fields use that type,
    // but text edits reach the view model through cardNumberChanged and pinNumberChanged.
    val cardNumber = this.cardNumber.collectAsState() as MutableState<String>
    val pinNumber = this.pinNumber.collectAsState() as MutableState<String>
    val cardValid = this.cardValid.collectAsState() as MutableState<Boolean>
    val pinValid = this.pinValid.collectAsState() as MutableState<Boolean>
    val bottomCtaEnabled = this.bottomCtaEnabled.collectAsState() as MutableState<Boolean>

    return AddGiftCardBottomSheetState(
        isLoading = isLoading,
        inlineError = inlineError,
        onDismissRequest = onDismissRequest,
        cardNumber = cardNumber,
        cardNumberValid = cardValid,
        pinNumber = pinNumber,
        pinNumberValid = pinValid,
        bottomCtaEnabled = bottomCtaEnabled,
        cardNumberChanged = { updateCardNumber(it) },
        onCardNumberFocusChanged = { hasFocus -> if (!hasFocus) validateCardNumber() },
        pinNumberChanged = { updatePinNumber(it) },
        onPinNumberFocusChanged = { hasFocus -> if (!hasFocus) validatePinNumber() },
        actionAddGiftCard = { onAddGiftCard() },
    )
}
