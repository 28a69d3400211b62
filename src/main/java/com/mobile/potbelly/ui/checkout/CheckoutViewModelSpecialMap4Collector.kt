/*
 * Emits the first scheme in each list whose kind is GIFT_CARD; an empty list or one without a
 * match emits null.
 */
package com.mobile.potbelly.ui.checkout

import app.checkout2.BillingScheme
import billing.SchemeKind
import kotlinx.coroutines.flow.FlowCollector

public class CheckoutViewModelSpecialMap4Collector<T>(
  private val `$downstream`: FlowCollector<BillingScheme?>,
) : FlowCollector<T> {
  public override suspend fun emit(value: T): Unit = `$downstream`.emit((value as
      List<BillingScheme>).find { it.type == SchemeKind.GIFT_CARD })
}
