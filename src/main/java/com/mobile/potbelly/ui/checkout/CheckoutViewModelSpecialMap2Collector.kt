package com.mobile.potbelly.ui.checkout

import app.checkout2.BillingScheme
import kotlinx.coroutines.flow.FlowCollector

public class CheckoutViewModelSpecialMap2Collector<T>(
  private val `$downstream`: FlowCollector<List<BillingScheme>>,
  private val this_: CheckoutViewModel,
) : FlowCollector<T> {
  // A missing id or a failed request yields an empty list; a successful one clears the inline error.
  public override suspend fun emit(value: T) {
    // A null id skips the request and emits an empty list without touching _inlineError.
    `$downstream`.emit((value as String?)?.let { id ->
        with(this_) {
          // Each id makes a new request, and isCartCatering is read at that moment rather than
          // fixed at construction.
          cartRepository.availablePaymentMethods(id, isCartCatering).onFailure("payment methods") {
            _inlineError.value = it
          }.onSuccess { _inlineError.value = null }.getOrNull()
        }
      } ?: emptyList())
  }
}
