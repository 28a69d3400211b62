/*
 * Turns each nullable billing scheme from the upstream flow into true when one is present and
 * false when it is null.
 */
package com.mobile.potbelly.ui.checkout

import app.checkout2.BillingScheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class CheckoutViewModelSpecialMap16(
  private val upstream: Flow<BillingScheme?>,
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(CheckoutViewModelSpecialMap16Collector(collector))
  }
}
