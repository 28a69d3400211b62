package com.mobile.potbelly.ui.cart

import androidx.lifecycle.ViewModel
import app.catalog.Restaurant
import app.checkout2.Cart2
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import androidx.lifecycle.viewModelScope
import app.entity.RecentOrder
import app.service.api.AccountApi
import app.service.api.CartApi
import com.mobile.potbelly.compose.checkout.TipType
import com.mobile.potbelly.ui.order.tracking.NotificationEventData
import kotlinx.coroutines.launch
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

    private val accountApi: AccountApi by inject()

    private val _guestFirstName = MutableStateFlow<String?>(null)
    val guestFirstName: StateFlow<String?> = _guestFirstName.asStateFlow()
    private val _guestLastName = MutableStateFlow<String?>(null)
    val guestLastName: StateFlow<String?> = _guestLastName.asStateFlow()
    private val _guestEmail = MutableStateFlow<String?>(null)
    val guestEmail: StateFlow<String?> = _guestEmail.asStateFlow()
    private val _guestPhoneNumber = MutableStateFlow<String?>(null)
    val guestPhoneNumber: StateFlow<String?> = _guestPhoneNumber.asStateFlow()

    /** Keeps the guest's contact details for this session; with no arguments they are cleared. */
    fun updateGuestInformation(
        firstName: String? = null,
        lastName: String? = null,
        email: String? = null,
        phoneNumber: String? = null,
    ) {
        _guestFirstName.value = firstName
        _guestLastName.value = lastName
        _guestEmail.value = email
        _guestPhoneNumber.value = phoneNumber
    }

    private val _tipSelected = MutableStateFlow<TipType?>(null)
    /** The tip the user picked at checkout, or null while none was picked. */
    val tipSelected: StateFlow<TipType?> = _tipSelected.asStateFlow()

    fun updateTipInformation(tipType: TipType?) {
        _tipSelected.value = tipType
    }

    private val _notificationMetadata = MutableStateFlow<NotificationEventData?>(null)
    /** The push message the current order was started from, if any. */
    val notificationMetadata: StateFlow<NotificationEventData?> = _notificationMetadata.asStateFlow()

    fun updateNotificationMetadata(notificationMetadata: NotificationEventData?) {
        _notificationMetadata.value = notificationMetadata
    }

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

    /** Marks the recent orders stale, so the next fetch asks the server again. */
    fun invalidateRecentOrders() {
        _recentOrders.value = emptyList()
        viewModelScope.launch { accountApi.invalidateRecentsCache() }
    }

    private val _hasGuestUserSignedUp = MutableStateFlow(false)
    /** True once a guest made an account from their order's confirmation. */
    val hasGuestUserSignedUp: StateFlow<Boolean> = _hasGuestUserSignedUp.asStateFlow()

    fun updateHasGuestUserSignedUp(signedUp: Boolean) {
        _hasGuestUserSignedUp.value = signedUp
    }

    /** Forgets the basket once its order is placed (or abandoned); the next order starts a new one. */
    fun resetBasket() {
        encryptedDataStore.basketId = ""
        _tipSelected.value = null
        updateCart(null)
    }
}
