/*
 * Maps a stream of nullable carts to their discount amounts; each collect subscribes upstream
 * through CheckoutViewModelSpecialMap14Collector, so nothing runs until collected.
 */
package com.mobile.potbelly.ui.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.Cart2

/** Emits current discount amount */
class CheckoutViewModelSpecialMap14(private val upstream: Flow<Cart2?>) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        upstream.collect(CheckoutViewModelSpecialMap14Collector(collector))
    }
}
