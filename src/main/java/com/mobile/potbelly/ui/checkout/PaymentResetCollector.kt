/*
 * Resets the split-payment state whenever the selected payment is anything other than a gift card.
 * It clears both entered gift cards, the secondary payment method and the secondary card
 * validation.
 */
package com.mobile.potbelly.ui.checkout

import com.mobile.potbelly.compose.checkout.Payment
import kotlinx.coroutines.flow.FlowCollector

private class PaymentResetCollector(private val model: CheckoutViewModel) : FlowCollector<Payment?> {
    override suspend fun emit(value: Payment?) {
        // Null also fails the is-check, so clearing the selection resets this state as well. Three
        // of these fields are reached through the class rather than the model instance.
        if (value !is Payment.GiftCard) {
            CheckoutViewModel.giftCardEntered.value = null
            CheckoutViewModel.secondaryGiftCardEntered.value = null
            model._secondaryPaymentMethod.value = null
            CheckoutViewModel.secondaryCardValidated.value = null
        }
    }
}
