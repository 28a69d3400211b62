/*
 * Maps a cart flow to subtotals by collecting the upstream through a SubtotalCollector, one value
 * per cart.
 */
package com.mobile.potbelly.ui.checkout

import checkout2.Cart2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubtotalFlow(private val upstream: Flow<Cart2?>) : Flow<Double> {
  override suspend fun collect(collector: FlowCollector<Double>) {
    upstream.collect(SubtotalCollector(collector))
  }
}
