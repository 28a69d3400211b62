/*
 * Adapts PaymentOptionsViewModel into the PaymentOptionsState the screen reads, collecting its
 * flows as Compose state and wrapping its handlers in remembered lambdas.
 */
package com.mobile.potbelly.ui.checkout.paymentoptions

import app.billing.BillingAccount
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.mobile.potbelly.compose.checkout.Payment
import com.mobile.potbelly.compose.checkout.paymentoptions.PaymentOptionsState
import com.mobile.potbelly.ui.checkout.toPayment
import kotlinx.coroutines.flow.map

@Composable
fun PaymentOptionsViewModel.toState(onDismissRequest: () -> Unit): PaymentOptionsState {
    // Accounts for which toPayment returns null are dropped; the list is empty until the flow
    // first emits.
    val cardAccounts = cardAccounts.map { it.mapNotNull(BillingAccount::toPayment) }
        .collectAsState(listOf())
    // Google Pay needs an explicit initial false, while the two below collect with no initial
    // value, which Compose allows only for StateFlow.
    val googlePayEnabledState = googlePayEnabled.collectAsState(false)
    val creditCardEnabledState = creditCardEnabled.collectAsState()
    val giftCardEnabledState = giftCardEnabled.collectAsState()

    return PaymentOptionsState(
        accounts = cardAccounts,
        googlePayEnabled = googlePayEnabledState,
        creditCardEnabled = creditCardEnabledState,
        onDismissRequest = onDismissRequest,
        onAccountSelected = remember(this) { { account: Payment.BillingAccount -> onAccountSelected(account) } },
        onAddGiftCardClicked = remember(this) { { onAddGiftCardClicked() } },
        giftCardEnabled = giftCardEnabledState,
        onAddCreditDebitCardClicked = remember(this) { { onAddCreditDebitCardClicked() } },
        onGooglePayClicked = remember(this) { { onGooglePayClicked() } },
    )
}
