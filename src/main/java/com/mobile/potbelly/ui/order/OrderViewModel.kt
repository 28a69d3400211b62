package com.mobile.potbelly.ui.order

import androidx.lifecycle.SavedStateHandle
import com.mobile.potbelly.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The order tab. With a basket already going (in memory or kept from an earlier run) it goes on to
 * the menu; otherwise it offers "find a location", which opens the order setup (pickup or
 * delivery).
 */
class OrderViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val _loadingIndicator = MutableStateFlow(true)
    val loadingIndicator: StateFlow<Boolean> = _loadingIndicator.asStateFlow()

    val showOrderDetails = event<Unit>()
    val navigateMenu = event<Unit>()

    init {
        launchIO {
            if (sharedBasketViewModel.basket == null) {
                sharedBasketViewModel.retrieveCartInformation()
            }
            _loadingIndicator.value = false
            if (sharedBasketViewModel.basket != null) {
                tryEmit(navigateMenu, Unit)
            }
        }
    }

    fun findALocationClicked() {
        tryEmit(showOrderDetails, Unit)
    }
}
