/*
 * Saves a delivery address and time preference on the cart, then applies the delivery mode if one
 * was given. Both failure handlers pass the error to the offline helper with a retry that repeats
 * this call.
 */
package com.mobile.potbelly.ui.order

import app.billing.DeliveryAddress
import app.billing.OrderTimePreference
import app.checkout2.Cart2
import app.checkout2.DeliveryMode
import java.time.LocalDateTime

internal suspend fun BaseBasketViewModel.setDispatchAddress(
    cart: Cart2,
    deliveryMode: DeliveryMode?,
    timeMode: OrderTimePreference?,
    deliveryAddress: DeliveryAddress,
    isCatering: Boolean,
    selectedDateTime: LocalDateTime?,
    createNewAddress: Boolean = false
) { cartRepository.setDispatchAddress(
    cart.cartId, deliveryAddress,
    timeMode,
    selectedDateTime?.toString(),
    isCatering,
    createNewAddress
).onSuccess {
    // When deliveryMode is null, only the address is saved and no mode is set.
    if (deliveryMode != null)
        setDeliveryModeAfterSetDeliveryAddress(cart, deliveryMode, isCatering, timeMode, deliveryAddress)
}.onFailure({
    offlineHelper.handleFailure(
        it,
        "CartUpdateDispatchAddress"
    ) {
        launchIO {
            // This retry forces createNewAddress to true, while the second handler's retry keeps
            // the caller's value.
            setDispatchAddress(cart, deliveryMode, timeMode, deliveryAddress, isCatering, selectedDateTime, true)
        }
    }
}) {
    onReorderFailure(it)
    offlineHelper.handleFailure(
        it,
        "CartUpdateDispatchAddress for reorder"
    ) {
        launchIO {
            setDispatchAddress(cart, deliveryMode, timeMode, deliveryAddress, isCatering, selectedDateTime, createNewAddress)
        }
    }
}
}
