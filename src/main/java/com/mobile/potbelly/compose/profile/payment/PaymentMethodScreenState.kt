package com.mobile.potbelly.compose.profile.payment

import androidx.compose.runtime.State

/**
 * Screen state as State values plus callbacks; list rows receive updateDeleteDialogVisibility,
 * which takes a Boolean and a nullable account.
 */
data class PaymentMethodScreenState(
    val billingAccounts: State<List<BillingAccountUIModel>>,
    val errorFetchingBillingAccounts: State<Boolean>,
    val errorDeletingCard: State<Boolean>,
    val isPullFetchingCards: State<Boolean>,
    val shouldShowDeleteDialog: State<Boolean>,
    val selectedDeleteCard: State<BillingAccountUIModel?>,
    val getPaymentMethods: (Boolean) -> Unit,
    val onDeleteAccount: (BillingAccountUIModel?) -> Unit,
    val updateDeleteDialogVisibility: (Boolean, BillingAccountUIModel?) -> Unit,
    val startOrder: () -> Unit,
    val isLoading: State<Boolean>,
)
