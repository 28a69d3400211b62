/*
 * Drives the tabbed, scrolling menu screen: it maps each category tab to the flat list position
 * where that category starts, keeps the selected tab and the list scroll target in step, and saves
 * and restores scroll position around product customization. Category lists, personalized
 * suggestions and the catering flag come from the base class; collectors started in init rebuild
 * the category-to-offset map whenever these change, then re-resolve the selected category into a
 * tab. Tab selection enters through onTabSelected, either from the UI or from the
 * scrolledToTabIndex Compose state. The same class also handles quick add and customization
 * navigation, favorite creation and removal, reordering of favorites or recent orders with a
 * catering reset dialog when the cart type differs, and the snackbar and dialog flags the screen
 * reads.
 */
package com.mobile.potbelly.ui.menu

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.R
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.getProductByChainId
import com.mobile.potbelly.compose.menu.model.getProductImageUrl
import com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel
import com.mobile.potbelly.ui.BuildingYourBag
import com.mobile.potbelly.ui.ProductCustomization
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.extensions.isPersonalized
import com.mobile.potbelly.utils.error.favoriteNameAlreadyUsed
import com.mobile.potbelly.utils.error.getNewErrorMessage
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import com.mobile.potbelly.utils.error.limitOfFavoritesReached
import com.mobile.potbelly.utils.extensions.getOrDefault
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import app.entity.Favorite
import com.mobile.potbelly.ui.order.isCatering
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.checkout2.Cart2 as Cart
import app.checkout2.DeliveryMode

/**
 * Every UI-facing value is a private MutableStateFlow exposed through a getter, so only this class
 * writes screen state.
 */
class MenuPagerViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseMenuViewModel(savedStateHandle) {
    /**
     * Set to false just before translateCategoryIdToTabIndexAndSetTab calls onTabSelected and back
     * to true just after, so the flag is false while this class itself changes the tab.
     */
    private val _scrollDrivenCategoryChange = MutableStateFlow(false)
    val scrollDrivenCategoryChange: StateFlow<Boolean> = _scrollDrivenCategoryChange.asStateFlow()

    /**
     * Written only by logMenuListViewedAnalyticEvent, with the id of the category last logged.
     */
    private var previousCategoryId: String? = null

    /**
     * An empty id means no category is selected yet; the debounced category collector in init then
     * selects index 0.
     */
    private val _selectedCategoryId = MutableStateFlow("")
    private val selectedCategoryId = _selectedCategoryId.asStateFlow()

    private val _selectedCategoryIndex = MutableStateFlow(0)
    private val selectedCategoryIndex = _selectedCategoryIndex.asStateFlow()

    /**
     * Compose state where the UI posts the tab the list has scrolled to; -1 means no pending
     * request.
     */
    private val scrolledToTabIndex = mutableIntStateOf(-1)

    /**
     * Maps category id to the index of that category's first row in the flat menu list, built by
     * buildCategoryToMenuItemIndexOffsetMap.
     */
    private val _categoryToMenuItemIndexOffsetMap = MutableStateFlow<Map<String, Int>>(emptyMap())
    private val categoryToMenuItemIndexOffsetMap = _categoryToMenuItemIndexOffsetMap.asStateFlow()

    /**
     * Holds the list index to scroll to, set by onTabSelected; it stays -1 until a tab with a
     * known offset is chosen.
     */
    private val _menuItemListOffset = MutableStateFlow(-1)
    private val menuItemListOffset = _menuItemListOffset.asStateFlow()

    /**
     * Set to true on each tab selection and to false by updateShouldScrollList.
     */
    private val _shouldScrollList = MutableStateFlow(true)
    private val shouldScrollList = _shouldScrollList.asStateFlow()

    /**
     * The live grid position, updated on each call to updateCurrentGridScrollPosition; the saved
     * pair below is a snapshot of it taken by saveScrollPosition.
     */
    private val currentGridScrollIndex = MutableStateFlow(-1)
    private val currentGridScrollOffset = MutableStateFlow(0)

    private val _savedScrollIndex = MutableStateFlow(-1)
    private val _savedScrollOffset = MutableStateFlow(0)
    /**
     * Set by restoreScrollPosition and the deeplink path, and read by
     * translateCategoryIdToTabIndexAndSetTab as a gate for selecting a tab.
     */
    private val _shouldRestoreScrollPosition = MutableStateFlow(false)

    private val _showAddedToBagSnackbar = MutableStateFlow(false)
    private val showAddedToBagSnackbar = _showAddedToBagSnackbar.asStateFlow()

    private val _showFailureToAddToBagSnackbar = MutableStateFlow(false)
    private val showFailureToAddToBagSnackbar = _showFailureToAddToBagSnackbar.asStateFlow()

    private val _showDialog = MutableStateFlow(false)
    private val showDialog = _showDialog.asStateFlow()

    private val _favoritesLimitReached = MutableStateFlow(false)
    private val favoritesLimitReached = _favoritesLimitReached.asStateFlow()

    private val _showDialogErrorText = MutableStateFlow("")
    private val showDialogErrorText = _showDialogErrorText.asStateFlow()

    private val _showCateringResetDialog = MutableStateFlow(false)
    private val showCateringResetDialog = _showCateringResetDialog.asStateFlow()

    /**
     * Holds the recent order or favorite waiting for confirmation in the catering reset dialog;
     * both are cleared when that dialog is hidden.
     */
    private val _dialogRecentOrderInformation = MutableStateFlow<MenuRecentOrderUIModel?>(null)
    private val dialogRecentOrderInformation = _dialogRecentOrderInformation.asStateFlow()

    private val _dialogFavoriteOrderInformation = MutableStateFlow<MenuFavoriteUIModel?>(null)
    private val dialogFavoriteOrderInformation = _dialogFavoriteOrderInformation.asStateFlow()

    private val navigateToCart = event<Unit>()
    private val onAddRecentFavoriteClicked = event<BuildingYourBag>()

    private val _favoriteOrderName = MutableStateFlow("")
    private val favoriteOrderName = _favoriteOrderName.asStateFlow()
    /**
     * The order id chosen in onMakeFavoriteRecentOrderClick, read later by onConfirmDialog.
     */
    private val favoriteOrderId = MutableStateFlow("")

    private val _isAuthenticated = MutableStateFlow(false)
    private val isAuthenticated = _isAuthenticated.asStateFlow()

    /**
     * True only when the user is logged in and the suggestions carry a non-empty
     * personalizedMenuUIModel; a null suggestions value gives false.
     */
    private val isPersonalizedMenuVisible = combine(
        isAuthenticated,
        gartaTixSuggestions
    ) { isAuthenticated, suggestions ->
        isAuthenticated && !suggestions?.personalizedMenuUIModel.isNullOrEmpty()
    }.groundState(false)
    private val _isPersonalizedMenuExpanded = MutableStateFlow(true)
    /**
     * Exposed through isPersonalizedMenuExpanded() as a read-only StateFlow; only onExpandUpdated
     * changes it.
     */
    private val isPersonalizedMenuExpanded = _isPersonalizedMenuExpanded

    init {
        // A non-empty product name in saved state shows the unavailable-product toast as soon as
        // the screen opens.
        val errorAddedProduct =
            savedStateHandle.getOrDefault("errorAddedProduct", "")
        if (errorAddedProduct.isNotEmpty()) showProductUnavailableToast(errorAddedProduct)

        launchIO {
            _isAuthenticated.value = userRepo.isLoggedIn()
        }

        launchIO {
            // Suggestions are combined only to trigger a rebuild, since the reorder row count
            // depends on whether suggestions exist; the suggestions value itself is read again
            // inside updateCategoryIndex.
            combine(
                menuCategoriesList,
                gartaTixSuggestions,
            ) { categoryList, _ ->
                categoryList
            }.collect { categoryList ->
                updateCategoryIndex(categoryList)
            }
        }

        launchIO {
            // The emitted value is ignored; each emission rebuilds the offset map from the current
            // category list and re-resolves the selected tab.
            shouldUpdateCategoryFromDeepLink.collect { hasDeepLink ->
                updateCategoryIndex(menuCategoriesList.value)
            }
        }

        // A category id restored from saved state is written before the collectors below run, so
        // the empty-id check in the debounced collector does not reset the selection to index 0.
        val categoryId = savedStateHandle.getOrDefault("menuCategoryId", "")
        if (categoryId.isNotEmpty()) {
            _scrollDrivenCategoryChange.value = false
            _selectedCategoryId.value = categoryId
        }
        // Selects the tab the list was scrolled to
        viewModelScope.launch {
            // Resetting the state to -1 before handling it lets a later request for the same index
            // register as a change, since snapshotFlow emits only when the value differs from the
            // last one.
            snapshotFlow { scrolledToTabIndex.intValue }.collect { index ->
                if (index >= 0) {
                    scrolledToTabIndex.intValue = -1
                    onTabSelected(index)
                }
            }
        }
        // Subscribe to category changes
        launchIO {
            // The pair is deduplicated and then debounced by 300 ms, so a burst of list or
            // catering updates rebuilds the map once with the latest values.
            combine(
                menuCategoriesList,
                isCateringMenu,
            ) { categories, isCatering ->
                categories to isCatering
            }.distinctUntilChanged()
                .debounce(300L)
                .onEach { (categories, _) ->
                    updateCategoryIndex(categories)
                }
                .collect { (categories, _) ->
                    if (categories.isNotEmpty() && selectedCategoryId.value.isEmpty()) {
                        // Selects the first category without scrolling when nothing is selected;
                        // onTabSelected is not called here.
                        updateSelectedCategoryInformation(0, categories)
                    }
                }
        }
        // Subscribe to catering menu changes
        launchIO {
            // After a catering switch settles for 200 ms, the map is rebuilt for the current list,
            // and the selected id is then resolved to a tab a second time.
            isCateringMenu.debounce(200L)
                .onEach {
                    updateCategoryIndex(menuCategoriesList.value)
                }
                .collect {
                    translateCategoryIdToTabIndexAndSetTab(selectedCategoryId.value)
                }
        }
    }

    override suspend fun handleMenuResponse(categoriesList: List<CategoryUIModel>?) {
    }

    /**
     * Flattens the products of every personalized menu model into one list; only its emptiness
     * affects the offsets. A null or empty category list leaves the map and the tab unchanged.
     */
    private fun updateCategoryIndex(categoriesList: List<CategoryUIModel>?) {
        val suggestionsList = ArrayList<MenuProductUIModel>()
        gartaTixSuggestions.value?.personalizedMenuUIModel?.map {
            suggestionsList.addAll(it.products)
        }
        val categories = categoriesList ?: emptyList()
        if (categories.isNotEmpty()) {
            _categoryToMenuItemIndexOffsetMap.value =
                buildCategoryToMenuItemIndexOffsetMap(
                    categories,
                    suggestionsList
                )
            translateCategoryIdToTabIndexAndSetTab(selectedCategoryId.value)
        }
    }

    /**
     * The "reorder" category takes 2 rows for each non-empty section (favorites, recent order,
     * suggestions); any other category takes a header row plus one row per product. For example,
     * with reorder (favorites and recent order present, no suggestions), A with 3 products and B
     * with 2, the map is reorder→0, A→4, B→8.
     */
    private fun buildCategoryToMenuItemIndexOffsetMap(
        categoriesList: List<CategoryUIModel>,
        suggestedChoices: List<MenuProductUIModel>
    ): Map<String, Int> {
        val map = buildMap(categoriesList.size) {
            var wIndex = 0
            for (category in categoriesList) {
                this[category.id] = wIndex
                if (category.id == "reorder") {
                    var skip = 0
                    if (favoriteOrders.value.isNotEmpty()) {
                        skip += 2
                    }
                    if(sharedBasketViewModel.hasRecentOrder){
                        skip += 2
                    }
                    if (suggestedChoices.isNotEmpty()) {
                        skip += 2
                    }
                    wIndex += skip
                } else {
                    // A null product list counts as zero products, so the category still takes its
                    // header row.
                    wIndex += 1 + (category.menuProducts?.size ?: 0)
                }
            }
        }
        return map
    }

    /**
     * With the default index of -1, both the index and the offset come from the live grid position
     * and scrollOffset is ignored. With an index of 0 or more, such as (5, 12), that pair is saved
     * as given.
     */
    fun saveScrollPosition(firstVisibleItemIndex: Int = -1, scrollOffset: Int = 0) {
        val actualIndex = if (firstVisibleItemIndex >= 0) firstVisibleItemIndex else currentGridScrollIndex.value
        val actualOffset = if (firstVisibleItemIndex < 0) currentGridScrollOffset.value else scrollOffset
        _savedScrollIndex.value = actualIndex
        _savedScrollOffset.value = actualOffset
    }

    fun updateCurrentGridScrollPosition(index: Int, offset: Int) {
        currentGridScrollIndex.value = index
        currentGridScrollOffset.value = offset
    }

    fun restoreScrollPosition() {
        // Restoration is requested only when a position was saved; after clearScrollPosition the
        // index is -1 and this does nothing.
        if (_savedScrollIndex.value >= 0) {
            _shouldRestoreScrollPosition.value = true
        }
    }

    fun clearScrollPosition() {
        _savedScrollIndex.value = -1
        _savedScrollOffset.value = 0
        _shouldRestoreScrollPosition.value = false
    }

    fun getScrolledToTabIndex(): MutableIntState = scrolledToTabIndex

    fun getSelectedCategoryId(): StateFlow<String> = selectedCategoryId
    fun getSelectedCategoryIndex(): StateFlow<Int> = selectedCategoryIndex
    fun getCategoryToMenuItemIndexOffsetMap(): StateFlow<Map<String, Int>> =
        categoryToMenuItemIndexOffsetMap

    /**
     * Selects a tab only when the id resolves to an index above 0 and restoration is requested;
     * any other call just sets the restore flag, so a later call can select. Because unknown ids
     * resolve to 0, they never select a tab here. For example, with "B" at index 2 and the flag
     * true, onTabSelected(2) runs.
     */
    private fun translateCategoryIdToTabIndexAndSetTab(categoryId: String) {
        val tabIndex = getCategoryIndexFromCategoryId(categoryId)
        log.d("translateCategoryIdToTabIndexAndSetTab: $categoryId tabIndex: $tabIndex")
        if (tabIndex > 0 && _shouldRestoreScrollPosition.value) {
            _scrollDrivenCategoryChange.value = false
            onTabSelected(tabIndex)
            _scrollDrivenCategoryChange.value = true
        } else {
            _shouldRestoreScrollPosition.value = true
        }
    }

    fun getMenuItemListOffset(): StateFlow<Int> = menuItemListOffset
    fun getShouldScrollList(): StateFlow<Boolean> = shouldScrollList
    fun getSavedScrollIndex(): StateFlow<Int> = _savedScrollIndex.asStateFlow()
    fun getSavedScrollOffset(): StateFlow<Int> = _savedScrollOffset.asStateFlow()
    fun getShouldRestoreScrollPosition(): StateFlow<Boolean> =
        _shouldRestoreScrollPosition.asStateFlow()

    fun getShowAddedToBagSnackbar(): StateFlow<Boolean> = showAddedToBagSnackbar
    fun getShowFailureToAddToBagSnackbar(): StateFlow<Boolean> =
        showFailureToAddToBagSnackbar

    fun getShowDialog(): StateFlow<Boolean> = showDialog
    fun getFavoritesLimitReached(): StateFlow<Boolean> = favoritesLimitReached
    fun getShowDialogErrorText(): StateFlow<String> = showDialogErrorText
    fun getShowCateringResetDialog(): StateFlow<Boolean> = showCateringResetDialog

    fun getDialogRecentOrderInformation(): StateFlow<MenuRecentOrderUIModel?> =
        dialogRecentOrderInformation

    fun getDialogFavoriteOrderInformation(): StateFlow<MenuFavoriteUIModel?> =
        dialogFavoriteOrderInformation

    fun getNavigateToCart(): SharedFlow<Unit> = navigateToCart
    fun getOnAddRecentFavoriteClicked(): SharedFlow<BuildingYourBag> = onAddRecentFavoriteClicked

    fun getFavoriteOrderName(): StateFlow<String> = favoriteOrderName
    fun isAuthenticated(): StateFlow<Boolean> = isAuthenticated
    fun isPersonalizedMenuVisible(): StateFlow<Boolean> =
        isPersonalizedMenuVisible

    fun isPersonalizedMenuExpanded(): StateFlow<Boolean> =
        isPersonalizedMenuExpanded

    //Not used in this ViewModel
    override fun showChangeHandoffDialog(deliveryMode: DeliveryMode) {}
    override fun showClearCartCateringDialog(currentIsCatering: Boolean) {}
    override fun showTransferCartNewDialog() {}
    override fun navigateOnCartCreated(cart: Cart) {}
    override fun onRecentFavoritesFailedToAddToBag() {}
    /**
     * Adding a recent order or favorite to the bag is followed by a request to open the cart.
     */
    override fun onRecentFavoritesAddedToBag() {
        tryEmit(navigateToCart, Unit)
    }

    override fun navigateToDeeplinkScreen(
        menuCategory: CategoryUIModel?,
        menuProduct: MenuProductUIModel?
    ) {
        log.d(
            "menuCategory: ${menuCategory?.id}, menuProduct: ${menuProduct?.id}"
        )
        // Deeplink arguments are cleared first, so the same deeplink is not handled again.
        setDeeplinkArgs(null)
        when {
            menuCategory == null && menuProduct == null -> {
                sharedBasketViewModel.setCategoryName("")
                return
            }

            // The 400 ms delay gives the category list time to load. Raising the restore flag
            // first means the translate call selects the tab, provided the category is not at
            // index 0.
            menuCategory != null && menuProduct == null -> {
                launchIO {
                    delay(400)
                    sharedBasketViewModel.setCategoryName(menuCategory.name ?: "")
                    _shouldRestoreScrollPosition.value = true
                    translateCategoryIdToTabIndexAndSetTab(menuCategory.id)
                }
            }

            // A product without a category falls into the else branch and is ignored.
            menuCategory != null && menuProduct != null -> {
                launchIO {
                    delay(400)
                    sharedBasketViewModel.setCategoryName(menuCategory.name ?: "")
                    navigateToProductCustomization(menuCategory.id, menuProduct)
                }
            }

            else -> Unit
        }
    }

    fun suggestionClicked(product: MenuProductUIModel, isQuickAdd: Boolean) {
        // Prefers the full menu entry with the same chain product id and keeps the suggestion's
        // slotId on it.
        val s =
            sharedBasketViewModel.menu?.getProductByChainId(product.chainProductId)
                ?: product
        s.slotId = product.slotId
        val handOff: String? = sharedBasketViewModel.sharedCart.value?.deliveryMode?.value
        // This groups as (handOff set and mode excluded) or not available now, so a product
        // unavailable now is rejected even when there is no cart delivery mode.
        if (handOff != null && s.unavailableHandoffModes.contains(handOff) || !s.isAvailableNow()) {
            showProductUnavailableToast(s.name ?: "")
            return
        }
        addSelectedProduct(s, isQuickAdd)
    }

    fun dismissFavoriteSnackbar() {
        _favoritesLimitReached.value = false
        _showDialogErrorText.value = ""
    }

    override fun dismissSnackbar() {
        // Hides all three snackbars: failure, added and unavailable.
        showFailureToAddToast(false)
        showProductAddedToast(false)
        hideUnavailableToast()
    }

    fun hideCateringCreateCartDialog() {
        _dialogFavoriteOrderInformation.value = null
        _dialogRecentOrderInformation.value = null
        _showCateringResetDialog.value = false
    }

    fun onDismissDialog() {
        _favoriteOrderName.value = ""
        _showDialog.value = false
    }

    fun onConfirmDialog(name: String) {
        // The dialog closes before the request; createFavoriteFromOrder reopens it if the name is
        // already in use.
        _showDialog.value = false
        launchIO {
            wrapIndicator(
                loadingIndicator,
            ) {
                createFavoriteFromOrder(favoriteOrderId.value, name)
            }
        }
    }

    fun onMakeFavoriteRecentOrderClick(orderId: String) {
        log.d("onMakeFavoriteRecentOrderClick: orderId: $orderId")
        // The analytics event is logged only when the id matches a loaded recent order; the dialog
        // opens either way.
        recentOrders.value.find { it.id == orderId }?.let {
            PotbellyAnalytics.logFavoriteButtonClickEvent(it)
        }
        favoriteOrderId.value = orderId
        // Error text and the limit flag are cleared so that a new dialog does not show the result
        // of an earlier attempt.
        _showDialogErrorText.value = ""
        _favoritesLimitReached.value = false
        _showDialog.value = true
    }

    fun onRemoveFavoriteClick(favorite: MenuFavoriteUIModel) {
        PotbellyAnalytics.logRemoveFavoriteButtonClickEvent(favorite)
        launchIO {
            wrapIndicator(
                loadingIndicator,
            ) {
                removeFavoriteOrder(this, favorite)
            }
        }
    }

    fun updateFavoriteOrderName(name: String) {
        _favoriteOrderName.value = name
    }

    fun updateShouldScrollList() {
        _shouldScrollList.value = false
    }

    /**
     * After 500 ms, suggestions for the current catering mode and the categories are fetched
     * again; their updates reach the init collectors, which rebuild the offset map.
     */
    fun updateOnResume() {
        launchIO {
            delay(500)
            getGartaTixSuggestions(isCateringMenu.value)
            fetchMenuCategories()
        }
    }

    fun onTabSelected(index: Int) {
        val list = menuCategoriesList.value
        // Out-of-range indexes, including any index when the list is empty, do nothing.
        if (index !in 0 until list.size) return
        val indexOffsetMap = categoryToMenuItemIndexOffsetMap.value
        val categoryId = updateSelectedCategoryInformation(index, list)
        _shouldScrollList.value = true
        // If the offset map has no entry for the category yet, the selection still changes, but no
        // scroll target is set and no analytics event is logged.
        val indexOffset = indexOffsetMap[categoryId] ?: -1
        if (indexOffset >= 0) {
            log.d("onTabSelected $index, scrollToIndex: $indexOffset categoryName: ${list[index].name}")
            _menuItemListOffset.value = indexOffset
            logMenuListViewedAnalyticEvent(list[index])
        }
    }

    private fun updateSelectedCategoryInformation(
        tabIndex: Int,
        list: List<CategoryUIModel>
    ): String {
        _selectedCategoryIndex.value = tabIndex
        // Throws if tabIndex is out of range for the list; each call here is reached only after a
        // bounds or non-empty check.
        val categoryId = list[tabIndex].id
        _selectedCategoryId.value = categoryId
        return categoryId
    }

    private fun addQuickAddProduct(product: MenuProductUIModel) {
        launchIO {
            wrapIndicator(
                loadingIndicator,
            ) {
                // A product without an id leaves the indicator block early, with no cart call and
                // no snackbar.
                val productId = product.id ?: return@wrapIndicator
                addMenuProductToCart(this, productId, 1, null)
                    .onSuccess {
                        showProductAddedToast(true)
                    }.onFailure {
                        showFailureToAddToast(true)
                    }
            }
        }
    }

    private fun logMenuListViewedAnalyticEvent(category: CategoryUIModel) {
        launchIO {
            // The menu list event is logged only when a restaurant is set.
            sharedBasketViewModel.restaurant.value?.let {
                PotbellyAnalytics.logMenuListEvent(
                    it,
                    category,
                    sharedBasketViewModel.sharedCart.value,
                    category.isPersonalized(),
                    isCartCatering()
                )
            }
            val info = gartaTixSuggestions.value
            // Only the first personalized menu model is checked for products.
            val hasProductData =
                !(info?.personalizedMenuUIModel?.firstOrNull()?.products ?: emptyList()).isEmpty()
            // The suggestions event is logged when the reorder tab is viewed while suggestions
            // have products, and it uses the current expanded state.
            if (category.id == "reorder" && hasProductData) {
                launchIO {
                    logSuggestionsEvent(
                        isPersonalizedMenuExpanded.value,
                        gartaTixSuggestions.value?.personalizedMenuUIModel
                    )
                }
            }
        }
        previousCategoryId = category.id
    }

    fun onExpandUpdated(isExpanded: Boolean) {
        _isPersonalizedMenuExpanded.value = isExpanded
        launchIO {
            logSuggestionsEvent(
                isExpanded,
                gartaTixSuggestions.value?.personalizedMenuUIModel
            )
        }
    }

    fun onAddFavoriteOrderToBag(favorite: MenuFavoriteUIModel) {
        val cart = sharedBasketViewModel.sharedCart.value
        // Without a cart the analytics event reports pickup; the cart check below then sends a
        // null cart to the reset dialog.
        val deliveryMode: DeliveryMode = cart?.deliveryMode ?: DeliveryMode.PICKUP
        PotbellyAnalytics.logReorderEvent(
            "Menu",
            deliveryMode,
            favorite.products.toMenuOrderProductUI(),
            restaurantBrand = favorite.restaurantBrand,
            isCatering = favorite.isCatering
        )
        // A direct add needs an existing cart of the same catering type; otherwise the favorite is
        // kept for the catering reset dialog, and its confirmation sends the request.
        if (cart != null && favorite.isCatering == cart.isCatering) {
            _dialogFavoriteOrderInformation.value = null
            tryEmit(
                onAddRecentFavoriteClicked,
                BuildingYourBag(
                    favorite.id.toString(),
                    favorite.vendorId.toString(),
                    true,
                    false,
                    favorite.isCatering,
                    "add from favorites"
                )
            )
        } else {
            _dialogFavoriteOrderInformation.value = favorite
            _showCateringResetDialog.value = true
        }
    }

    /**
     * Sends the same request as the direct path in onAddFavoriteOrderToBag, except that the fourth
     * argument is true instead of false.
     */
    fun onCateringFavoriteDialogConfirmation(favorite: MenuFavoriteUIModel) {
        _dialogFavoriteOrderInformation.value = null
        tryEmit(
            onAddRecentFavoriteClicked,
            BuildingYourBag(
                favorite.id.toString(),
                favorite.vendorId.toString(),
                true,
                true,
                favorite.isCatering,
                "add from favorites"
            )
        )
    }

    fun onAddRecentOrderToBag(recent: MenuRecentOrderUIModel) {
        val cart = sharedBasketViewModel.sharedCart.value
        PotbellyAnalytics.logReorderEvent(
            method = "Menu",
            deliveryMode = recent.deliveryMode,
            products = recent.products,
            subtotal = recent.subtotal,
            restaurantBrand = recent.restaurantBrand,
            isCatering = recent.isCatering
        )
        // Missing delivery mode defaults to the pickup value, and each missing address field
        // becomes an empty string.
        if (cart != null && recent.isCatering == cart.isCatering) {
            _dialogRecentOrderInformation.value = null
            val menuItemDeliveryAddress = recent.deliveryAddress
            tryEmit(
                onAddRecentFavoriteClicked,
                BuildingYourBag(
                    recent.id,
                    recent.vendorId.toString(),
                    false,
                    false,
                    recent.isCatering,
                    "add from recents",
                    handoffMode = (recent.deliveryMode?.value ?: DeliveryMode.PICKUP.value),
                    addressId = menuItemDeliveryAddress?.id?.toStringExpanded() ?: "",
                    addressStreetAddress = menuItemDeliveryAddress?.streetAddress ?: "",
                    addressBuilding = menuItemDeliveryAddress?.building ?: "",
                    addressCity = menuItemDeliveryAddress?.city ?: "",
                    addressZipCode = menuItemDeliveryAddress?.zipCode ?: "",
                    addressPhoneNumber = menuItemDeliveryAddress?.phoneNumber ?: "",
                    addressSpecialInstructions = menuItemDeliveryAddress?.specialInstructions ?: "",
                    addressState = menuItemDeliveryAddress?.state ?: ""
                )
            )
        } else {
            _dialogRecentOrderInformation.value = recent
            _showCateringResetDialog.value = true
        }
    }

    /**
     * Matches the direct path in onAddRecentOrderToBag except for the fourth argument, which is
     * true here.
     */
    fun onCateringRecentDialogConfirmation(recent: MenuRecentOrderUIModel) {
        _dialogRecentOrderInformation.value = null
        val menuItemDeliveryAddress = recent.deliveryAddress
        tryEmit(
            onAddRecentFavoriteClicked,
            BuildingYourBag(
                recent.id,
                recent.vendorId.toString(),
                false,
                true,
                recent.isCatering,
                "add from recents",
                handoffMode = (recent.deliveryMode?.value ?: DeliveryMode.PICKUP.value),
                addressId = menuItemDeliveryAddress?.id?.toStringExpanded() ?: "",
                addressStreetAddress = menuItemDeliveryAddress?.streetAddress ?: "",
                addressBuilding = menuItemDeliveryAddress?.building ?: "",
                addressCity = menuItemDeliveryAddress?.city ?: "",
                addressZipCode = menuItemDeliveryAddress?.zipCode ?: "",
                addressPhoneNumber = menuItemDeliveryAddress?.phoneNumber ?: "",
                addressSpecialInstructions = menuItemDeliveryAddress?.specialInstructions ?: "",
                addressState = menuItemDeliveryAddress?.state ?: ""
            )
        )
    }

    fun onClickAddToOrder(product: MenuProductUIModel, isQuickAddClicked: Boolean = false) {
        // Both result snackbars are hidden before a new add, so a result left over from earlier
        // does not stay on screen.
        showProductAddedToast(false)
        showFailureToAddToast(false)
        if (isQuickAddClicked) {
            addQuickAddProduct(product)
        } else {
            // The grid position is saved before navigating, so it can be restored on return. If
            // the product is in no loaded category, the selected category id is used.
            saveScrollPosition()
            launchIO {
                val categoryId = getCategoryIdByProduct(product) ?: selectedCategoryId.value
                navigateToProductCustomization(categoryId, product)
            }
        }
    }

    private fun getCategoryIndexFromCategoryId(categoryId: String): Int {
        val categoriesList = menuCategoriesList.value
        log.d("getCategoryIndexFromCategoryId: $categoryId from categories size: ${categoriesList.size}")
        // Both an empty list and an id that is not found give 0, so callers cannot tell the first
        // tab from a failed lookup.
        if (categoriesList.isEmpty()) return 0
        val index = categoriesList.indexOfFirst { it.id == categoryId }
        log.d("getCategoryIndexFromCategoryId: $categoryId index: $index categories size: ${categoriesList.size}")
        return if (index >= 0) index else 0
    }

    private suspend fun createFavoriteFromOrder(
        id: String,
        description: String,
    ) {
        // The name is trimmed before it is sent, and the saved favorite is later matched by
        // trimmed name for analytics.
        val result = userRepo.createFavoriteFromOrder(
            id,
            true,
            description.trim(),
            false
        )

        result.onSuccess { favorites ->
            _favoriteOrderName.value = ""
            sharedBasketViewModel.updateFavoriteOrders(favorites)

            log.d("Favorites saved from the add favoriteName dialog $favorites")
            favorites.find { it.name.trim() == description.trim() }?.let {
                PotbellyAnalytics.logOrderAddToFavoritesEvent(
                    Favorite(it.id, it.name, it.vendorId, it.vendorName, it.online, it.isDefault, null, it.disabled, it.imageFileName, null, it.imagePath, isCartCatering()),
                    sharedBasketViewModel.sharedCart.value,
                    sharedBasketViewModel.restaurant.value
                )
            }
            sharedBasketViewModel.fetchFavoriteOrders()
        }

        // Connection errors skip this block. A duplicate name reopens the dialog with the error
        // text and keeps the typed name. Reaching the limit shows the limit error. Any other error
        // clears the error text. Both of those close the dialog and clear the name.
        result.onFailure("favorite") {
            if (!it.hasInternetConnectionError()) {
                if (it.favoriteNameAlreadyUsed()) {
                    _showDialogErrorText.value = it.getNewErrorMessage()
                    _showDialog.value = true
                } else {
                    if (it.limitOfFavoritesReached()) {
                        _showDialogErrorText.value = it.getNewErrorMessage()
                        _favoritesLimitReached.value = true
                    } else {
                        _showDialogErrorText.value = ""
                    }
                    _favoriteOrderName.value = ""
                    _showDialog.value = false
                }
            }
        }
            .onOfflineRetry("MenuPagerCreateFavoriteFromOrder") {
                // The retry runs the same request again with the same id and description.
                launchIO {
                    createFavoriteFromOrder(id, description)
                }
            }
            .onFailureLogged("MENU_PRODUCT", R.string.menu_add_favorite_error)
    }

    private fun navigateToProductCustomization(
        categoryId: String,
        menuProductUIModel: MenuProductUIModel
    ) {
        sharedBasketViewModel.setCategoryName("")
        // A missing id, or an id that gives 0, stops navigation and only logs.
        val chainProductId = menuProductUIModel.id?.intValue(false) ?: 0
        if (chainProductId == 0) {
            log.d("navigateToProductCustomization: chainProductId is missing for ${menuProductUIModel.name}")
            return
        }
        val productData = ProductCustomization(
            menuCategoryId = categoryId,
            menuProductId = chainProductId,
            productName = menuProductUIModel.name.orEmpty(),
            productImage = menuProductUIModel.getProductImageUrl(
                imagePath.value
            ),
            productDescription = menuProductUIModel.description,
        )
        tryEmit(productCustomizationScreen, productData)
    }


    private fun getCategoryIdByProduct(product: MenuProductUIModel): String? {
        // Returns the id of the first loaded category whose products contain this product id, or
        // null when none does.
        val categoryIdList = menuCategoriesList.value.firstOrNull {
            it.menuProducts.orEmpty().any { it.id == product.id }
        }
        val categoryId = categoryIdList?.id
        if (categoryId != null) {
            log.d("getCategoryIdByProduct() returned categoryId: $categoryId for productName: ${product.name}")
            return categoryId
        }
        log.d("getCategoryIdByProduct() found no category for productName: ${product.name}")
        return categoryId
    }

    fun clearScrollPositionRestoration() {
        _shouldRestoreScrollPosition.value = false
    }

    fun showProductAddedToast(show: Boolean) {
        _showAddedToBagSnackbar.value = show
    }

    private fun showFailureToAddToast(show: Boolean) {
        _showFailureToAddToBagSnackbar.value = show
    }

    private fun hasReorderCategory(): Boolean {
        // True only when the first category has the id "reorder".
        return menuCategoriesList.value.isNotEmpty() && menuCategoriesList.value[0].id == "reorder"
    }

    companion object {
        const val SHOW_PRODUCT_ADDED_TOAST = "showProductAddedToast"
        const val SHOW_PRODUCT_ADDED_TOAST_FROM_IN_CART = "showProductAddedToastFromInCart"
        const val SHOW_PRODUCT_FAILURE_TOAST_FROM_IN_CART = "showProductFailureToastFromInCart"
    }
}
