/*
 * Sets a cart's handoff mode, defaulting to PICKUP when none was received. The reorder then
 * continues on success, and also on any failure that is not a connectivity error.
 */
package com.mobile.potbelly.ui.order

import com.mobile.potbelly.utils.error.hasInternetConnectionError
import app.checkout2.Cart2
import app.checkout2.DeliveryMode

private suspend fun BaseBasketViewModel.setDeliveryModeFromRecreate(
    cart: Cart2,
    handoffModeReceived: DeliveryMode?,
    isCatering: Boolean,
    onEmptyResponseFallback: (Cart2) -> Unit,
) { cartRepository.setHandoffMethod(cart.cartId, handoffModeReceived ?: DeliveryMode.PICKUP, isCatering)
    .onSuccess {
        onReorderSuccess(cart, onEmptyResponseFallback)
    }.onFailure("update handoff") {
        // Lost connectivity is handled by the offline retry below
        if (!it.hasInternetConnectionError()) {
            onReorderSuccess(cart, onEmptyResponseFallback)
        }
    }.onOfflineRetry("CartUpdateHandoffMethod") {
        launchIO {
            // The retry passes the same arguments again, so a null mode again falls back to
            // PICKUP.
            setDeliveryModeFromRecreate(cart, handoffModeReceived, isCatering, onEmptyResponseFallback)
        }
    }
}
