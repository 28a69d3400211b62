/*
 * Builds a credit or debit card payment from a validated card event and makes it the model's
 * selected payment method.
 */
package com.mobile.potbelly.ui.checkout

import com.mobile.potbelly.compose.checkout.Payment
import kotlinx.coroutines.flow.FlowCollector

private class SelectedCardCollector(private val model: CheckoutViewModel) :
    FlowCollector<CardValidatedEvent> {
    override suspend fun emit(value: CardValidatedEvent) {
        // Only last4 and the expiration month and year are taken from the event's paymentMethod.
        val card = Payment.CreditDebitCard(
            lastFour = value.paymentMethod.last4,
            expirationMonth = value.paymentMethod.expirationMonth,
            expirationYear = value.paymentMethod.expirationYear
        )
        model._selectedPaymentMethod.value = card
    }
}
