/*
 * Saves a dispatch address on the cart as a new address by calling setDispatchAddress with
 * createNewAddress set to true, which also applies the delivery mode and handles failures.
 */
package com.mobile.potbelly.ui.order

import app.billing.DeliveryAddress
import app.billing.OrderTimePreference
import app.checkout2.Cart2
import app.checkout2.DeliveryMode
import java.time.LocalDateTime

private suspend fun BaseBasketViewModel.setDispatchAddressNewAddress(
    cart: Cart2,
    deliveryMode: DeliveryMode?,
    timeMode: OrderTimePreference?,
    deliveryAddress: DeliveryAddress,
    isCatering: Boolean,
    selectedDateTime: LocalDateTime?
) {
    setDispatchAddress(
        cart,
        deliveryMode,
        timeMode,
        deliveryAddress,
        isCatering,
        selectedDateTime,
        true
    )
}
