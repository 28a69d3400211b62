package com.mobile.potbelly.ui.cart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.Restaurant
import app.entity.RecentOrder
import app.service.api.AccountApi
import app.checkout2.Cart2
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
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

    // Members the checkout, order confirmation and perks screens read.
    private val _restaurant = MutableStateFlow<Restaurant?>(null)
    val restaurant: StateFlow<Restaurant?> = _restaurant.asStateFlow()
    var menu: MenuUIModel? = null
    val restaurantId: RestaurantId? get() = restaurant.value?.id ?: sharedCart.value?.vendorId

    fun updateRestaurant(restaurant: Restaurant?) {
        _restaurant.value = restaurant
    }

    // The signed-in user's recent and favorite orders (loaded at sign-in, cleared at sign-out),
    // the contact details a guest gave, and the clean-up of the stored bag.
    private val accountApi: AccountApi by inject()

    private val _guestFirstName = MutableStateFlow<String?>(null)
    val guestFirstName: StateFlow<String?> = _guestFirstName.asStateFlow()
    private val _guestLastName = MutableStateFlow<String?>(null)
    val guestLastName: StateFlow<String?> = _guestLastName.asStateFlow()
    private val _guestEmail = MutableStateFlow<String?>(null)
    val guestEmail: StateFlow<String?> = _guestEmail.asStateFlow()
    private val _guestPhoneNumber = MutableStateFlow<String?>(null)
    val guestPhoneNumber: StateFlow<String?> = _guestPhoneNumber.asStateFlow()

    private val _recentOrders = MutableStateFlow<List<RecentOrder>>(emptyList())
    val recentOrders: StateFlow<List<RecentOrder>> = _recentOrders.asStateFlow()

    /** Loads the user's recent orders and hands the latest (or null) to [onLoaded]. */
    fun fetchRecentOrders(forceRefresh: Boolean = false, onLoaded: (RecentOrder?) -> Unit = {}) {
        viewModelScope.launch {
            val orders = accountApi.recentOrders(forceRefresh).getOrNull()
            if (orders != null) _recentOrders.value = orders
            onLoaded(orders?.firstOrNull())
        }
    }

    private val _favoriteOrders = MutableStateFlow<List<CreateFaveDto>>(emptyList())
    val favoriteOrders: StateFlow<List<CreateFaveDto>> = _favoriteOrders.asStateFlow()

    fun fetchFavoriteOrders() {
        viewModelScope.launch {
            accountApi.favorites().onSuccess { _favoriteOrders.value = it }
        }
    }

    fun clearFavoriteRecentInformation() {
        _recentOrders.value = emptyList()
        _favoriteOrders.value = emptyList()
    }

    /** Drops the bag: the shared cart and the stored basket id. */
    fun emptyCartClearInformation() {
        updateCart(null)
        encryptedDataStore.basketId = ""
    }
}
