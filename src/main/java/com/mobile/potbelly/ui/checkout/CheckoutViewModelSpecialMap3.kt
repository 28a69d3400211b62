/*
 * Reduces each upstream list of billing schemes to one matching external scheme, or null when no
 * scheme matches.
 */
package com.mobile.potbelly.ui.checkout

import app.checkout2.BillingScheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class CheckoutViewModelSpecialMap3(
  private val `$upstream`: Flow<List<BillingScheme>>,
) : Flow<BillingScheme?> {
  public override suspend fun collect(collector: FlowCollector<BillingScheme?>) {
    // Each collect starts a fresh upstream collection.
    `$upstream`.collect(CheckoutViewModelSpecialMap3Collector(collector))
  }
}
