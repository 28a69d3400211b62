/*
 * Deletes a saved billing account that the payment service declined, running inside the checkout
 * view model. The repository delete is chained to an offline-retry hook that re-runs
 * deleteDeclinedPaymentMethod for the same payment, and to a failure handler that builds the error
 * text.
 */
package com.mobile.potbelly.ui.checkout

import com.mobile.potbelly.compose.checkout.Payment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext

private class DeleteDeclinedPaymentMethod(
    private val model: CheckoutViewModel,
    private val accountId: ULong,
    private val paymentMethod: Payment
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not read here; all work goes through the model's members.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        with(model) {
            // The repository takes a Long, so the unsigned id is converted with toLong.
            userRepository.deleteBillingAccount(accountId.toLong())
                .onOfflineRetry("CheckoutDeletePaymentMethod") {
                    // The retry is tagged "CheckoutDeletePaymentMethod" and re-runs the delete for
                    // the same Payment.
                    deleteDeclinedPaymentMethod(paymentMethod)
                }
                .onFailure("deleting card", true) { error ->
                    error.localizedMessage.orEmpty().ifEmpty { error.message }
                }
        }
    }

}

/** Deletes the saved account [accountId] that the payment service declined. */
internal suspend fun CheckoutViewModel.retryDeletePaymentMethod(accountId: ULong, payment: Payment?) {
    // A null payment makes this a no-op. Otherwise the scope is built from the caller's current
    // coroutine context.
    if (payment != null) DeleteDeclinedPaymentMethod(this, accountId, payment)(CoroutineScope(coroutineContext))
}
