/*
 * Emits the first scheme whose name equals the fixed string and whose kind is EXTERNAL; an empty
 * or unmatched list emits null.
 */
package com.mobile.potbelly.ui.checkout

import app.checkout2.BillingScheme
import billing.SchemeKind
import kotlinx.coroutines.flow.FlowCollector

public class CheckoutViewModelSpecialMap3Collector<T>(
  private val `$downstream`: FlowCollector<BillingScheme?>,
) : FlowCollector<T> {
  public override suspend fun emit(value: T): Unit = `$downstream`.emit((value as
      List<BillingScheme>).find { it.name == "Google Pay" && it.type ==
      SchemeKind.EXTERNAL })
}
