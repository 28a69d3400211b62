/*
 * Emits the scheme's accounts sorted by CardAccountsComparator; a null scheme or null accounts
 * emits an empty list instead.
 */
package com.mobile.potbelly.ui.checkout

import app.checkout2.BillingScheme
import kotlinx.coroutines.flow.FlowCollector

public class CheckoutViewModelSpecialMap6Collector<T>(
  private val `$downstream`: FlowCollector<List<Any?>>,
) : FlowCollector<T> {
  public override suspend fun emit(value: T): Unit = `$downstream`.emit((value as
      BillingScheme?)?.accounts?.sortedWith(CardAccountsComparator()).orEmpty())
}
