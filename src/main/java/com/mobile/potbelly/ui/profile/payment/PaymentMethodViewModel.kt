/*
 * Fetches the accounts at creation and on each pull to refresh, and stores them as UI models. A
 * delete removes the account from the local list only after the server call succeeds, so no reload
 * follows. The selected card and the dialog's visibility are set together by
 * updateDeleteDialogVisibility, and every delete closes the dialog first. An offline failure
 * reruns the same call with the same arguments; any other failure sets the matching error flag.
 */
package com.mobile.potbelly.ui.profile.payment

import com.mobile.potbelly.compose.profile.payment.BillingAccountUIModel
import com.mobile.potbelly.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Backs the payment methods screen: the user's saved billing accounts, and deleting one after the
 * user confirms it in a dialog.
 */
class PaymentMethodViewModel : BaseViewModel() {

    private val _billingAccounts = MutableStateFlow<List<BillingAccountUIModel>>(emptyList())
    val billingAccounts: StateFlow<List<BillingAccountUIModel>> = _billingAccounts.asStateFlow()

    private val _errorFetchingBillingAccounts = MutableStateFlow(false)
    val errorFetchingBillingAccounts: StateFlow<Boolean> = _errorFetchingBillingAccounts.asStateFlow()

    private val _errorDeletingCard = MutableStateFlow(false)
    val errorDeletingCard: StateFlow<Boolean> = _errorDeletingCard.asStateFlow()

    private val _isPullFetchingCards = MutableStateFlow(false)
    val isPullFetchingCards: StateFlow<Boolean> = _isPullFetchingCards.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _shouldShowDeleteDialog = MutableStateFlow(false)
    val shouldShowDeleteDialog: StateFlow<Boolean> = _shouldShowDeleteDialog.asStateFlow()

    private val _selectedDeleteCard = MutableStateFlow<BillingAccountUIModel?>(null)
    val selectedDeleteCard: StateFlow<BillingAccountUIModel?> = _selectedDeleteCard.asStateFlow()

    val startOrder = event()

    init {
        getPaymentMethods(false)
    }

    /**
     * Loads the billing accounts; a pull to refresh shows the pull indicator instead of the
     * loading screen. A failed load shows the error state until a load succeeds.
     */
    fun getPaymentMethods(isPullRefresh: Boolean) {
        launchIO {
            // Picks which flag wrapIndicator drives, so a load drives only one of the two
            // indicators.
            val indicator = if (isPullRefresh) _isPullFetchingCards else _isLoading
            indicator.wrapIndicator {
                val result = userRepo.billingAccounts()
                result.onSuccess { accounts ->
                    _billingAccounts.value = accounts.map { it.toUIModel() }
                    _errorFetchingBillingAccounts.value = false
                }
                // The retry passes the same mode, so a retried pull still drives the pull
                // indicator.
                result.onOfflineRetry("paymentMethodGetPaymentMethods") {
                    getPaymentMethods(isPullRefresh)
                }.onFailure("billing accounts") {
                    _errorFetchingBillingAccounts.value = true
                }
            }
        }
    }

    /** Deletes the card the dialog was opened for and closes the dialog. */
    fun deletePaymentMethod(account: BillingAccountUIModel?) {
        // Closes the dialog and clears the selection before anything else, so a null account only
        // dismisses the dialog.
        updateDeleteDialogVisibility(false, null)
        if (account == null) return
        launchIO {
            _isLoading.wrapIndicator {
                val result = userRepo.deleteBillingAccount(account.accountId.longValue())
                result.onSuccess {
                    // Filters by id instead of reloading, which removes every account that shares
                    // the deleted id.
                    _billingAccounts.value = _billingAccounts.value.filter { it.accountId != account.accountId }
                    _errorDeletingCard.value = false
                }
                result.onOfflineRetry("paymentMethodDeletePaymentMethod") {
                    deletePaymentMethod(account)
                }.onFailure("delete billing account") {
                    // The local list is left unchanged, so the card stays visible.
                    _errorDeletingCard.value = true
                }
            }
        }
    }

    /**
     * Sets the card and visibility together; deletePaymentMethod reads the card the screen passes
     * back, not selectedDeleteCard.
     */
    fun updateDeleteDialogVisibility(showDialog: Boolean, paymentMethod: BillingAccountUIModel?) {
        _selectedDeleteCard.value = paymentMethod
        _shouldShowDeleteDialog.value = showDialog
    }

    fun startOrder() {
        startOrder.trigger()
    }
}
