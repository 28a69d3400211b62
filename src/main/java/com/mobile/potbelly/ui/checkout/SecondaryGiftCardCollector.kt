/*
 * Turns an entered gift card event into a gift card payment and sets it as the secondary payment
 * method.
 */
package com.mobile.potbelly.ui.checkout

import com.mobile.potbelly.compose.checkout.Payment
import kotlinx.coroutines.flow.FlowCollector

private class SecondaryGiftCardCollector(private val model: CheckoutViewModel) :
    FlowCollector<GiftCardEvent> {
    override suspend fun emit(value: GiftCardEvent) {
        // Keeps only the last four characters of the card number, or the whole number if it is
        // shorter.
        val card = Payment.GiftCard(
            value.cardNumber.takeLast(4),
            value.balance,
            value.supportsTip
        )
        model._secondaryPaymentMethod.value = card
    }
}
