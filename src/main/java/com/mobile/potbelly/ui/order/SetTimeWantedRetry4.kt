/*
 * Stores one onSetTimeWanted call and replays it on invoke. The time mode, cart, date-time,
 * catering flag and failure callback reach the view model in that order.
 */
package com.mobile.potbelly.ui.order

import timing.TimeMode
import carts.Cart
import java.time.LocalDateTime

internal class SetTimeWantedRetry4(
    private val viewModel: BaseCartViewModel,
    private val timeMode: TimeMode,
    private val cart: Cart,
    private val selectedDateTime: LocalDateTime,
    private val isCatering: Boolean,
    private val onFailure: () -> Unit,
) {
    suspend operator fun invoke() {
        viewModel.onSetTimeWanted(
            timeMode,
            cart,
            selectedDateTime,
            isCatering,
            onFailure
        )
    }
}
