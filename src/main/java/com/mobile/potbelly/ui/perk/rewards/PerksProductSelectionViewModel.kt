/*
 * Loads the reward's details and the bag's menu at creation, then uses the rewards validation to
 * decide where the user goes. The reward's details come from the stored loyalty card's qualifying
 * rewards. The products come from matching the chain product ids of the validation's missing
 * required items against every menu category. If the bag already has the item, or no product fits,
 * the user goes back to the bag; exactly one product is picked automatically; two or more are
 * listed for a tap. A picked product is either added to the bag and the bag re-read, or sent on to
 * the customization route.
 */
package com.mobile.potbelly.ui.perk.rewards

import androidx.lifecycle.SavedStateHandle
import app.checkout2.CartProduct
import app.sale.RequiredItem
import app.sale.RequiredItemDetails
import app.service.api.CartApi
import app.service.api.RestaurantApi
import app.service.api.StorageApi
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.mobile.potbelly.compose.menu.model.getProductImageUrl
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.ui.RewardProductCustomization
import com.mobile.potbelly.ui.Route
import com.mobile.potbelly.ui.menu.categories.toUIModel
import com.mobile.potbelly.ui.perk.RedeemParameters
import com.mobile.potbelly.utils.extensions.getOrDefault
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.inject
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Picks the product a perks reward (the route's perks code) is redeemed on: the reward's label,
 * expiry and image from the card's wallet, and the menu products the reward asks for in the bag.
 * A quick-add product goes straight into the bag; one with options opens the reward's
 * customization first.
 */
class PerksProductSelectionViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val cartRepo: CartApi by inject()
    private val restaurantRepo: RestaurantApi by inject()
    /**
     * Used here only to read the stored loyalty card number in loadReward.
     */
    private val authTokenRepo: StorageApi by inject()

    /**
     * Identifies the reward. It selects the reward among the qualifying ones, is sent to the
     * rewards validation, and is carried by every navigation out of this screen.
     */
    private val perksCode: String = savedStateHandle.getOrDefault("perksCode", "")

    /** Where the redeem began; the route sets it on each composition. */
    var perksMethodOrigin: String = savedStateHandle.getOrDefault("perksMethodOrigin", "")

    /**
     * Kept so the product list and image URLs come from the same menu. It is null when the menu
     * request fails, so no product matches and the screen moves on to the bag.
     */
    private var menu: MenuUIModel? = null

    private val _rewardLabel = MutableStateFlow("")
    val rewardLabel: StateFlow<String> = _rewardLabel.asStateFlow()

    private val _expirationDate = MutableStateFlow("")
    val expirationDate: StateFlow<String> = _expirationDate.asStateFlow()

    private val _rewardImageUrl = MutableStateFlow("")
    val rewardImageUrl: StateFlow<String> = _rewardImageUrl.asStateFlow()

    private val _products = MutableStateFlow<ImmutableList<MenuProductUIModel>>(persistentListOf())
    val products: StateFlow<ImmutableList<MenuProductUIModel>> = _products.asStateFlow()

    /**
     * Starts at 0 and changes only through onSelectedProductIndex; nothing here checks it against
     * the size of products.
     */
    private val _selectedProductIndex = MutableStateFlow(0)
    val selectedProductIndex: StateFlow<Int> = _selectedProductIndex.asStateFlow()

    /** The menu's base image path the product images are read under. */
    private val _imagePath = MutableStateFlow("")
    val imagePath: StateFlow<String> = _imagePath.asStateFlow()

    private val _loadingIndicator = MutableStateFlow(false)
    val loadingIndicator: StateFlow<Boolean> = _loadingIndicator.asStateFlow()

    /** Null until known; true when the bag already holds the item the reward is for. */
    private val _alreadyAddedItemInCart = MutableStateFlow<Boolean?>(null)
    val alreadyAddedItemInCart: StateFlow<Boolean?> = _alreadyAddedItemInCart.asStateFlow()

    private val _errorState = MutableStateFlow(false)
    val errorState: StateFlow<Boolean> = _errorState.asStateFlow()

    /** The bag, with the redeem's origin, when the reward needs no product picked. */
    val navigateToCartScreen = event<RedeemParameters>()

    /** The bag, when it already holds the reward's item. */
    val navigateToBasket = event()

    /** The bag, once the picked product was added to it. */
    val cartScreen = event()

    /**
     * Raised by the close button.
     */
    val previousScreen = event()

    /**
     * Raised together with errorState when validation or adding the product fails.
     */
    val previousScreenWithError = event()

    val rewardProductCustomizationScreen = event<Route>()

    /**
     * Both loads start at creation and run independently, so the reward's label may arrive before
     * or after the products.
     */
    init {
        loadReward()
        loadProducts()
    }

    private fun loadReward() {
        launchIO {
            val card = authTokenRepo.fetchPaytronixCard()
            // With no stored card no rewards can be requested, and the label, expiry and image
            // stay empty.
            if (card.isEmpty()) return@launchIO
            // Only the first reward whose perks code equals this screen's is used; if none
            // matches, the fields stay as they were.
            userRepo.qualifyingRewards(card).onSuccess { rewards ->
                rewards.firstOrNull { it.perksCode == perksCode }?.let { reward ->
                    _rewardLabel.value = reward.label.orEmpty()
                    _expirationDate.value = reward.expirationDate.orEmpty()
                    _rewardImageUrl.value = reward.displayName
                }
            }.onFailure("perks product selection reward") { }
        }
    }

    private fun loadProducts() {
        // With no bag there is nothing to validate against. The screen goes to the bag route at
        // once, before any loading starts.
        val cart = sharedBasketViewModel.basket
        if (cart == null) {
            tryEmit(navigateToCartScreen, RedeemParameters(perksCode = perksCode, method = perksMethodOrigin))
            return
        }
        launchIO {
            _loadingIndicator.value = true
            // The menu is fetched before validation, so the products and image path are ready when
            // the validation result is read. A failed fetch gives null rather than an error.
            menu = restaurantRepo.menu(cart.vendorId.ulongValue(), cart.hasCateringMenu, null).getOrNull()?.toUIModel()?.menu
            _imagePath.value = menu?.imagePath.orEmpty()
            cartRepo.validateRewards(cart.id, perksCode, false, cart.hasCateringMenu).onSuccess { validation ->
                val details = validation.details
                // A non-null list of satisfied items, even an empty one, counts as the reward's
                // item already being in the bag; the product list is then never filled.
                if (details?.satisfiedRequiredItems != null) {
                    _alreadyAddedItemInCart.value = true
                    trigger(navigateToBasket)
                    return@onSuccess
                }
                // Merges the chain ids of every missing required item into one set. For example,
                // items listing {5, 7} and {7} give {5, 7}; entries that are not
                // RequiredItemDetails add nothing.
                val chainIds = details?.missingRequiredItems.orEmpty().flatMap { it.productChainIds() }.toSet()
                val rewardProducts = menu?.categories.orEmpty()
                    .flatMap { it.menuProducts.orEmpty() }
                    .filter { it.chainProductId in chainIds }
                    .distinctBy { it.chainProductId }
                // Published before the size check, so with two or more products the list is
                // already shown when the user taps.
                _products.value = rewardProducts.toImmutableList()
                // Zero products means there is nothing to pick, so the user goes on to the bag.
                // One product is handled as if tapped. Two or more wait for the user's tap.
                when (rewardProducts.size) {
                    0 -> tryEmit(navigateToCartScreen, RedeemParameters(perksCode = perksCode, method = perksMethodOrigin))
                    1 -> onClickAddToBasket(rewardProducts.first())
                }
            }.onFailure("perks product selection") {
                // Validation failed, so the screen shows its error state and leaves.
                _errorState.value = true
                trigger(previousScreenWithError)
            }
            // Reached after either the success or the failure handler.
            _loadingIndicator.value = false
        }
    }

    /**
     * Takes the chain product id of each detailed item listed by one required item.
     */
    private fun RequiredItem.productChainIds(): List<RestaurantId> =
        items.filterIsInstance<RequiredItemDetails>().map { it.productChainId }

    fun onSelectedProductIndex(index: Int) {
        _selectedProductIndex.value = index
    }

    fun onClickClose() {
        trigger(previousScreen)
    }

    /**
     * A product that isn't quick-add is not added here. It opens the customization route, carrying
     * the reward's code and origin so that screen can complete the redeem. Ids are converted to
     * Int with exactness not required.
     */
    fun onClickAddToBasket(product: MenuProductUIModel) {
        if (!product.isQuickAdd) {
            tryEmit(
                rewardProductCustomizationScreen,
                RewardProductCustomization(
                    menuProductId = product.id?.intValue(false),
                    productName = product.name,
                    productImage = product.getProductImageUrl(imagePath.value),
                    productDescription = product.description,
                    chainProductId = product.chainProductId?.intValue(false),
                    perksCode = perksCode,
                    originPerksMethod = perksMethodOrigin,
                ),
            )
            return
        }
        // The bag id is read at tap time, before the coroutine starts.
        val basketId = getBasketId()
        launchIO {
            _loadingIndicator.value = true
            // One unit at the menu price with no choices or instructions, since a quick-add
            // product needs none.
            val cartProduct = CartProduct(
                id = null,
                productId = product.id,
                chainProductId = product.chainProductId?.toStringExpanded(),
                name = product.name,
                quantity = 1,
                baseCost = product.cost,
                totalCost = product.cost,
                specialInstructions = "",
                customData = "",
                recipient = "",
                choices = emptyList(),
                source = null,
                isUpsell = false,
            )
            // After adding, the bag is fetched again so the shared basket gets the server's
            // version. A failure in either the add or the fetch goes to the same error handler.
            cartRepo.addProduct(basketId, cartProduct, isCartCatering(), false, null)
                .mapCatching { cartRepo.retrieve(basketId).getOrThrow() }
                .onSuccess { cart ->
                    sharedBasketViewModel.updateCart(cart)
                    trigger(cartScreen)
                }.onFailure("perks product selection add") {
                    _errorState.value = true
                    trigger(previousScreenWithError)
                }
            // Cleared whether the add succeeded or failed.
            _loadingIndicator.value = false
        }
    }
}
