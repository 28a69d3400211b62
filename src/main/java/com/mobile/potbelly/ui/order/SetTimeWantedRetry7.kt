/*
 * Captures the arguments of one onSetTimeWanted call and replays it on invoke. It passes the time
 * mode, cart, date-time, catering flag and failure callback to the view model unchanged.
 */
package com.mobile.potbelly.ui.order

import timing.TimeMode
import carts.Cart
import java.time.LocalDateTime

internal class SetTimeWantedRetry7(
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
