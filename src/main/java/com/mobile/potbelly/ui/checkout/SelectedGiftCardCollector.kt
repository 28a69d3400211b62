/*
 * Turns an entered gift card event into a gift card payment and makes it the selected payment
 * method.
 */
package com.mobile.potbelly.ui.checkout

import com.mobile.potbelly.compose.checkout.Payment
import kotlinx.coroutines.flow.FlowCollector

private class SelectedGiftCardCollector(private val model: CheckoutViewModel) :
    FlowCollector<GiftCardEvent> {
    override suspend fun emit(value: GiftCardEvent) {
        // The payment keeps the card's balance, its tip support and at most the last four
        // characters of the card number.
        val card = Payment.GiftCard(
            value.cardNumber.takeLast(4),
            value.balance,
            value.supportsTip
        )
        model._selectedPaymentMethod.value = card
    }
}
