/*
 * Loads the past orders for the stored Olo token and wraps each one in OrderDetails for the list.
 * Loading state is published around the call, and a failure becomes a message event.
 */
package com.mobile.potbelly.features.recentorders

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.SharedPreferencesManager
import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.features.orderdetails.OrderDetails
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/** The signed-in user's past orders. */
class RecentOrdersViewModel @Inject constructor(
    private val apiService: ApiService,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {

    val recentOrders = MutableLiveData<List<OrderDetails>?>()
    val isLoading = MutableLiveData<Boolean>()
    val messageEvent = MutableLiveData<Event<String>>()

    suspend fun collectRecentOrders() {
        // Without a token the list is set empty and no loading state is shown.
        val token = sharedPreferencesManager.getOloToken() ?: run {
            recentOrders.value = emptyList()
            return
        }
        isLoading.value = true
        // A null orders field becomes an empty list.
        runCatching { apiService.getRecentOrders(token).orders.orEmpty().map { OrderDetails(it) } }
            .onSuccess { recentOrders.value = it }
            .onFailure {
                // Cancellation is rethrown so the calling coroutine still stops instead of the
                // cancellation being shown as a message.
                if (it is CancellationException) throw it
                messageEvent.value = Event(it.message ?: "")
            }
        isLoading.value = false
    }
}
