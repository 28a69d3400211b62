/*
 * Maps a stream of nullable carts to their ids; each collect subscribes upstream through
 * CheckoutViewModelSpecialMap1Collector, so nothing runs until collected.
 */
package com.mobile.potbelly.ui.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.Cart2

/** Emits cart id */
class CheckoutViewModelSpecialMap1(private val upstream: Flow<Cart2?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(CheckoutViewModelSpecialMap1Collector(collector))
    }
}
