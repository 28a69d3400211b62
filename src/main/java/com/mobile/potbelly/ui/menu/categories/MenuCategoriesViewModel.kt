/*
 * Drives the menu categories screen on top of BaseMenuViewModel. In init it reads navigation
 * arguments from the SavedStateHandle and stores them as deeplink arguments. It later matches
 * those arguments against the fetched menu and turns them into navigation events. Analytics are
 * logged whenever the category list or the catering flag changes. handleMenuResponse and
 * navigateOnCartCreated are hooks called from the base class, and the UI gets navigation from the
 * two event streams declared here.
 */
package com.mobile.potbelly.ui.menu.categories

import app.billing.OrderTimePreference
import app.types.PageType
import androidx.lifecycle.SavedStateHandle
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.getCategoryNames
import com.mobile.potbelly.ui.MenuCategories
import com.mobile.potbelly.ui.menu.BaseMenuViewModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import com.mobile.potbelly.utils.analytics.extensions.toCategoryItems
import com.mobile.potbelly.utils.extensions.getOrDefault
import app.checkout2.Cart2
import app.checkout2.DeliveryMode
import kotlinx.coroutines.delay
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/* ktlint-disable no-empty-first-line-in-class-body*/
class MenuCategoriesViewModel(savedStateHandle: SavedStateHandle) :
    BaseMenuViewModel(savedStateHandle) {

    /**
     * Pending deeplink arguments are replayed on every menu response before analytics. A null or
     * empty list skips only the analytics, not the deeplink handling.
     */
    override suspend fun handleMenuResponse(categoriesList: List<CategoryUIModel>?) {
        (deeplinkArgs.value as MenuCategories?)?.let {
            processDeeplinkArgs(it)
        }

        //Analytics
        categoriesList?.takeIf { it.isNotEmpty() }?.let { categoriesList ->
            launchIO {
                // Runs on the IO scope, so the cart and restaurant values are read when the
                // coroutine runs, not when the response arrived.
                PotbellyAnalytics.logViewCategoryListEvent(
                    categories = categoriesList.toCategoryItems(),
                    cart = sharedBasketViewModel.sharedCart.value,
                    restaurant = sharedBasketViewModel.restaurant.value
                )
            }
        }
    }

    /**
     * Deeplinks
     */
    val launchMenuPagerScreen = event<String>()
    /**
     * Carries the category id together with the product, so the product screen knows which
     * category it belongs to.
     */
    val launchMenuProductScreen = event<Pair<String, MenuProductUIModel>>()

    init {
        // An empty default means no toast. A non-empty value is the text handed to
        // showProductUnavailableToast.
        val productPreviousBackStackEntry = savedStateHandle.getOrDefault<String>(
            "errorAddedProduct",
            ""
        )
        if (productPreviousBackStackEntry.isNotEmpty()) {
            showProductUnavailableToast(productPreviousBackStackEntry)
        }

        // Missing keys fall back to empty strings or false, so a MenuCategories value is always
        // set, even when the screen is opened without a deeplink.
        val productName = savedStateHandle.getOrDefault("productName", "")
        val categoryName = savedStateHandle.getOrDefault("categoryName", "")
        val shouldCreateBasket = savedStateHandle.getOrDefault("shouldCreateBasket", false)
        val externalReference = savedStateHandle.getOrDefault("externalReference", "")
        setDeeplinkArgs(
            MenuCategories(
                categoryName = categoryName,
                productName = productName,
                externalReference = externalReference,
                shouldCreateBasket = shouldCreateBasket
            )
        )
        // A shop named by its reference is looked up at once: the first menu fetch, started before
        // these arguments were set, may already have answered.
        if (externalReference.isNotEmpty()) processDeeplinkArgs(deeplinkArgs.value as MenuCategories)
        // Collects for as long as the view model's scope lives, so a page view is logged on each
        // non-empty emission. The title follows the catering flag at that moment.
        launchIO {
            menuCategoriesList.collect { categoriesList ->
                if (categoriesList.isNotEmpty()) {
                    PotbellyAnalytics.logDYPageViewInformation(
                        dyPage = PotbellyDYAnalytics.prepareDYPage(
                            title = if (isCateringMenu.value) "Catering Menu" else "Menu",
                            type = PageType.CATEGORY,
                            categories = categoriesList.getCategoryNames()
                        ),
                        isCatering = isCartCatering()
                    )
                }
            }
        }
        // Logs a screen track event on every emission of the catering flag. The two branches
        // differ only in the screen name.
        launchIO {
            isCateringMenu.collect { isCateringMenu ->
                if (!isCateringMenu)
                    PotbellyAnalytics.logScreenTrackEvent(
                        userRepo.isLoggedIn(),
                        "Menu",
                        isCatering = isCartCatering()
                    )
                else
                    PotbellyAnalytics.logScreenTrackEvent(
                        userRepo.isLoggedIn(),
                        "Catering Menu",
                        isCatering = isCartCatering(),
                    )
            }
        }
    }

    /**
     * The restaurant lookup is launched on IO and is not awaited. updateCateringInformation and
     * fetchMenuCategories may run before it finishes.
     */
    override fun navigateOnCartCreated(cart: Cart2) {
        log.d {
            "on cart created ${
                cart.vendorId
            }"
        }
        launchIO {
            sharedBasketViewModel.retrieveOngoingOrderRestaurantInformation(
                restaurantId = cart.vendorId,
                isCatering = cart.hasCateringMenu
            )
        }
        updateCateringInformation(cart.hasCateringMenu)
        fetchMenuCategories()
    }

    /**
     * The delivery mode is ignored: every handoff change shows the remove-items dialog.
     */
    override fun showChangeHandoffDialog(deliveryMode: DeliveryMode) {
        setShowRemoveItemsDialog(true)
    }

    override fun showTransferCartNewDialog() {

    }

    override fun showClearCartCateringDialog(currentIsCatering: Boolean) {

    }

    override fun navigateToDeeplinkScreen(
        menuCategory: CategoryUIModel?,
        menuProduct: MenuProductUIModel?
    ) {
        // Deeplink arguments are cleared before branching, so later menu responses do not navigate
        // to the same target again.
        log.d { "args: ${menuCategory?.id}, ${menuProduct?.id}" }
        // reset link args
        setDeeplinkArgs(null)

        // A product without a category matches no branch, so nothing happens except that the
        // arguments have already been cleared.
        when {
            menuCategory == null && menuProduct == null -> {
                // no deeplink target: clear the category name
                sharedBasketViewModel.setCategoryName("")
                return
            }

            menuCategory != null && menuProduct == null -> {
                // Waits 400 ms, then sets the shared category name before emitting, so the pager
                // screen can read the name when it opens.
                launchIO {
                    // brief delay before navigating
                    delay(400)
                    sharedBasketViewModel.setCategoryName(menuCategory.name ?: "")
                    tryEmit(launchMenuPagerScreen, menuCategory.id)
                }
            }

            menuCategory != null && menuProduct != null -> {
                launchIO {
                    // brief delay before navigating
                    delay(400)
                    sharedBasketViewModel.setCategoryName(menuCategory.name ?: "")
                    tryEmit(
                        launchMenuProductScreen,
                        Pair(menuCategory.id, menuProduct)
                    )
                }
            }
        }
    }

    fun onCategoryClicked(id: String) {
        // Searches only the list currently held. An unknown id is logged and causes neither a name
        // change nor navigation.
        val category = menuCategoriesList.value.firstOrNull { category -> category.id == id }

        log.d {
            "category: ${category?.name ?: "Could not find id: $id"}"
        }
        category?.let {
            sharedBasketViewModel.setCategoryName(it.name ?: "")
            tryEmit(launchMenuPagerScreen, id)
        }
    }

    /**
     * Always passes pickup and ASAP together with the current category list, whatever mode the
     * cart itself uses.
     */
    fun removeAllInvalidProducts(restaurantId: RestaurantId) {
        removeAllInvalidProductsFromBasket(
            restaurantId = restaurantId,
            deliveryMode = DeliveryMode.PICKUP,
            timeMode = OrderTimePreference.ASAP,
            categoryMenuList = menuCategoriesList.value
        )
    }

    override fun onRecentFavoritesAddedToBag() {}

    override fun onRecentFavoritesFailedToAddToBag() {}
}
