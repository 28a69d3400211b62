/*
 * Maps a stream of nullable carts to their tip amounts; each collect subscribes upstream through
 * CheckoutViewModelSpecialMap11Collector, so nothing runs until collected.
 */
package com.mobile.potbelly.ui.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.Cart2

/** Emits current tip */
class CheckoutViewModelSpecialMap11(private val upstream: Flow<Cart2?>) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        upstream.collect(CheckoutViewModelSpecialMap11Collector(collector))
    }
}
