/*
 * Loads what the older dashboard lists. With no token from getOloToken it goes straight to
 * NoOrders; otherwise it fetches recent orders and takes the first actionable one as the current
 * order, falling back to the full list and then to NoOrders. Results and errors go into LiveData
 * that the screen observes, with failures wrapped as Event messages. Both suspend functions set
 * LiveData values directly, so they must run on the main thread.
 */
package com.mobile.potbelly.features.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.SharedPreferencesManager
import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.data.network.model.order.CustomerArrivalRequest
import com.mobile.potbelly.features.orderdetails.OrderDetails
import javax.inject.Inject

/**
 * The older dashboard: whether a member is signed in, and the orders it lists (the order in
 * progress, else the past orders, else none).
 */
class DashboardViewModel @Inject constructor(
    private val apiService: ApiService,
    private val sharedPreferencesManager: SharedPreferencesManager,
    val dashboardStorage: DashboardStorage
) : ViewModel() {

    val listState = MutableLiveData<DashboardState.ListState?>()
    val loading = MutableLiveData<Boolean?>()
    val messages = MutableLiveData<Event<String>?>()
    /**
     * This starts from whether a token was stored at construction, and fetchDashboard refreshes
     * it.
     */
    val signedIn = MutableLiveData(sharedPreferencesManager.getOloToken() != null)

    suspend fun fetchDashboard() {
        val token = sharedPreferencesManager.getOloToken()
        signedIn.value = token != null
        if (token == null) {
            listState.value = DashboardState.ListState.NoOrders
            return
        }
        loading.value = true
        // orEmpty turns a missing list into an empty one, which ends in NoOrders, and runCatching
        // catches any exception from the call.
        runCatching { apiService.getRecentOrders(token).orders.orEmpty() }
            .onSuccess { orders ->
                val current = orders.firstOrNull { it.isActionable(null) }
                // An actionable order shows on its own, and the other orders are not listed
                // alongside it.
                listState.value = when {
                    current != null -> DashboardState.ListState.CurrentOrder(OrderDetails(current))
                    orders.isNotEmpty() -> DashboardState.ListState.RecentOrders(
                        orders.map { DashboardState.RecentOrder(OrderDetails(it)) }
                    )
                    else -> DashboardState.ListState.NoOrders
                }
            }
            .onFailure { messages.value = Event(it.message ?: "") }
        // This runs after either outcome, so the loading flag clears on success and on failure.
        loading.value = false
    }

    /** Tells the restaurant a curbside customer has arrived, with the car's details. */
    suspend fun updateCurbsideDetails(orderId: String, carDetails: String) {
        // Success emits nothing; a failure posts its message, or an empty string when the
        // exception has none.
        runCatching { apiService.confirmArrival(orderId, CustomerArrivalRequest(carDetails)) }
            .onFailure { messages.value = Event(it.message ?: "") }
    }
}
