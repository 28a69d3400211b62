/*
 * Loads the signed-in user's recent delivery addresses when the ViewModel is created, and on
 * request finds a restaurant that delivers to a chosen point. It reports progress and outcomes
 * through LiveData. Both network calls run in viewModelScope. A search posts Loading into
 * deliveryAddressState and then either Success or Error, each wrapped in a new Event.
 */
package com.mobile.potbelly.features.ordersetup.delivery.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.SharedPreferencesManager
import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.data.network.model.basket.DispatchAddress
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant
import com.mobile.potbelly.features.ordersetup.DeliverySearchResult
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The delivery search: the signed-in user's recent addresses, and the restaurant that delivers to
 * the chosen destination (null when none does).
 */
class OrderDeliverySearchViewModel @Inject constructor(
    private val apiService: ApiService,
    sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {

    sealed class SearchState {
        object Loading : SearchState()
        class Error(val error: String?) : SearchState()
        class Success(val restaurant: Restaurant?, val placeItem: DeliverySearchResult) : SearchState()
    }

    /**
     * Read once, at construction. Signing in later does not change searchToggle and does not start
     * the address load.
     */
    private val authToken = sharedPreferencesManager.getOloToken()

    /** Whether the user is signed in, which shows the recent addresses. */
    val searchToggle = MutableLiveData(authToken != null)
    val recentAddresses = MutableLiveData<List<DispatchAddress>>()
    val deliveryAddressState = MutableLiveData<Event<SearchState>>()
    val fullscreenLoading = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()

    init {
        authToken?.let { token ->
            viewModelScope.launch {
                isLoading.value = true
                // A failed load leaves recentAddresses unset, while isLoading still returns to
                // false.
                runCatching { apiService.getUserDeliveryAddresses(token).addresses }
                    .onSuccess { recentAddresses.value = it }
                isLoading.value = false
            }
        }
    }

    /** Finds the nearest restaurant that delivers to the result, for catering or not. */
    fun retrieveDeliveryRestaurant(result: DeliverySearchResult, isCatering: Boolean) {
        deliveryAddressState.value = Event(SearchState.Loading)
        fullscreenLoading.value = true
        viewModelScope.launch {
            val state = runCatching {
                // Picks the first restaurant in response order that can deliver and is available;
                // for catering it must also support dispatch. With catering on, a list of [A
                // without dispatch, B with dispatch] yields B, and an empty or null list yields
                // Success with a null restaurant.
                apiService.getRestaurantsDeliveringTo(result.latLng.latitude, result.latLng.longitude)
                    .restaurants.orEmpty()
                    .firstOrNull { it.canDeliver && it.isAvailable && (!isCatering || it.supportsDispatch) }
            }.fold({ SearchState.Success(it, result) }, { SearchState.Error(it.message) })
            // Cleared before the result is posted, for success and failure alike.
            fullscreenLoading.value = false
            deliveryAddressState.value = Event(state)
        }
    }
}
