package com.mobile.potbelly.ui.cart

import androidx.lifecycle.ViewModel
import app.catalog.Restaurant
import app.checkout2.Cart2
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import app.service.api.CartApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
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
}
