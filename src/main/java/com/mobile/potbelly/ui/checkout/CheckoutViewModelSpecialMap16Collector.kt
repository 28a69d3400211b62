/*
 * Forwards whether each received value, cast to a nullable billing scheme, is non-null, so null
 * emits false.
 */
package com.mobile.potbelly.ui.checkout

import app.checkout2.BillingScheme
import kotlinx.coroutines.flow.FlowCollector

public class CheckoutViewModelSpecialMap16Collector<T>(
  private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
  public override suspend fun emit(value: T): Unit = downstream.emit((value as BillingScheme?)
      != null)
}
