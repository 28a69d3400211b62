/*
 * Fetches the order for each non-blank emitted id, using the current catering flag. A blank id
 * marks the load as failed and navigates home after a 500 ms delay on launchMain.
 */
package com.mobile.potbelly.ui.orderconfirmation

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that triggers order fetching when an order ID is emitted.
 */
class OrderIdCollector(
    private val viewModel: OrderConfirmationViewModel
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Ids made only of whitespace count as blank and take the failure path.
        if (value.isNotBlank()) {
            viewModel.fetchOrderById(value, viewModel.isCatering.value)
            return
        }

        viewModel._failedToLoadOrder.value = true

        viewModel.launchMain {
            delay(500)
            viewModel.navigateToHomeAndBrowser()
        }
    }
}
