/*
 * Casts each upstream value to a nullable cart and forwards its allowsTip flag downstream, or
 * false when null.
 */
package com.mobile.potbelly.ui.checkout

import checkout2.Cart2
import kotlinx.coroutines.flow.FlowCollector

class AllowsTipCollector<T>(private val downstream: FlowCollector<Boolean>): FlowCollector<T> {
  override suspend fun emit(value: T) {
    @Suppress("UNCHECKED_CAST") val cart = value as Cart2?
    downstream.emit(cart?.allowsTip ?: false)
  }
}
