package com.mobile.potbelly.ui.cart

import androidx.lifecycle.ViewModel
import app.checkout2.Cart2
import app.service.api.CartApi
import app.service.api.AccountApi
import data.model.user.FaveDto
import app.service.api.RestaurantApi
import app.catalog.Restaurant
import com.mobile.potbelly.compose.checkout.TipType
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import store.EncryptedDataStore
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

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

    // Members the order setup, menu and bag screens share.

    private val restaurantApi: RestaurantApi by inject()

    private val _restaurant = MutableStateFlow<Restaurant?>(null)
    /** The restaurant the bag orders from, once loaded. */
    val restaurant: StateFlow<Restaurant?> = _restaurant.asStateFlow()

    /** The bag's restaurant: the loaded one, else the cart's vendor, else zero. */
    val restaurantId: RestaurantId
        get() = _restaurant.value?.id ?: sharedCart.value?.vendorId ?: RestaurantId.ZERO

    /** The menu last loaded for the bag's restaurant. */
    var menu: MenuUIModel? = null

    private val _categoryName = MutableStateFlow("")
    val categoryName: StateFlow<String> = _categoryName.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    /** The names of the products taken out of the bag, joined; null when none were. */
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    private val _transferErrorMessage = MutableStateFlow<String?>(null)
    /** The items a basket transfer left behind, joined; null when none were. */
    val transferErrorMessage: StateFlow<String?> = _transferErrorMessage.asStateFlow()

    private val _transferErrorFailureMessage = MutableStateFlow<String?>(null)
    /** The server's message for a change to the bag that failed. */
    val transferErrorFailureMessage: StateFlow<String?> = _transferErrorFailureMessage.asStateFlow()

    private val _tipSelected = MutableStateFlow<TipType?>(null)
    /** The tip the user chose for this bag; null until one is chosen. */
    val tipSelected: StateFlow<TipType?> = _tipSelected.asStateFlow()

    fun updateRestaurant(restaurant: Restaurant?) {
        _restaurant.value = restaurant
    }

    /** Loads the restaurant of the ongoing order unless it is the one already held. */
    suspend fun retrieveOngoingOrderRestaurantInformation(restaurantId: RestaurantId, isCatering: Boolean) {
        if (_restaurant.value?.id == restaurantId) return
        restaurantApi.restaurantByRestaurantId(restaurantId.ulongValue(), isCatering).onSuccess(::updateRestaurant)
    }

    fun setCategoryName(name: String) {
        _categoryName.value = name
    }

    fun updateErrorMessage(removedProductNames: List<String>) {
        _errorMessage.value = removedProductNames.takeIf { it.isNotEmpty() }?.joinToString(", ")
    }

    fun updateErrorMessageOnFailure(message: String?) {
        _transferErrorFailureMessage.value = message
    }

    fun updateTransferErrorMessage(itemsNotTransferred: List<String>) {
        _transferErrorMessage.value = itemsNotTransferred.takeIf { it.isNotEmpty() }?.joinToString(", ")
    }

    fun updateTipInformation(tip: TipType?) {
        _tipSelected.value = tip
    }

    /** How many of the bag item [basketProductId] the bag holds; 1 when it isn't there. */
    fun getProductQuantity(basketProductId: String): Int =
        sharedCart.value?.products?.firstOrNull { it.id?.toStringExpanded() == basketProductId }?.quantity ?: 1

    private val accountApi: AccountApi by inject()

    private val _favoriteOrders = MutableStateFlow<List<FaveDto>>(emptyList())
    /** The signed-in user's favorite orders. */
    val favoriteOrders: StateFlow<List<FaveDto>> = _favoriteOrders.asStateFlow()

    /** Whether the user has a recent order to offer again. */
    var hasRecentOrder: Boolean = false

    fun updateFavoriteOrders(favorites: List<FaveDto>) {
        _favoriteOrders.value = favorites
    }

    /** Reloads the favorite orders from the account. */
    suspend fun fetchFavoriteOrders() {
        accountApi.favorites().onSuccess { list ->
            val favorites = (list as List<*>).filterIsInstance<FaveDto>()
            if (favorites.size == list.size) updateFavoriteOrders(favorites)
        }
    }
}
