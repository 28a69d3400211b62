package com.mobile.potbelly.features.bottomnav

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.common.BasketRepository
import com.mobile.potbelly.common.BasketState
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.api.ApiService
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The bag in progress as the older screens see it (null when there is none); refresh reloads it
 * from the server.
 */
class BottomNavViewModel @Inject constructor(
    private val apiService: ApiService,
    val basketRepository: BasketRepository
) : ViewModel() {

    val basketState: LiveData<BasketState?> = basketRepository.basket.map { basket ->
        basket?.let { BasketState(it, basketRestaurant = basketRepository.restaurant.value?.takeIf { r -> r.id == it.vendorId }) }
    }

    /** The bag in progress, which starting a new order clears. */
    val bagManager: BasketRepository get() = basketRepository

    /** Asks for the in-app review; the screen passes it on to MainActivity. */
    val promptReviewEvent = MutableLiveData<Event<Boolean>?>()

    /** Reloads the bag, and its restaurant when not known yet. */
    fun refresh() {
        val basketId = basketRepository.basket.value?.id ?: return
        viewModelScope.launch {
            runCatching {
                val basket = apiService.getBasket(basketId)
                if (basketRepository.restaurant.value?.id != basket.vendorId) {
                    basketRepository.restaurant.value = apiService.getRestaurant(basket.vendorId)
                }
                basketRepository.basket.value = basket
            }.onFailure { Timber.e(it) }
        }
    }
}
