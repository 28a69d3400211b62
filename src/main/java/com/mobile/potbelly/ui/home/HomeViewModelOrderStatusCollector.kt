/*
 * Pushes each emitted tracked order, or its absence, into the home view model's order status
 * state.
 */
package com.mobile.potbelly.ui.home

import com.mobile.potbelly.compose.order.tracking.TrackOrder
import com.mobile.potbelly.compose.order.tracking.statusdrawer.OrderStatusCTA
import kotlinx.coroutines.flow.FlowCollector

class HomeViewModelOrderStatusCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<TrackOrder?> {

    override suspend fun emit(value: TrackOrder?) {
        // A non-null order becomes the current status, is logged, and is passed to
        // prepareFlybuyOrderInformation as a one-element list.
        if (value != null) {
            viewModel._orderStatus.value = value
            viewModel.log.i("Next track order: ${value.orderId} ${value.state} ${value.customerState}")
            viewModel.prepareFlybuyOrderInformation(listOf(value))
        } else {
            // Null hides the status drawer and resets its call to action to NONE.
            viewModel._showOrderStatusDrawer.value = false
            viewModel._orderStatusCta.value = OrderStatusCTA.NONE
        }
    }
}
