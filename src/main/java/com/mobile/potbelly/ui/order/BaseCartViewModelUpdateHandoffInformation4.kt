/*
 * Captures a cart, delivery and time modes, the catering flag and an optional date-time, then
 * forwards them unchanged to the view model's updateHandoffInformation when invoked as a
 * suspending function.
 */
package com.mobile.potbelly.ui.order

import java.time.LocalDateTime

import handoff.TimeMode

import cart.Cart
import cart.DeliveryMode

internal class BaseCartViewModelUpdateHandoffInformation4(private val model: BaseCartViewModel, private val cart: Cart, private val deliveryMode: DeliveryMode, private val timeMode: TimeMode, private val isCatering: Boolean, private val selectedDateTime: LocalDateTime?) {
    suspend operator fun invoke() {
        model.updateHandoffInformation(cart, deliveryMode, timeMode, isCatering, selectedDateTime)
    }
}
