package com.mobile.potbelly.features.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.common.BasketRepository
import com.mobile.potbelly.common.BasketState
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.common.extensions.toEvent
import com.mobile.potbelly.data.network.model.menu.MenuContentResponse
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The bag in progress with its restaurant and that restaurant's menu, as the menu screens show it.
 */
class CartViewModel @Inject constructor(
    private val apiService: ApiService,
    private val basketRepository: BasketRepository
) : ViewModel() {

    /** The menu loaded last, with the restaurant it belongs to. */
    private val menu = MutableLiveData<Pair<Long, MenuContentResponse>?>()

    val inProgressBasket: LiveData<BasketState?> = MediatorLiveData<BasketState?>().apply {
        val update = { _: Any? ->
            value = basketRepository.basket.value?.let { basket ->
                BasketState(
                    basket,
                    menu.value?.takeIf { it.first == basket.vendorId }?.second,
                    basketRepository.restaurant.value?.takeIf { it.id == basket.vendorId }
                )
            }
        }
        addSource(basketRepository.basket, update)
        addSource(basketRepository.restaurant, update)
        addSource(menu, update)
    }

    val errorMsg = MutableLiveData<Event<String>?>()
    val missingItems = MutableLiveData<Event<List<String>>?>()
    val isLoading = MutableLiveData<Event<Boolean>?>()

    /** Loads the bag's restaurant (when not known yet) and its menu; with no bag there is nothing to load. */
    fun refreshMenuOrPopMenuCategoriesFragment() {
        val basket = basketRepository.basket.value ?: return
        viewModelScope.launch {
            isLoading.value = true.toEvent()
            runCatching {
                if (basketRepository.restaurant.value?.id != basket.vendorId) {
                    basketRepository.restaurant.value = apiService.getRestaurant(basket.vendorId)
                }
                menu.value = basket.vendorId to apiService.getMenu(basket.vendorId)
            }.onFailure { errorMsg.value = (it.message ?: it.toString()).toEvent() }
            isLoading.value = false.toEvent()
        }
    }
}
