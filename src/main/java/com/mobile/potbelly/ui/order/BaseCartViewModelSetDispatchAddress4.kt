/*
 * Captures a cart, delivery and time modes, an optional address, the catering flag and an optional
 * date-time, then hands them unchanged to the view model's setDispatchAddress when invoked.
 */
package com.mobile.potbelly.ui.order

import java.time.LocalDateTime

import handoff.DeliveryAddress
import handoff.TimeMode

import cart.Cart
import cart.DeliveryMode

internal class BaseCartViewModelSetDispatchAddress4(private val model: BaseCartViewModel, private val cart: Cart, private val deliveryMode: DeliveryMode, private val timeMode: TimeMode, private val deliveryAddress: DeliveryAddress?, private val isCatering: Boolean, private val selectedDateTime: LocalDateTime?, private val createNewAddress: Boolean) {
    suspend operator fun invoke() {
        // createNewAddress is passed straight through, unlike the Address3 wrapper, which always
        // passes true.
        model.setDispatchAddress(cart, deliveryMode, timeMode, deliveryAddress, isCatering, selectedDateTime, createNewAddress)
    }
}
