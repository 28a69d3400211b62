package com.mobile.potbelly.ui.checkout

import com.selnonex.olopay.data.IPaymentMethod

/**
 * A card the payment SDK turned into a payment method, and whether the user asked to save it.
 */
data class CardValidatedEvent(
    val paymentMethod: IPaymentMethod,
    val saveCard: Boolean
)
