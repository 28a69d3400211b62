/*
 * On each emitted list of tracked orders, sets the view model's Flybuy order to the one whose
 * partnerIdentifier equals orderId, or to null when none matches.
 */
package com.mobile.potbelly.ui.orderconfirmation

import com.mobile.potbelly.compose.order.tracking.TrackOrder
import kotlinx.coroutines.flow.FlowCollector

class TrackFlybuyInformationCollector(
    private val viewModel: OrderConfirmationViewModel,
    private val orderId: String?
) : FlowCollector<List<TrackOrder>> {
    override suspend fun emit(value: List<TrackOrder>) {
        viewModel._flybuyOrder.value = value.firstOrNull { it.partnerIdentifier == orderId }
    }
}
