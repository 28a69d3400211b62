/*
 * Forwards the cart, delivery mode, time preference, address, catering flag and selected date-time
 * to onSetTimeWanted, passing deliveryAddress as selectedAddress and handing the a_2-typed
 * onFailure on as it is.
 */
package com.mobile.potbelly.ui.order

import address.DeliveryAddress
import app.billing.OrderTimePreference
import delivery.Cart2
import app.checkout2.DeliveryMode
import dw.a_2
import java.time.LocalDateTime

internal suspend fun BaseBasketViewModel.setTimeWantedStep(
    cart: Cart2,
    deliveryMode: DeliveryMode,
    timeMode: OrderTimePreference,
    deliveryAddress: DeliveryAddress,
    isCatering: Boolean,
    selectedDateTime: LocalDateTime,
    onFailure: a_2
) {
    onSetTimeWanted(
        cart = cart,
        deliveryMode = deliveryMode,
        timeMode = timeMode,
        selectedAddress = deliveryAddress,
        isCatering = isCatering,
        selectedDateTime = selectedDateTime,
        onFailure = onFailure
    )
}
