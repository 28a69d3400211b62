/*
 * Picks, from each emitted list of tracked orders, the one that belongs to this confirmation
 * screen and writes it into the view model's Flybuy order state, replacing any earlier value.
 */
package com.mobile.potbelly.ui.orderconfirmation

import com.mobile.potbelly.compose.order.tracking.TrackOrder
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that updates Flybuy order tracking when tracked orders are emitted.
 */
class FlybuyOrderCollector(
    private val viewModel: OrderConfirmationViewModel
) : FlowCollector<List<TrackOrder>> {

    override suspend fun emit(value: List<TrackOrder>) {
        var foundOrder: TrackOrder? = null
        // The first order whose partner identifier equals the order id or OLO id, or whose orderId
        // equals the stored Flybuy order's, wins; foundOrder is reset after each miss, so an empty
        // or unmatched list stores null.
        for (order in value) {
            foundOrder = order

            if (order.partnerIdentifier == viewModel.orderId.value ||
                order.partnerIdentifier == viewModel.oloId.value
            ) {
                break
            }

            // The stored order is read on each pass, so an order already being tracked still
            // matches by its own orderId when partner ids differ.
            val currentOrder = viewModel.flybuyOrder.value
            if (currentOrder != null && order.orderId == currentOrder.orderId) {
                break
            }
            foundOrder = null
        }

        viewModel._flybuyOrder.value = foundOrder

        if (viewModel.flybuyOrder.value != null) {
            "Flybuy order found: ${viewModel.flybuyOrder.value}".also { viewModel.log.javaClass }
        } else {
            "No flybuy order found for order id: ${viewModel.orderId.value}".also { viewModel.log.javaClass }
        }
    }
}
