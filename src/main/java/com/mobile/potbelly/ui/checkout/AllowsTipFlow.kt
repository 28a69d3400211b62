/*
 * Exposes a cart flow as a Boolean flow by collecting the upstream through an AllowsTipCollector,
 * one flag per cart.
 */
package com.mobile.potbelly.ui.checkout

import checkout2.Cart2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllowsTipFlow(private val upstream: Flow<Cart2?>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(AllowsTipCollector(collector))
  }
}
