/*
 * Runs addCateringFromRecreate with the given cart, and once it hands back an updated cart, adds
 * the recent order to it using that cart's id, its vendor id and the given order id and method.
 */
package com.mobile.potbelly.ui.order

import address.DeliveryAddress
import delivery.Cart2
import app.checkout2.DeliveryMode

internal suspend fun BaseBasketViewModel.removeTipRecreateStep(
    cart: Cart2,
    isCatering: Boolean,
    deliveryAddress: DeliveryAddress,
    handoffModeReceived: DeliveryMode,
    orderId: String,
    method: String
) {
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
