/*
 * Routes the outcome of the Financial Connections sheet: a completed session creates a bank
 * account from its first linked account and selects it in the parent, while cancellation, failure
 * or a missing account id return the pending intent to idle. Errors go through logError rather
 * than being rethrown.
 */
package paymentmethods

import accounts.getAccountState
import com.stripe.android.financialconnections.FinancialConnectionsSheetResult
import kotlinx.coroutines.flow.update
import pipeline.AccountStateEvent

suspend fun PaymentMethodsModel.handleFinancialConnectionsResult(
    result: FinancialConnectionsSheetResult) {
    when (result) {
        is FinancialConnectionsSheetResult.Completed -> {
            // Only the first linked account is used; any further accounts in the session are
            // ignored.
            val account = result
                .financialConnectionsSession
                .accounts
                .data
                .firstOrNull()
            val accountId = account?.id
            // Reached when the session holds no accounts or the first has no id; nothing is
            // created.
            if (accountId == null) {
                state.update { it.copy(pendingFinancialConnectionsPaymentIntent = FinancialConnectionsIdle) }
                return
            }
            // Failures of the selection step are reported together with the creation failure.
            loader.createBankAccount(paymentMethodId = accountId)
                .mapCatching { paymentMethod ->
                    selectPaymentMethod(paymentMethodId = paymentMethod.id, selectInParent = true)
                }.onFailure { error ->
                    logError(error, message = "Failed to create/load bank account")
                }
        }
        FinancialConnectionsSheetResult.Canceled -> {
            state.update { it.copy(pendingFinancialConnectionsPaymentIntent = FinancialConnectionsIdle) }
            // With no listed items, the account state is fetched again and fed back through
            // onEvent.
            if (contentState.value.items.isEmpty()) {
                onEvent(
                    AccountStateEvent(
                        accountState = loader.getAccountState()
                    )
                )
            }
        }
        is FinancialConnectionsSheetResult.Failed -> {
            state.update { it.copy(pendingFinancialConnectionsPaymentIntent = FinancialConnectionsIdle) }
            logError(
                error = result.error,
                message = "Failed to get Financial Connections result",
            )
        }
    }
}
