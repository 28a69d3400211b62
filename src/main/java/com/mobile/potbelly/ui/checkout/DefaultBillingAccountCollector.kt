/*
 * Emits one billing account per upstream list: the first account marked default, otherwise the
 * list's last entry.
 */
package com.mobile.potbelly.ui.checkout

import app.billing.BillingAccount
import kotlinx.coroutines.flow.FlowCollector

class DefaultBillingAccountCollector<T>(private val downstream: FlowCollector<BillingAccount>): FlowCollector<T> {
  override suspend fun emit(value: T) {
    @Suppress("UNCHECKED_CAST") val accounts = value as (List<BillingAccount>)
    // An empty list has no last entry, so last() throws NoSuchElementException.
    downstream.emit(accounts.firstOrNull { it.isDefault } ?: accounts.last())
  }
}
