/*
 * Passes its arguments unchanged to setDeliveryModeFromRecreate; unlike the other steps it does
 * not suspend, and it takes Cart2 from app.checkout2.
 */
package com.mobile.potbelly.ui.order

import app.checkout2.Cart2
import app.checkout2.DeliveryMode

internal fun BaseBasketViewModel.setDeliveryModeRecreateStep(
    cart: Cart2,
    onEmptyResponseFallback: (Any?) -> Unit,
    isCatering: Boolean,
    handoffModeReceived: DeliveryMode
) {
    setDeliveryModeFromRecreate(
        cart = cart,
        onEmptyResponseFallback = onEmptyResponseFallback,
        isCatering = isCatering,
        handoffModeReceived = handoffModeReceived
    )
}
