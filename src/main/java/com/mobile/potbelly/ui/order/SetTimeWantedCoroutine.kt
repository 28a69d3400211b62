/*
 * Defers to the view model's onSetTimeWanted, passing the cart, mode, time preference, nullable
 * address, catering flag, chosen date-time and failure callback exactly as they were captured at
 * construction.
 */
package com.mobile.potbelly.ui.order

import address.DeliveryAddress
import app.billing.OrderTimePreference
import delivery.Cart
import app.checkout2.DeliveryMode
import java.time.LocalDateTime

class SetTimeWantedCoroutine(
    private val viewModel: BaseBasketViewModel,
    private val cart: Cart,
    private val deliveryMode: DeliveryMode,
    private val timeMode: OrderTimePreference,
    private val deliveryAddress: DeliveryAddress?,
    private val isCatering: Boolean,
    private val selectedDateTime: LocalDateTime?,
    private val onFailure: () -> Unit,
) {
    suspend operator fun invoke() {
        viewModel.onSetTimeWanted(
            cart, deliveryMode, timeMode, deliveryAddress, isCatering, selectedDateTime, onFailure,
        )
    }
}
