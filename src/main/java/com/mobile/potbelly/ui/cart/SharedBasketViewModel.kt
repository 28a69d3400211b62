package com.mobile.potbelly.ui.cart

import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel
import androidx.lifecycle.ViewModel
import app.checkout2.Cart2
import app.checkout2.DeliveryMode
import app.service.api.CartApi
import app.service.api.AccountApi
import data.model.user.FaveDto
import app.service.api.RestaurantApi
import app.catalog.Restaurant
import com.mobile.potbelly.compose.checkout.TipType
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import androidx.lifecycle.viewModelScope
import app.entity.RecentOrder
import com.mobile.potbelly.utils.prepareRecentOrders
import com.mobile.potbelly.ui.order.tracking.NotificationEventData
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import store.EncryptedDataStore
import kotlinx.coroutines.flow.map

/**
 * The bag every screen shares (one instance for the app): the cart the ordering API last answered
 * with, or an empty cart (no id, restaurant or products) while there is none, which the order setup
 * replaces with a new basket.
 */
class SharedBasketViewModel : ViewModel(), KoinComponent {

    private val cartApi: CartApi by inject()
    private val encryptedDataStore: EncryptedDataStore by inject()

    private val _sharedCart = MutableStateFlow<Cart2?>(noBasket())
    val sharedCart: StateFlow<Cart2?> = _sharedCart.asStateFlow()

    /** The bag's basket at the ordering API, or null while there is none. */
    val basket: Cart2? get() = sharedCart.value?.takeIf { it.id.isNotEmpty() }

    /** Takes [cart] as the bag, its basket id kept for the next run; null leaves the bag with no basket. */
    fun updateCart(cart: Cart2?) {
        cart?.id?.takeIf { it.isNotEmpty() }?.let { encryptedDataStore.basketId = it }
        _sharedCart.value = cart ?: noBasket()
    }

    /** Loads the bag's basket afresh (the one held, else the one kept from an earlier run) as the shared cart. */
    suspend fun retrieveCartInformation() {
        val basketId = basket?.id ?: encryptedDataStore.basketId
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

    /** The handoff mode and catering flag of the bag as the checkout last saw it; null until a checkout records them. */
    var previousDeliveryMode: DeliveryMode? = null
    var previousIsCatering: Boolean? = null

    fun updateTipInformation(tip: TipType?) {
        _tipSelected.value = tip
    }

    /** How many of the bag item [basketProductId] the bag holds; 1 when it isn't there. */
    fun getProductQuantity(basketProductId: String): Int =
        sharedCart.value?.products?.firstOrNull { it.id?.toStringExpanded() == basketProductId }?.quantity ?: 1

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


    private val _notificationMetadata = MutableStateFlow<NotificationEventData?>(null)
    /** The push message the current order was started from, if any. */
    val notificationMetadata: StateFlow<NotificationEventData?> = _notificationMetadata.asStateFlow()

    fun updateNotificationMetadata(notificationMetadata: NotificationEventData?) {
        _notificationMetadata.value = notificationMetadata
    }

    private val _recentOrders = MutableStateFlow<List<RecentOrder>>(emptyList())
    val recentOrders: StateFlow<List<RecentOrder>> = _recentOrders.asStateFlow()

    /** Loads the user's recent orders (newest first, empty and old ones dropped) and hands the latest (or null) to [onLoaded]. */
    fun fetchRecentOrders(forceRefresh: Boolean = false, onLoaded: (RecentOrder?) -> Unit = {}) {
        viewModelScope.launch {
            val orders = accountApi.recentOrders(forceRefresh).getOrNull()?.prepareRecentOrders()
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

    private val _favoriteOrders = MutableStateFlow<List<FaveDto>>(emptyList())
    val favoriteOrders: StateFlow<List<FaveDto>> = _favoriteOrders.asStateFlow()

    fun fetchFavoriteOrders() {
        viewModelScope.launch {
            accountApi.favorites().onSuccess { _favoriteOrders.value = it }
        }
    }

    /** Whether the user has a recent order to offer again. */
    val hasRecentOrder: Boolean get() = recentOrders.value.isNotEmpty()

    fun updateFavoriteOrders(favorites: List<FaveDto>) {
        _favoriteOrders.value = favorites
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

    // Members the app shell (MainActivityViewModel: bag icon, clear-bag action, bag badge) reads.

    /** True while the bag was opened after a reward was added to it from the cart. */
    val inCartRewardsFromCart = MutableStateFlow(false)

    /** The reward-guidance route the bag was opened from, if any; the bag icon pops back past it. */
    var guidanceRoute: com.mobile.potbelly.ui.Route? = null

    /** Fires when the user asks to clear a bag that has products. */
    val clearBasketCalled: kotlinx.coroutines.flow.SharedFlow<Unit> = com.mobile.potbelly.ui.BaseViewModel.event()

    /** The number of items in the bag: the products' quantities summed (0 without a cart). */
    fun getCartProductCount(): Int = sharedCart.value?.products?.sumOf { it.quantity } ?: 0

    // Members home reads: its order-again lists, the restaurant its "view all" opens, the reward flag.

    /** The recent orders, whatever their status. */
    val recentOrdersUnfiltered: StateFlow<List<RecentOrder>> get() = recentOrders

    /** The recent orders already completed. */
    val completedOrders: kotlinx.coroutines.flow.Flow<List<RecentOrder>> = recentOrders.map { orders ->
        orders.filter { com.mobile.potbelly.compose.orderconfirmation.OrderStatus.fromValue(it.status) == com.mobile.potbelly.compose.orderconfirmation.OrderStatus.COMPLETED }
    }

    /** True while the recent orders are stale (none held, as after [invalidateRecentOrders]): the next fetch then asks the server afresh. */
    fun consumeRecentOrdersInvalidation(): Boolean = recentOrders.value.isEmpty()

    /** Takes [restaurant] as the bag's restaurant unless it already is. */
    fun updateRestaurantIfNecessary(restaurant: Restaurant) {
        if (_restaurant.value?.id != restaurant.id) updateRestaurant(restaurant)
    }

    /** Loads the restaurant of the latest recent order as the bag's restaurant, then calls [onLoaded]. */
    fun fetchRecentRestaurantForOrder(onLoaded: () -> Unit) {
        fetchRecentOrders { recent ->
            recent ?: return@fetchRecentOrders
            viewModelScope.launch {
                restaurantApi.restaurantByRestaurantId(recent.vendorId.ulongValue(), recent.isCatering).onSuccess {
                    updateRestaurantIfNecessary(it)
                    onLoaded()
                }
            }
        }
    }

    fun updateInCartRewardsFromCart(fromCart: Boolean) {
        inCartRewardsFromCart.value = fromCart
    }

    // Members the order details screen's location-permission dialogs write: whether this session
    // already asked for the location permissions, so the dialogs are not offered twice.

    private val _currentSessionLocationPermissionRequested = MutableStateFlow(false)
    val currentSessionLocationPermissionRequested: StateFlow<Boolean> = _currentSessionLocationPermissionRequested.asStateFlow()

    fun updateCurrentSessionLocationPermissionRequested(requested: Boolean) {
        _currentSessionLocationPermissionRequested.value = requested
    }

    private val _currentSessionLocationBackgroundPermissionRequested = MutableStateFlow(false)
    val currentSessionLocationBackgroundPermissionRequested: StateFlow<Boolean> =
        _currentSessionLocationBackgroundPermissionRequested.asStateFlow()

    fun updateCurrentSessionLocationBackgroundPermissionRequested(requested: Boolean) {
        _currentSessionLocationBackgroundPermissionRequested.value = requested
    }

    // The signed-in user's favorite restaurants, as the order details screen's favorites tab lists
    // them.

    private val _favoriteRestaurant = MutableStateFlow<List<RestaurantUIModel>>(emptyList())
    val favoriteRestaurant: StateFlow<List<RestaurantUIModel>> = _favoriteRestaurant.asStateFlow()

    fun updateFavoriteRestaurant(favorites: List<RestaurantUIModel>) {
        _favoriteRestaurant.value = favorites
    }

    // Members the reward delegate reads: the reward validation waiting for the bag to change.

    private val _pendingRewardValidation = MutableStateFlow<app.sale.RewardValidation?>(null)
    val pendingRewardValidation: StateFlow<app.sale.RewardValidation?> = _pendingRewardValidation.asStateFlow()

    fun updatePendingRewardsValidation(validation: app.sale.RewardValidation?) {
        _pendingRewardValidation.value = validation
    }
}

/** The empty cart that stands for "no basket yet". */
private fun noBasket() = Cart2(
    "", null, "", 0.0, emptyList(), 0f, 0.0, 0.0, null, 0.0, RestaurantId.ZERO, null, false, false, 0.0, 0, null, null,
    ArrayList(), emptyList(), 0.0, 0.0, null, null, null, false, ArrayList(), ArrayList(), "",
)
