/*
 * Rebuilds a bag from a past order through the API and reports Loading, then Success or Error, as
 * one-shot events on state. On success the returned basket replaces the one in BasketRepository,
 * the same LiveData that CartViewModel observes.
 */
package com.mobile.potbelly.features.orderagain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.common.BasketRepository
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.data.network.model.basket.CreateFromOrderRequest
import com.mobile.potbelly.data.network.model.order.Order
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Puts a past order's products in a new bag, leaving out those no longer sold.
 */
class OrderAgainViewModel @Inject constructor(
    private val apiService: ApiService,
    private val basketRepository: BasketRepository
) : ViewModel() {

    sealed class OrderAgainState {
        object Loading : OrderAgainState()
        class Success(val isAvailable: Boolean) : OrderAgainState()
        class Error(val message: String?) : OrderAgainState()
    }

    val state = MutableLiveData<Event<OrderAgainState>>()

    fun loadOrderAgain(order: Order) {
        // Loading is posted synchronously before the coroutine starts, so it always comes before
        // the result event.
        state.value = Event(OrderAgainState.Loading)
        viewModelScope.launch {
            val result = runCatching {
                apiService.createBasketFromOrder(CreateFromOrderRequest(order.orderRef, order.id, true))
            }
            state.value = Event(
                result.fold(
                    { response ->
                        basketRepository.basket.value = response.basket
                        // isAvailable is true only when no items were left out. A null or empty
                        // itemsNotTransferred gives true, and one or more entries give false.
                        OrderAgainState.Success(response.itemsNotTransferred.isNullOrEmpty())
                    },
                    { OrderAgainState.Error(it.message) }
                )
            )
        }
    }
}
