/*
 * Lists the user's billing accounts using the stored token and runs the make-default and remove
 * changes, reloading the list after each. A list fetch shows progress through the isLoading state,
 * while a change uses the one-shot loadingEvent. Errors from either go out as messageEvent.
 */
package com.mobile.potbelly.features.paymentmethods

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.SharedPreferencesManager
import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.data.network.model.billing.BillingAccount
import com.mobile.potbelly.data.network.model.billing.MakeAccountDefaultRequest
import javax.inject.Inject

/**
 * The saved cards screen: lists the cards, makes one the default, removes one.
 */
class PaymentMethodsViewModel @Inject constructor(
    private val apiService: ApiService,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {

    val billingAccounts = MutableLiveData<List<BillingAccount>?>()
    val isLoading = MutableLiveData<Boolean>()
    val loadingEvent = MutableLiveData<Event<Boolean>>()
    val messageEvent = MutableLiveData<Event<String>>()

    suspend fun fetchBillingAccounts() {
        // Without a stored token it returns before touching isLoading, so nothing changes.
        val token = sharedPreferencesManager.getOloToken() ?: return
        isLoading.value = true
        runCatching { apiService.getBillingAccounts(token).billingAccounts }
            .onSuccess { billingAccounts.value = it.orEmpty() }
            .onFailure { messageEvent.value = Event(it.message ?: "") }
        isLoading.value = false
    }

    /**
     * Sends true to mark the account as the default.
     */
    suspend fun makeDefault(account: BillingAccount) = change(account) { token, id ->
        apiService.makeAccountDefault(token, id, MakeAccountDefaultRequest(true))
    }

    suspend fun removePaymentMethod(account: BillingAccount) = change(account) { token, id ->
        apiService.deleteBillingAccount(token, id)
    }

    // Runs one change with the full-screen loading shown, then lists the cards again.
    private suspend fun change(account: BillingAccount, call: suspend (String, Long) -> Unit) {
        val token = sharedPreferencesManager.getOloToken() ?: return
        // An account without an id is skipped and no change runs.
        val id = account.accountId ?: return
        loadingEvent.value = Event(true)
        runCatching { call(token, id) }
            .onFailure { messageEvent.value = Event(it.message ?: "") }
        loadingEvent.value = Event(false)
        // Reloads even when the change failed, so the list shows what the server holds; isLoading
        // toggles after loadingEvent has gone false.
        fetchBillingAccounts()
    }
}
