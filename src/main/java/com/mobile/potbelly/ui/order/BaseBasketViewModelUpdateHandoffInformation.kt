/*
 * Captures a cart together with its handoff settings and, when run is called, passes them straight
 * to the view model's updateHandoffInformation as one suspending call, with no checks of its own.
 */
package com.mobile.potbelly.ui.order

import app.billing.OrderTimePreference
import delivery.Cart2
import app.checkout2.DeliveryMode
import java.time.LocalDateTime

class BaseBasketViewModelUpdateHandoffInformation(
    private val viewModel: BaseBasketViewModel,
    private val cart: Cart2,
    private val deliveryMode: DeliveryMode,
    private val timeMode: OrderTimePreference,
    private val isCatering: Boolean,
    private val selectedDateTime: LocalDateTime
) {
    suspend fun run() {
        viewModel.updateHandoffInformation(
            cart,
            deliveryMode,
            timeMode,
            isCatering,
            selectedDateTime
        )
    }
}
