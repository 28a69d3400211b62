/*
 * Holds the arguments for one call to the view model's setDispatchAddress so the call can run
 * later as a suspending function, with the final flag fixed.
 */
package com.mobile.potbelly.ui.order

import java.time.LocalDateTime

import handoff.DeliveryAddress
import handoff.TimeMode

import cart.Cart
import cart.DeliveryMode

internal class BaseCartViewModelSetDispatchAddress3(private val model: BaseCartViewModel, private val cart: Cart, private val deliveryMode: DeliveryMode, private val timeMode: TimeMode, private val deliveryAddress: DeliveryAddress?, private val isCatering: Boolean, private val selectedDateTime: LocalDateTime?) {
    suspend operator fun invoke() {
        // The last argument is always true here, whereas the Address4 wrapper lets the caller
        // choose it.
        model.setDispatchAddress(cart, deliveryMode, timeMode, deliveryAddress, isCatering, selectedDateTime, true)
    }
}
