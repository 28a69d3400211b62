/*
 * Sets the cart's tip to zero, then recreates the order into the cart through
 * addCateringFromRecreate. A failed tip update that is not a connection error still runs
 * removeTipRecreateStep inside launchIO, so the recreate happens even without the zero tip. On an
 * offline retry, removeTipFromPreviousOrder is called again with the same six arguments.
 */
package com.mobile.potbelly.ui.order

import address.DeliveryAddress
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import delivery.Cart2
import app.checkout2.DeliveryMode

internal suspend fun BaseBasketViewModel.removeTipStep(
    cart: Cart2,
    isCatering: Boolean,
    deliveryAddress: DeliveryAddress,
    handoffModeReceived: DeliveryMode,
    orderId: String,
    method: String
) {
    // The force flag follows isCatering, so only catering carts ask for a forced tip update.
    val updateTipResult = cartRepository.setTipAmount(
        cartId = cart.cartId,
        tip = 0.00,
        force = isCatering
    )
    if (updateTipResult.isSuccess) {
        addCateringFromRecreate(
            cart = cart,
            isCatering = isCatering,
            deliveryAddress = deliveryAddress,
            handoffModeReceived = handoffModeReceived,
            callback = { updatedCart ->
                addRecentToCart(updatedCart.cartId, orderId, updatedCart.vendor.id, method)
            },
        )
    }

    // The tip result is checked twice: the success branch above runs the recreate inline, and the
    // failure and offline handlers below act only when the update did not succeed.
    updateTipResult
        .onFailure("update tip") { error ->
            // Without a connection error, recreate the order anyway
            if (!hasInternetConnectionError(error)) {
                launchIO {
                    removeTipRecreateStep(
                        cart,
                        isCatering,
                        deliveryAddress,
                        handoffModeReceived,
                        orderId,
                        method
                    )
                }
            }
        }
        .onOfflineRetry("RecreateOrderUpdateTip") {
            // This retry is registered under the RecreateOrderUpdateTip key.
            removeTipFromPreviousOrder(
                cart,
                isCatering,
                deliveryAddress,
                handoffModeReceived,
                orderId,
                method
            )
        }
}
