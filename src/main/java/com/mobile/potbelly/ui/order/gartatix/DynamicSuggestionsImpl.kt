/*
 * Fetches the recommendation service's suggestions and turns them into menu UI models, then
 * handles taps on them. getDynamicSuggestions sends the user and session ids from the previous
 * response back to the service. It resolves each slot against the menu held by the shared basket
 * view model and publishes the result in one flow. addSelectedProduct either emits a customisation
 * request or adds the product to the shared basket's cart and reloads it, reporting the outcome
 * through two toast flags. Image URLs for customisation use basePath, so updateBasePath should run
 * before a non-quick-add tap.
 */
package com.mobile.potbelly.ui.order.gartatix

import app.catalog.RestaurantProduct
import app.checkout2.CartProduct
import app.checkout2.DeliveryMode
import app.service.api.CartApi
import app.service.api.RestaurantApi
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.PersonalizedMenuUIModel
import com.mobile.potbelly.compose.menu.model.SuggestionsUIModel
import com.mobile.potbelly.compose.menu.model.filterAvailableProducts
import com.mobile.potbelly.compose.menu.model.filterByCatering
import com.mobile.potbelly.compose.menu.model.getProductByChainId
import com.mobile.potbelly.compose.menu.model.getProductImageUrl
import com.mobile.potbelly.ui.ProductCustomization
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import com.mobile.potbelly.ui.menu.categories.toUIModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The personalised suggestions of the recommendation service for the home screen and the menu:
 * each suggested product is taken from the loaded menu (by its slot's chain product id) when it is
 * there, with the slot id kept for the click events. A quick-add product goes straight into the
 * bag; any other opens its customisation.
 */
class DynamicSuggestionsImpl : DynamicSuggestionsDelegate, KoinComponent {

    /**
     * The dependencies are injected lazily through Koin, so each is resolved on first use.
     */
    private val restaurantApi: RestaurantApi by inject()
    private val cartApi: CartApi by inject()
    private val sharedBasketViewModel: SharedBasketViewModel by inject()
    /**
     * A SupervisorJob means one failed add-to-bag coroutine does not cancel the others; the
     * network calls run on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Null until updateBasePath is called; it is read with orEmpty, so a missing path becomes an
     * empty image prefix.
     */
    private val _basePath = MutableStateFlow<String?>(null)
    override val basePath: StateFlow<String?> = _basePath.asStateFlow()

    private val _gartaTixSuggestions = MutableStateFlow<SuggestionsUIModel?>(null)
    override val gartaTixSuggestions: StateFlow<SuggestionsUIModel?> = _gartaTixSuggestions.asStateFlow()

    /**
     * Replay 1 with one extra slot and DROP_OLDEST means tryEmit never fails, and a collector that
     * subscribes later still receives the most recent request.
     */
    override val productCustomizationScreen: SharedFlow<ProductCustomization> =
        MutableSharedFlow(1, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST)

    private val _hasCurrentBasket = MutableStateFlow(false)
    override val hasCurrentBasket: StateFlow<Boolean> = _hasCurrentBasket.asStateFlow()

    /**
     * Holds each viewed slot id once. The public getter hands out this same list typed read-only,
     * so it reflects later additions.
     */
    private val slotClickEventsSent = mutableListOf<String>()
    override val dySlotClickEventSent: List<String> get() = slotClickEventsSent

    private val _showFailureToBagToast = MutableStateFlow(false)
    override val showFailureToBagToast: StateFlow<Boolean> = _showFailureToBagToast.asStateFlow()

    private val _showAddedToBagToast = MutableStateFlow(false)
    override val showAddedToBagToast: StateFlow<Boolean> = _showAddedToBagToast.asStateFlow()

    override suspend fun getDynamicSuggestions(
        restaurantId: ULong?,
        isCateringMenu: Boolean,
        deliveryMode: DeliveryMode?,
        location: String,
        sendSuggestionEvents: Boolean,
        isLoggedIn: Boolean,
        onError: (Throwable) -> Unit
    ) {
        // The previous response's user and session ids go back to the service; on the first call
        // both are null.
        val previous = _gartaTixSuggestions.value
        restaurantApi.gartaTixSuggestions(
            previous?.dynamicYieldUserId,
            previous?.dynamicYieldSessionId,
            restaurantId,
            isCateringMenu,
            isLoggedIn,
            location
        ).onSuccess { response ->
            val menu = sharedBasketViewModel.menu
            _gartaTixSuggestions.value = SuggestionsUIModel(
                dynamicYieldUserId = response.dynamicYieldUserId.orEmpty(),
                dynamicYieldSessionId = response.dynamicYieldSessionId.orEmpty(),
                personalizedMenuUIModel = response.personalizedMenu.orEmpty().filterNotNull().map { section ->
                    val fromSlots = section.slots.orEmpty().filterNotNull().mapNotNull { slot ->
                        menu?.getProductByChainId(slot.chainProductId)?.also { it.slotId = slot.slotId }
                    }
                    // Only when no slot resolves does the section fall back to its own
                    // RestaurantProduct entries. For example, if three slots all miss the menu,
                    // the section's products are shown instead.
                    val products = fromSlots.ifEmpty {
                        section.products.orEmpty().filterIsInstance<RestaurantProduct>().map { it.toUIModel() }
                    }
                    PersonalizedMenuUIModel(
                        variationId = section.variationId.orEmpty(),
                        decisionId = section.decisionId.orEmpty(),
                        header = section.header.orEmpty(),
                        products = products
                            .filter { deliveryMode == null || !it.unavailableHandoffModes.contains(deliveryMode.value) }
                            .filterAvailableProducts()
                            .filterByCatering(isCateringMenu)
                    )
                }
            )
        }.onFailure(onError)
    }

    override fun updateBasePath(path: String?) {
        _basePath.value = path
    }

    override fun suggestionViewed(product: MenuProductUIModel) {
        // Products without a slot id are ignored, and the containment check keeps each id to a
        // single entry.
        val slotId = product.slotId ?: return
        if (slotId !in slotClickEventsSent) slotClickEventsSent.add(slotId)
    }

    override fun addSelectedProduct(product: MenuProductUIModel, isQuickAdd: Boolean) {
        // Clears any toast left from an earlier add before this tap is handled.
        dismissSnackbar()
        if (!isQuickAdd) {
            (productCustomizationScreen as MutableSharedFlow).tryEmit(
                ProductCustomization(
                    menuProductId = product.id?.intValue(false),
                    productName = product.name.orEmpty(),
                    productImage = product.getProductImageUrl(basePath.value.orEmpty()),
                    productDescription = product.description,
                    isPersonalizedMenu = true,
                )
            )
            // The customisation path stops here and never touches the cart.
            return
        }
        // With no basket, a quick add does nothing and shows no toast.
        val cart = sharedBasketViewModel.basket ?: return
        scope.launch {
            val cartProduct = CartProduct(
                null, product.id, product.chainProductId?.toStringExpanded(), product.name, 1,
                product.cost, product.cost, "", "", "", emptyList(), "suggestion", false
            )
            // mapCatching turns a failed retrieve into a failure, so a failed add or a failed
            // reload both raise the failure toast. On success, the reloaded cart reaches the
            // shared basket before the added toast shows.
            cartApi.addProduct(cart.id, cartProduct, cart.hasCateringMenu, false, "suggestion")
                .mapCatching { cartApi.retrieve(cart.id).getOrThrow() }
                .onSuccess {
                    sharedBasketViewModel.updateCart(it)
                    _showAddedToBagToast.value = true
                }
                .onFailure { _showFailureToBagToast.value = true }
        }
    }

    override fun updateHasCurrentBasket(hasCurrentBasket: Boolean) {
        _hasCurrentBasket.value = hasCurrentBasket
    }

    /**
     * Both flags are reset together, so at most the latest outcome's toast remains.
     */
    override fun dismissSnackbar() {
        _showAddedToBagToast.value = false
        _showFailureToBagToast.value = false
    }
}
