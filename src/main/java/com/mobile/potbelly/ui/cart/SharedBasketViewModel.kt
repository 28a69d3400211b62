package com.mobile.potbelly.ui.cart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.entity.RecentOrder
import app.service.api.AccountApi
import app.checkout2.Cart2
import app.service.api.CartApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import data.model.user.CreateFaveDto
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import store.EncryptedDataStore

/**
 * The bag every screen shares (one instance for the app): the cart the ordering API last answered
 * with, or null while there is none.
 */
class SharedBasketViewModel : ViewModel(), KoinComponent {

    private val cartApi: CartApi by inject()
    private val encryptedDataStore: EncryptedDataStore by inject()

    private val _sharedCart = MutableStateFlow<Cart2?>(null)
    val sharedCart: StateFlow<Cart2?> = _sharedCart.asStateFlow()

    fun updateCart(cart: Cart2?) {
        _sharedCart.value = cart
    }

    /** Loads the basket kept from an earlier run, if there is one, as the shared cart. */
    suspend fun retrieveCartInformation() {
        val basketId = encryptedDataStore.basketId
        if (basketId.isEmpty()) return
        cartApi.retrieve(basketId).onSuccess(::updateCart)
    }

    // The signed-in user's recent and favorite orders (loaded at sign-in, cleared at sign-out),
    // and the clean-up of the stored bag.
    private val accountApi: AccountApi by inject()

    private val _recentOrdersUnfiltered = MutableStateFlow<List<RecentOrder>>(emptyList())
    val recentOrdersUnfiltered: StateFlow<List<RecentOrder>> = _recentOrdersUnfiltered.asStateFlow()

    private val _favoriteOrders = MutableStateFlow<List<CreateFaveDto>>(emptyList())
    val favoriteOrders: StateFlow<List<CreateFaveDto>> = _favoriteOrders.asStateFlow()

    /**
     * Loads the recent orders, then calls [onComplete] with the latest one (null when there is
     * none or the load failed; a failed load keeps the orders shown before).
     */
    fun fetchRecentOrders(forceRefresh: Boolean = false, onComplete: (RecentOrder?) -> Unit = {}) {
        viewModelScope.launch {
            val orders = accountApi.recentOrders(forceRefresh).getOrNull()
            if (orders != null) _recentOrdersUnfiltered.value = orders
            onComplete(orders?.firstOrNull())
        }
    }

    fun fetchFavoriteOrders() {
        viewModelScope.launch {
            accountApi.favorites().onSuccess { _favoriteOrders.value = it }
        }
    }

    fun clearFavoriteRecentInformation() {
        _recentOrdersUnfiltered.value = emptyList()
        _favoriteOrders.value = emptyList()
    }

    /** Drops the bag: the shared cart and the stored basket id. */
    fun emptyCartClearInformation() {
        updateCart(null)
        encryptedDataStore.basketId = ""
    }

    // The contact details a guest gave at checkout; sign-up starts from them.
    val guestFirstName = MutableStateFlow<String?>(null)
    val guestLastName = MutableStateFlow<String?>(null)
    val guestEmail = MutableStateFlow<String?>(null)
    val guestPhoneNumber = MutableStateFlow<String?>(null)
}
