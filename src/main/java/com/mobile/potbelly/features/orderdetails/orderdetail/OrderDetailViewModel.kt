/*
 * Loads a placed order into orderDetails, together with its restaurant and, for orders that are
 * not collections, its delivery status. It also runs the curbside arrival and favourite-location
 * calls. loadOrder and refreshOrder share fetch and differ only in which flag they raise. Every
 * API failure is caught and posted as a message event on validationErrorEvents, and all suspend
 * methods set LiveData directly, so they must run on the main thread.
 */
package com.mobile.potbelly.features.orderdetails.orderdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.SharedPreferencesManager
import com.mobile.potbelly.common.UserSession
import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.data.network.model.order.CustomerArrivalRequest
import com.mobile.potbelly.data.network.model.order.Order
import com.mobile.potbelly.features.orderdetails.OrderDetails
import javax.inject.Inject

/**
 * A placed order: loads it with its restaurant and delivery status, refreshes it, tells the
 * restaurant the customer is at the curb, and saves the restaurant as a favourite.
 */
class OrderDetailViewModel @Inject constructor(
    private val apiService: ApiService,
    private val sharedPreferencesManager: SharedPreferencesManager,
    session: UserSession
) : ViewModel() {

    val isSignedIn: LiveData<Boolean> = session.signedIn
    val orderDetails = MutableLiveData<OrderDetails?>()
    val isLoading = MutableLiveData<Boolean>()
    val isRefreshing = MutableLiveData<Boolean>()
    val isUpdatingCurbsidePickup = MutableLiveData<Boolean>()
    val validationErrorEvents = MutableLiveData<Event<String>?>()

    /**
     * fetch never throws, so isLoading drops back to false whether the fetch succeeded or failed.
     */
    suspend fun loadOrder(order: Order) {
        isLoading.value = true
        fetch(order)
        isLoading.value = false
    }

    /**
     * Same as loadOrder but raises isRefreshing, so a pull-to-refresh indicator stays apart from
     * the first load.
     */
    suspend fun refreshOrder(order: Order) {
        isRefreshing.value = true
        fetch(order)
        isRefreshing.value = false
    }

    suspend fun setPickupDetails(orderId: String, notes: String?) {
        isUpdatingCurbsidePickup.value = true
        // A null note is sent as an empty string. A failure posts its message, or an empty string
        // when it has none.
        runCatching { apiService.confirmArrival(orderId, CustomerArrivalRequest(notes.orEmpty())) }
            .onFailure { validationErrorEvents.value = Event(it.message ?: "") }
        isUpdatingCurbsidePickup.value = false
    }

    /** Saves (or, with false, removes) the order's restaurant as a favourite. */
    suspend fun saveOrder(save: Boolean, vendorId: Long) {
        // Without a stored token the method returns quietly: nothing is sent and no error event is
        // posted.
        val token = sharedPreferencesManager.getOloToken() ?: return
        runCatching {
            if (save) apiService.addFaveLocation(token, vendorId) else apiService.deleteFaveLocation(token, vendorId)
        }.onFailure { validationErrorEvents.value = Event(it.message ?: "") }
    }

    private suspend fun fetch(order: Order) {
        runCatching {
            // The order is fetched again by id, so the shown data follows the server's current
            // state rather than the order passed in.
            val current = apiService.getOrder(order.id)
            val restaurant = apiService.getRestaurant(current.vendorId)
            // Collection orders skip the status call. For other orders, a failing status call is
            // caught inside and leaves the status null, so it doesn't keep the order and
            // restaurant from showing.
            val status = if (current.isCollection) null
            else runCatching { apiService.getDeliveryStatus(current.id).deliveries?.firstOrNull() }.getOrNull()
            // The first delivery is taken as the status. Any failure of the order or restaurant
            // call leaves orderDetails unchanged and posts the message, or an empty string when
            // there is none.
            OrderDetails(current, status, restaurant)
        }.onSuccess { orderDetails.value = it }
            .onFailure { validationErrorEvents.value = Event(it.message ?: "") }
    }
}
