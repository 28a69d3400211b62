package com.mobile.potbelly.ui.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.Cart2

/** Emits the sum of the cart's taxes, or 0.0 without a cart. */
class CheckoutViewModelSpecialMap10(private val upstream: Flow<Cart2?>) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        // Every upstream cart yields exactly one tax sum, even if the sum is unchanged.
        upstream.collect(CheckoutViewModelSpecialMap10Collector(collector))
    }
}
