/*
 * Feeds one restaurants list from either a nearby search or the user's saved locations, and
 * toggles a restaurant's saved state through the API. Both loads go through load(), which sets
 * isLoading, writes restaurants on success and posts failures as message events. When two loads
 * overlap, whichever finishes last sets the list. Calls that need the user's token return without
 * doing anything when no token is stored.
 */
package com.mobile.potbelly.features.ordersetup.pickup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.SharedPreferencesManager
import com.mobile.potbelly.common.UserSession
import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The restaurants of the pickup tabs: those near a place, and the user's saved ones, which can be
 * saved or removed.
 */
class PickupLocationsViewModel @Inject constructor(
    private val apiService: ApiService,
    private val sharedPreferencesManager: SharedPreferencesManager,
    val session: UserSession
) : ViewModel() {

    val restaurants = MutableLiveData<List<Restaurant>>()
    val isLoading = MutableLiveData<Boolean>()
    val messageEvent = MutableLiveData<Event<String>>()

    fun loadNearby(latitude: Double, longitude: Double) = load {
        apiService.getRestaurantsNearby(latitude, longitude).restaurants.orEmpty()
    }

    fun loadFavorites() {
        val token = sharedPreferencesManager.getOloToken() ?: return
        // Entries without a restaurant are dropped, and each one kept is flagged favorite because
        // it came from the saved list.
        load { apiService.getFaveLocations(token).mapNotNull { it.restaurant }.onEach { it.favorite = true } }
    }

    /** Saves the restaurant, or removes it when it is saved already, then reloads the saved ones. */
    fun toggleFavorite(restaurant: Restaurant, reloadFavorites: Boolean) {
        val token = sharedPreferencesManager.getOloToken() ?: return
        viewModelScope.launch {
            runCatching {
                // The current flag decides the call: a saved restaurant is removed and an unsaved
                // one is added.
                if (restaurant.favorite) apiService.deleteFaveLocation(token, restaurant.id)
                else apiService.addFaveLocation(token, restaurant.id)
                // Flipped only after the API call returns without throwing; on failure the flag
                // keeps its old value.
                restaurant.favorite = !restaurant.favorite
            }.onFailure { messageEvent.value = Event(it.message ?: "") }
            // Runs after success and after failure alike.
            if (reloadFavorites) loadFavorites()
        }
    }

    private fun load(fetch: suspend () -> List<Restaurant>) {
        // Set before the coroutine starts, so observers see loading at once.
        isLoading.value = true
        viewModelScope.launch {
            runCatching { fetch() }
                .onSuccess { restaurants.value = it }
                .onFailure { messageEvent.value = Event(it.message ?: "") }
            isLoading.value = false
        }
    }
}
