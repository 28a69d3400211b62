package com.mobile.potbelly.features.bottomnav

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.common.BasketRepository
import com.mobile.potbelly.common.BasketState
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

    val basketState: LiveData<BasketState?> = basketRepository.basket.map { basket -> basket?.let { BasketState(it) } }

    fun refresh() {
        val basketId = basketRepository.basket.value?.id ?: return
        viewModelScope.launch {
            runCatching { apiService.getBasket(basketId) }
                .onSuccess { basketRepository.basket.value = it }
                .onFailure { Timber.e(it) }
        }
    }
}
