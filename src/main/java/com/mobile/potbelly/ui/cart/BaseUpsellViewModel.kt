package com.mobile.potbelly.ui.cart

import androidx.lifecycle.SavedStateHandle
import app.checkout2.CartProduct
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.mobile.potbelly.compose.menu.model.filterUpsellCategories
import com.mobile.potbelly.compose.menu.model.getProductImageUrl
import com.mobile.potbelly.compose.menu.model.getUpsellProducts
import com.mobile.potbelly.ui.ProductCustomization
import com.mobile.potbelly.ui.order.BaseBasketViewModel
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The upsell shared by the bag and the upsell screen: the products of the menu's upsell categories
 * that the bag's handoff mode allows. A quick-add product goes straight into the bag; any other
 * opens its customisation.
 */
abstract class BaseUpsellViewModel(savedStateHandle: SavedStateHandle) : BaseBasketViewModel() {

    /** The bag's handoff method as the API names it ("pickup", "dispatch", ...). */
    abstract val currentHandoffMethod: String

    /** The menu the upsell products come from. */
    abstract val currentMenu: MenuUIModel?

    /** Loads the upsell again, e.g. after the bag changed. */
    abstract fun reloadUpsellInformation()

    private val _upsellMenuProducts = MutableStateFlow<List<MenuProductUIModel>>(emptyList())
    val upsellMenuProducts: StateFlow<List<MenuProductUIModel>> = _upsellMenuProducts.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _baseImageUrl = MutableStateFlow("")
    val baseImageUrl: StateFlow<String> = _baseImageUrl.asStateFlow()

    private val _showUpsell = MutableStateFlow(false)
    val showUpsell: StateFlow<Boolean> = _showUpsell.asStateFlow()

    private val _showAddedToBagToast = MutableStateFlow(false)
    val showAddedToBagToast: StateFlow<Boolean> = _showAddedToBagToast.asStateFlow()

    private val _showFailureToAddToBagSnackbar = MutableStateFlow(false)
    val showFailureToAddToBagSnackbar: StateFlow<Boolean> = _showFailureToAddToBagSnackbar.asStateFlow()

    private val _itemNameAdded = MutableStateFlow("")
    val itemNameAdded: StateFlow<String> = _itemNameAdded.asStateFlow()

    /** A product that needs its options chosen: open its customisation. */
    val navigateProductCustomize = event<ProductCustomization>()

    private val upsellEmpty = event<Unit>()

    /** Emits when the upsell screen has nothing to offer. */
    fun isUpsellEmptyNavigate(): SharedFlow<Unit> = upsellEmpty

    fun setHasUpsellModalBeenShowThisSession(shown: Boolean) {
        hasUpsellModalBeenShowThisSession = shown
    }

    fun setItemNameAdded(name: String) {
        _itemNameAdded.value = name
    }

    fun updateUpsellLoadingState(loading: Boolean) {
        _isLoading.value = loading
    }

    fun updateAddedToBagToast(show: Boolean) {
        _showAddedToBagToast.value = show
    }

    fun updateShowAddedToBagToast(show: Boolean) = updateAddedToBagToast(show)

    fun updateShowFailureToAddToBagSnackbar(show: Boolean) {
        _showFailureToAddToBagSnackbar.value = show
    }

    /**
     * Offers the products the ordering API suggests for the bag (its upsells, by chain product id),
     * found in [menu]; without any, the menu's upsell categories. Only what the bag's handoff mode
     * allows and the bag doesn't hold yet is offered. On the upsell screen ([isCartPage] false) an
     * empty offer leaves the screen.
     */
    fun updateUpsellItems(menu: MenuUIModel?, isCartPage: Boolean) {
        launchIO {
            val cart = sharedBasketViewModel.sharedCart.value
            val inBag = cart?.products.orEmpty().mapNotNull { it.chainProductId }.toSet()
            val suggested = cart?.let { cartRepository.upsells(it.id, isCartCatering()).getOrNull() }
                ?.map { it.id }.orEmpty()
            val menuProducts = menu?.categories.orEmpty().flatMap { it.menuProducts.orEmpty() }
            val fromApi = suggested.mapNotNull { id -> menuProducts.firstOrNull { it.chainProductId == id } }.distinct()
            val products = fromApi.ifEmpty {
                menu?.filterUpsellCategories(isCartCatering())?.getUpsellProducts(cart?.deliveryMode).orEmpty()
            }.filter { product ->
                val mode = cart?.deliveryMode?.value
                (mode == null || !product.unavailableHandoffModes.contains(mode)) &&
                    product.chainProductId?.toStringExpanded() !in inBag
            }
            _baseImageUrl.value = menu?.imagePath.orEmpty()
            _upsellMenuProducts.value = products
            _showUpsell.value = products.isNotEmpty()
            updateUpsellLoadingState(false)
            if (products.isEmpty() && !isCartPage) {
                tryEmit(upsellEmpty, Unit)
            }
        }
    }

    /**
     * A quick-add product is added to the bag as one, marked as an upsell; any other opens its
     * customisation ([fromUpsellScreen] tells which upsell it came from).
     */
    fun onUpsellItemClicked(product: MenuProductUIModel, isQuickAdd: Boolean, fromUpsellScreen: Boolean) {
        updateAddedToBagToast(false)
        updateShowFailureToAddToBagSnackbar(false)
        if (!isQuickAdd) {
            tryEmit(
                navigateProductCustomize,
                ProductCustomization(
                    menuProductId = product.id?.intValue(false),
                    productName = product.name.orEmpty(),
                    productImage = product.getProductImageUrl(baseImageUrl.value),
                    productDescription = product.description,
                    isUpsell = if (fromUpsellScreen) UpsellViewType.WRECK else UpsellViewType.BAG,
                )
            )
            return
        }
        val basketId = getBasketId()
        if (basketId.isEmpty()) return
        launchIO {
            updateUpsellLoadingState(true)
            val cartProduct = CartProduct(
                null, product.id, product.chainProductId?.toStringExpanded(), product.name, 1,
                product.cost, product.cost, "", "", "", emptyList(), "upsell", true
            )
            cartRepository.addProduct(basketId, cartProduct, isCartCatering(), true, "upsell")
                .mapCatching { cartRepository.retrieve(basketId).getOrThrow() }
                .onSuccess { cart ->
                    sharedBasketViewModel.updateCart(cart)
                    updateAddedToBagToast(true)
                    reloadUpsellInformation()
                }
                .onFailure("add upsell") {
                    if (!it.hasInternetConnectionError()) {
                        updateShowFailureToAddToBagSnackbar(true)
                    }
                }
                .onOfflineRetry("UpsellAddProduct") { onUpsellItemClicked(product, isQuickAdd, fromUpsellScreen) }
            updateUpsellLoadingState(false)
        }
    }
}
