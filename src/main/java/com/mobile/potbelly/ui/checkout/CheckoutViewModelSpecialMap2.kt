/*
 * Maps each nullable id from the upstream into the list of billing schemes that the paired
 * collector looks up through the view model.
 */
package com.mobile.potbelly.ui.checkout

import app.checkout2.BillingScheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class CheckoutViewModelSpecialMap2(
  private val `$upstream`: Flow<String?>,
  private val this_: CheckoutViewModel,
) : Flow<List<BillingScheme>> {
  public override suspend fun collect(collector: FlowCollector<List<BillingScheme>>) {
    // Each collect starts a fresh upstream collection.
    `$upstream`.collect(CheckoutViewModelSpecialMap2Collector(collector, this_))
  }
}
