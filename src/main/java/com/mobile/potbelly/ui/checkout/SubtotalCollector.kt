/*
 * Casts each upstream value to a nullable cart and forwards its subtotal downstream, using 0.0
 * when null.
 */
package com.mobile.potbelly.ui.checkout

import checkout2.Cart2
import kotlinx.coroutines.flow.FlowCollector

class SubtotalCollector<T>(private val downstream: FlowCollector<Double>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    @Suppress("UNCHECKED_CAST") val cart = value as Cart2?
    downstream.emit(cart?.subtotal ?: 0.0)
  }
}
