/*
 * Maps a stream of nullable carts to their customer handoff charges; each collect subscribes
 * upstream through CheckoutViewModelSpecialMap13Collector, so nothing runs until collected.
 */
package com.mobile.potbelly.ui.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.Cart2

/** Emits current handoff charge. */
class CheckoutViewModelSpecialMap13(private val upstream: Flow<Cart2?>) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        upstream.collect(CheckoutViewModelSpecialMap13Collector(collector))
    }
}
