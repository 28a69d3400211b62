/*
 * Maps each nullable billing scheme from the upstream into a list of its accounts, ordered by the
 * paired collector.
 */
package com.mobile.potbelly.ui.checkout

import app.checkout2.BillingScheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class CheckoutViewModelSpecialMap6(
  private val `$upstream`: Flow<BillingScheme?>,
) : Flow<List<Any?>> {
  public override suspend fun collect(collector: FlowCollector<List<Any?>>) {
    // Each collect starts a fresh upstream collection.
    `$upstream`.collect(CheckoutViewModelSpecialMap6Collector(collector))
  }
}
