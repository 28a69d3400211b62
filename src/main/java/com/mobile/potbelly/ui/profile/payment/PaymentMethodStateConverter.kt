/*
 * Adapts PaymentMethodViewModel to the screen's state holder and maps billing accounts to UI
 * models. toState must run inside composition: each view-model state flow is collected as Compose
 * State, so the screen recomposes whenever one of them emits.
 */
package com.mobile.potbelly.ui.profile.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.mobile.potbelly.compose.profile.payment.BillingAccountUIModel
import com.mobile.potbelly.compose.profile.payment.PaymentMethodScreenState
import app.billing.BillingAccount
import cards.CardType

@Composable
fun PaymentMethodViewModel.toState(): PaymentMethodScreenState = PaymentMethodScreenState(
    billingAccounts = this.billingAccounts.collectAsState(),
    errorFetchingBillingAccounts = this.errorFetchingBillingAccounts.collectAsState(),
    errorDeletingCard = this.errorDeletingCard.collectAsState(),
    isPullFetchingCards = this.isPullFetchingCards.collectAsState(),
    isLoading = this.isLoading.collectAsState(),
    shouldShowDeleteDialog = this.shouldShowDeleteDialog.collectAsState(),
    selectedDeleteCard = this.selectedDeleteCard.collectAsState(),
    getPaymentMethods = remember(this) { ::getPaymentMethods },
    onDeleteAccount = remember(this) { ::deletePaymentMethod },
    updateDeleteDialogVisibility = remember(this) { ::updateDeleteDialogVisibility },
    startOrder = remember(this) { ::startOrder },
)

/**
 * Copies fields across unchanged, except cardType, which is resolved from its display-name string.
 */
fun BillingAccount.toUIModel(): BillingAccountUIModel = BillingAccountUIModel(
    accountId = accountId,
    accountIdString = accountIdString,
    cardType = CardType.fromDisplayName(cardType),
    cardSuffix = cardSuffix,
    expiration = expiration,
    balance = balance,
    isDefault = isDefault,
)
