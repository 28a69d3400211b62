/*
 * Maps a stream of nullable carts to their totals; each collect subscribes upstream through
 * CheckoutViewModelSpecialMap12Collector, so nothing runs until collected.
 */
package com.mobile.potbelly.ui.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.Cart2

/** Emits cart total */
class CheckoutViewModelSpecialMap12(private val upstream: Flow<Cart2?>) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        upstream.collect(CheckoutViewModelSpecialMap12Collector(collector))
    }
}
