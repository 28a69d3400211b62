/*
 * Turns a flow of account lists into a flow of single accounts by collecting the upstream through
 * a DefaultBillingAccountCollector.
 */
package com.mobile.potbelly.ui.checkout

import app.billing.BillingAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultBillingAccountFlow(private val upstream: Flow<List<BillingAccount>>) : Flow<BillingAccount> {
  override suspend fun collect(collector: FlowCollector<BillingAccount>) {
    upstream.collect(DefaultBillingAccountCollector(collector))
  }
}
