package com.mobile.potbelly.features.checkout.actions

import com.mobile.potbelly.features.checkout.models.PaymentInfoListeners

/** Paying: the card and the gift card. */
object PaymentActions {
    interface Listener : PaymentInfoListeners.Listener
}
