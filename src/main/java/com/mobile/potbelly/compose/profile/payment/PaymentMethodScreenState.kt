package com.mobile.potbelly.compose.profile.payment

import s1.w2_2

/**
 * Screen state as w2_2 values plus callbacks; list rows receive updateDeleteDialogVisibility,
 * which takes a nullable account and a Boolean.
 */
data class PaymentMethodScreenState(
    val billingAccounts: w2_2<List<BillingAccountUIModel>>,
    val errorFetchingBillingAccounts: w2_2<String?>,
    val errorDeletingCard: w2_2<String?>,
    val isPullFetchingCards: w2_2<Boolean>,
    val shouldShowDeleteDialog: w2_2<Boolean?>,
    val selectedDeleteCard: w2_2<String?>,
    val getPaymentMethods: Function1<Unit, Unit>,
    val onDeleteAccount: Function1<BillingAccountUIModel, Unit>,
    val updateDeleteDialogVisibility: Function2<BillingAccountUIModel?, Boolean, Unit>,
    val startOrder: Function0<Unit>,
    val isLoading: w2_2<Boolean>,
)
