package com.mobile.potbelly.ui.menu

import androidx.lifecycle.SavedStateHandle
import app.billing.OrderTimePreference
import app.checkout2.Cart2
import app.checkout2.CartProduct
import app.checkout2.DeliveryMode
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.categories.LocationTooltipType
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.PersonalizedMenuUIModel
import com.mobile.potbelly.compose.menu.model.filteredRearrangedList
import com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel
import app.catalog.Restaurant
import app.entity.Favorite
import app.service.api.RestaurantApi
import data.model.user.FaveDto
import com.mobile.potbelly.ui.MenuCategories
import com.mobile.potbelly.ui.Route
import com.mobile.potbelly.ui.order.BaseBasketViewModel
import com.mobile.potbelly.ui.order.gartatix.DynamicSuggestionsDelegate
import com.mobile.potbelly.ui.order.gartatix.DynamicSuggestionsImpl
import com.mobile.potbelly.ui.order.location.tooltip.LocationTooltipDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * What the menu screens (categories and pager) share: the bag's restaurant menu, filtered for the
 * catering flag and handoff mode (with the reorder category first for a signed-in user with
 * favorites or recent orders), the personalised suggestions, deep links into a category or product,
 * quick add, and the handoff dialogs.
 */
abstract class BaseMenuViewModel(savedStateHandle: SavedStateHandle) : BaseBasketViewModel(),
    MenuDelegate by MenuDelegateImpl(),
    DynamicSuggestionsDelegate by DynamicSuggestionsImpl(),
    LocationTooltipDelegate by KoinJavaComponent.get(LocationTooltipDelegate::class.java) {

    private val restaurantApi: RestaurantApi by inject()

    private val _isCateringMenu = MutableStateFlow(false)
    val isCateringMenu: StateFlow<Boolean> = _isCateringMenu.asStateFlow()

    private val _favoriteOrders = MutableStateFlow<List<MenuFavoriteUIModel>>(emptyList())
    val favoriteOrders: StateFlow<List<MenuFavoriteUIModel>> = _favoriteOrders.asStateFlow()

    private val _recentOrders = MutableStateFlow<List<MenuRecentOrderUIModel>>(emptyList())
    val recentOrders: StateFlow<List<MenuRecentOrderUIModel>> = _recentOrders.asStateFlow()

    private val _deeplinkArgs = MutableStateFlow<Route?>(null)
    val deeplinkArgs: StateFlow<Route?> = _deeplinkArgs.asStateFlow()

    private val _shouldUpdateCategoryFromDeepLink = MutableStateFlow(false)
    val shouldUpdateCategoryFromDeepLink: StateFlow<Boolean> = _shouldUpdateCategoryFromDeepLink.asStateFlow()

    private val _showUnavailableItemSnackbar = MutableStateFlow("")
    /** The name of the product that can't be ordered; empty while nothing is shown. */
    val showUnavailableItemSnackbar: StateFlow<String> = _showUnavailableItemSnackbar.asStateFlow()

    private val _showRemoveItemsDialog = MutableStateFlow(false)
    val showRemoveItemsDialog: StateFlow<Boolean> = _showRemoveItemsDialog.asStateFlow()

    private val _showTransferDialog = MutableStateFlow(false)
    val showTransferDialog: StateFlow<Boolean> = _showTransferDialog.asStateFlow()

    private val _showOfflineVendorDialog = MutableStateFlow(false)
    val showOfflineVendorDialog: StateFlow<Boolean> = _showOfflineVendorDialog.asStateFlow()

    private val _navigateToLocationHandoff = MutableStateFlow(false)
    val navigateToLocationHandoff: StateFlow<Boolean> = _navigateToLocationHandoff.asStateFlow()

    private val _newRestaurant = MutableStateFlow<Restaurant?>(null)
    val newRestaurant: StateFlow<Restaurant?> = _newRestaurant.asStateFlow()

    /** Opens the order setup (restaurant and handoff). */
    val launchLocationHandoffScreen = event<Unit>()

    /** Leaves the menu for home. */
    val launchHomeScreen = event<Unit>()

    init {
        val cart = sharedBasketViewModel.basket
        _isCateringMenu.value = cart?.hasCateringMenu ?: preferences.isCateringMenu
        launchIO {
            cart?.let {
                sharedBasketViewModel.retrieveOngoingOrderRestaurantInformation(it.vendorId, it.hasCateringMenu)
            }
        }
        // The signed-in user's recent and favorite orders, as the shared basket loads them, fill
        // the menu's reorder category.
        _recentOrders.value = sharedBasketViewModel.recentOrders.value.map { it.toUIModel() }
        _favoriteOrders.value = sharedBasketViewModel.favoriteOrders.value.map { it.toMenuFavorite() }
        launchIO {
            sharedBasketViewModel.recentOrders.collect { orders -> _recentOrders.value = orders.map { it.toUIModel() } }
        }
        launchIO {
            sharedBasketViewModel.favoriteOrders.collect { favorites -> _favoriteOrders.value = favorites.map { it.toMenuFavorite() } }
        }
        fetchMenuCategories()
        // The onboarding tooltip points at the handoff summary the first time a menu opens.
        showLocationTooltip(LocationTooltipType.Onboarding)
    }

    /** A stored favorite as the reorder carousel shows it (the answer's products are not read). */
    private fun FaveDto.toMenuFavorite(): MenuFavoriteUIModel =
        Favorite(id, name, vendorId, vendorName, online, isDefault, null, disabled, imageFileName, null, imagePath, isCatering).toUIModel()

    /** Called with the filtered categories each time the menu arrives. */
    abstract suspend fun handleMenuResponse(categoriesList: List<CategoryUIModel>?)

    /** Opens what a deep link named: a category, a product in it, or nothing. */
    abstract fun navigateToDeeplinkScreen(menuCategory: CategoryUIModel?, menuProduct: MenuProductUIModel?)

    /** [wrapIndicator] with the indicator passed as an argument. */
    @JvmName("wrapIndicatorOf")
    protected suspend fun <T> wrapIndicator(indicator: StateFlow<Boolean>, block: suspend () -> T): T =
        indicator.wrapIndicator(block)

    fun setDeeplinkArgs(args: Route?) {
        _deeplinkArgs.value = args
    }

    /**
     * Finds the category (by id or name) and product (by name or chain id) the link names in the
     * loaded menu and opens them. A link naming a shop (its external reference) first looks it up.
     */
    fun processDeeplinkArgs(args: MenuCategories) {
        if (args.externalReference.isNotEmpty()) {
            setDeeplinkArgs(args.copy(externalReference = ""))
            return searchRestaurantByExternalReference(args.externalReference)
        }
        if (args.categoryName.isEmpty() && args.productName.isEmpty()) {
            navigateToDeeplinkScreen(null, null)
            return
        }
        val categories = menuCategoriesList.value
        val category = categories.firstOrNull {
            it.id == args.categoryName || it.name.equals(args.categoryName, ignoreCase = true)
        }
        val product = args.productName.takeIf { it.isNotEmpty() }?.let { name ->
            (category?.let { listOf(it) } ?: categories).firstNotNullOfOrNull { c ->
                c.menuProducts?.firstOrNull {
                    it.name.equals(name, ignoreCase = true) || it.chainProductId?.toStringExpanded() == name
                }
            }
        }
        val productCategory = category ?: product?.let { p -> categories.firstOrNull { it.menuProducts?.contains(p) == true } }
        _shouldUpdateCategoryFromDeepLink.value = productCategory != null
        navigateToDeeplinkScreen(productCategory, product)
    }

    /**
     * The shop found becomes the bag's restaurant as the order setup makes it (pickup, ASAP), and its
     * menu is fetched once the basket is made; a shop not found leaves the menu's failure state.
     */
    fun searchRestaurantByExternalReference(externalReference: String) {
        launchIO {
            restaurantApi.searchRestaurantByExternalReference(externalReference)
                .onSuccess { updateCart(it.id, DeliveryMode.PICKUP, OrderTimePreference.ASAP) }
                .onFailure("search restaurant") { updateFailedToLoadMenu(true) }
        }
    }

    fun updateCateringInformation(isCatering: Boolean) {
        _isCateringMenu.value = isCatering
        preferences.isCateringMenu = isCatering
    }

    /** Loads the bag's restaurant menu and filters it for the catering flag and handoff mode. */
    fun fetchMenuCategories() {
        launchIO {
            val cart = sharedBasketViewModel.basket
            val vendorId = cart?.vendorId ?: sharedBasketViewModel.restaurantId
            requestMenuInformation(
                vendorId,
                isCateringMenu.value,
                onRetryApiCall = { fetchMenuCategories() },
                onLoadingUpdate = { updateLoadingIndicator(it) }
            )
            val categories = unfilteredMenuCategoriesList.value.filteredRearrangedList(
                isCatering = isCateringMenu.value,
                isLoggedIn = userRepo.isLoggedIn(),
                hasRecentOrFavoriteOrder = favoriteOrders.value.isNotEmpty() || recentOrders.value.isNotEmpty(),
                handoffMethod = cart?.deliveryMode,
            )
            updateMenuCategoryList(categories)
            handleMenuResponse(categories)
        }
    }

    fun refetchMenuCategories() {
        updateFailedToLoadMenu(false)
        fetchMenuCategories()
    }

    /** Asks the recommendation service for this restaurant's personalised suggestions. */
    suspend fun getGartaTixSuggestions(isCatering: Boolean) {
        val cart = sharedBasketViewModel.basket
        getDynamicSuggestions(
            restaurantId = (cart?.vendorId ?: sharedBasketViewModel.restaurantId).ulongValue(),
            isCateringMenu = isCatering,
            deliveryMode = cart?.deliveryMode,
            location = "menu",
            sendSuggestionEvents = true,
            isLoggedIn = userRepo.isLoggedIn(),
        ) { error -> log.d { "suggestions: ${error.message}" } }
    }

    fun logSuggestionsEvent(isExpanded: Boolean, personalizedMenus: List<PersonalizedMenuUIModel>?) {
        log.d { "suggestions ${if (isExpanded) "expanded" else "collapsed"}: ${personalizedMenus?.size ?: 0}" }
    }

    /**
     * Adds [quantity] of the menu product [productId] to the bag as it comes (no options chosen)
     * and shares the updated bag.
     */
    suspend fun addMenuProductToCart(
        scope: CoroutineScope,
        productId: RestaurantId,
        quantity: Int,
        source: String?,
    ): Result<Cart2> {
        val basketId = getBasketId()
        if (basketId.isEmpty()) return Result.failure(IllegalStateException("No basket"))
        val product = menuCategoriesList.value.firstNotNullOfOrNull { it.getMenuProductsById(productId) }
        val cartProduct = CartProduct(
            null, productId, product?.chainProductId?.toStringExpanded(), product?.name, quantity,
            product?.cost, product?.cost?.times(quantity), "", "", "", emptyList(), source, false
        )
        return cartRepository.addProduct(basketId, cartProduct, isCartCatering(), false, source)
            .mapCatching { cartRepository.retrieve(basketId).getOrThrow() }
            .onSuccess { sharedBasketViewModel.updateCart(it) }
    }

    /** Deletes the favorite order and drops it from the list shown. */
    suspend fun removeFavoriteOrder(scope: CoroutineScope, favorite: MenuFavoriteUIModel) {
        userRepo.deleteFavorite(favorite.id.longValue())
            .onSuccess { _favoriteOrders.value = _favoriteOrders.value.filterNot { it.id == favorite.id } }
            .onFailureLogged("MENU_FAVORITE")
    }

    fun showProductUnavailableToast(productName: String) {
        _showUnavailableItemSnackbar.value = productName
    }

    fun hideUnavailableToast() {
        _showUnavailableItemSnackbar.value = ""
    }

    fun setShowRemoveItemsDialog(show: Boolean) {
        _showRemoveItemsDialog.value = show
    }

    fun setShowTransferDialog(show: Boolean) {
        _showTransferDialog.value = show
    }

    fun confirmOfflineVendor() {
        _showOfflineVendorDialog.value = false
        navigateToLocationHandoffScreen()
    }

    fun hideDialogs() {
        _showRemoveItemsDialog.value = false
        _showTransferDialog.value = false
        _showOfflineVendorDialog.value = false
    }

    /** Opens the order setup to change the restaurant or handoff. */
    fun navigateToLocationHandoffScreen() {
        _navigateToLocationHandoff.value = true
        tryEmit(launchLocationHandoffScreen, Unit)
    }

    fun onLocationHandoffNavigated() {
        _navigateToLocationHandoff.value = false
    }

    override fun dismissSnackbar() {
        hideUnavailableToast()
    }

    override fun showChangeHandoffDialog(deliveryMode: DeliveryMode) {
        setShowRemoveItemsDialog(true)
    }
}
