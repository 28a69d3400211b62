/*
 * Holds one snapshot of a payment-method form: its arguments, input elements, primary button state
 * and label, built params and error message. Creating a snapshot pushes isValidating into each
 * element's loading state.
 */
package app.viewmodel

import app.ui.screens.PhoneInputState
import forms.FormArguments
import model.CardRef
import app.ui.compose.ButtonState
import strings.LoyaltyLocation

data class PaymentMethodState(
    val formArguments: FormArguments,
    val formElements: List<PhoneInputState>,
    val primaryButtonState: ButtonState,
    val primaryButtonLabel: LoyaltyLocation,
    val isValidating: Boolean,
    val paymentMethodCreateParams: CardRef?,
    val errorMessage: LoyaltyLocation?
) {
    init {
        // Propagates the validating flag to every form element
        formElements.forEach { element ->
            element.setLoading(isValidating)
        }
    }

    val elements: List<PhoneInputState> = formElements
}
