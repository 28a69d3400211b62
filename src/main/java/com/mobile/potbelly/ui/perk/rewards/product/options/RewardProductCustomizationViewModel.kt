/*
 * Drives the screen for customizing a product redeemed as a reward. Route parameters feed two
 * paths: combined with the menu list, they pick the category and menu product, whose name,
 * description, image and analytics are pushed out; and their menu product id triggers an options
 * fetch. The fetched option groups are then reset so only options whose chain id equals
 * `chainProductId` are selected, once each, with the item count fixed at 1. A featured-modifier
 * dialog can stand between the add action and `addProductToBag`, shown at most once per session
 * through a flag shared in `BaseViewModel`.
 */
package com.mobile.potbelly.ui.perk.rewards.product.options

import androidx.lifecycle.SavedStateHandle
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.getProductImageUrl
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.hasUserAddedFeaturedModifier
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.ui.RewardProductCustomization
import com.mobile.potbelly.ui.menu.product.BaseProductCustomizationViewModel
import com.mobile.potbelly.ui.menu.product.toUIModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import com.mobile.potbelly.utils.extensions.getOrDefault
import app.types.PageType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import androidx.navigation.toRoute
import java.time.LocalTime

class RewardProductCustomizationViewModel(savedStateHandle: SavedStateHandle) :
    BaseProductCustomizationViewModel(savedStateHandle) {

    /**
     * If decoding the route from the saved state throws, params starts as null, and every reader
     * below uses null-safe access instead of failing.
     */
    internal val params = MutableStateFlow<RewardProductCustomization?>(runCatching { savedStateHandle.toRoute<RewardProductCustomization>() }.getOrNull())

    /**
     * Seeded from the route so the screen has an image before the menu product resolves; the
     * menuProduct collector later overwrites it.
     */
    private val _productImage = MutableStateFlow(params.value?.productImage.orEmpty())
    val productImage: StateFlow<String> = _productImage.asStateFlow()

    private val _productDescription = MutableStateFlow(params.value?.productDescription.orEmpty())
    val productDescription: StateFlow<String> = _productDescription.asStateFlow()

    private val _showFeaturedDialog = MutableStateFlow(false)
    val showFeaturedDialog = _showFeaturedDialog.asStateFlow()

    // Stores the information necessary for the featured modal
    private val _featuredSectionDialog = MutableStateFlow("")
    val featuredSectionDialog = _featuredSectionDialog.asStateFlow()

    // Stores the information necessary for the featured modal
    private val _featuredModifierHashmap = MutableStateFlow(HashMap<String, Boolean>())
    /**
     * Keys are page numbers as strings with the value true; this class only ever writes page 0,
     * and a "0" key makes onCheckFeaturedAdded skip the dialog.
     */
    val featuredModifierHashmap = _featuredModifierHashmap.asStateFlow()

    /**
     * Recomputed whenever either the menu list or params emits; getCategoryOnMenu may yield null,
     * which the init collector filters out.
     */
    private val menuCategory = combine(
        unfilteredMenuCategoriesList,
        params
    ) { menuCategories: List<CategoryUIModel>, customization: RewardProductCustomization? ->
        getCategoryOnMenu(
            menu = menuCategories,
            menuProductId = customization?.menuProductId,
            menuCategoryId = customization?.menuCategoryId
        )
    }

    /**
     * Falls back to 0 when the key is absent, which fetchProductOptions then compares as the
     * string "0".
     */
    var chainProductId = savedStateHandle.getOrDefault("chainProductId", 0)

    init {
        launchIO {
            menuCategory.filterNotNull().collect { category ->
                updateUpsellDisabled(category)
                updateProductCategoryName(category.name.orEmpty())

                // Product ids are compared through intValue(false) against the route's
                // menuProductId; when nothing matches, updateMenuProduct receives null.
                val menuProduct = category.menuProducts?.firstOrNull {
                    it.id?.intValue(false) == params.value?.menuProductId
                }
                updateMenuProduct(menuProduct)
            }
        }

        getRestaurantInformation()

        // Every non-null options emission starts its own delayed job, so loading is hidden 700 ms
        // after each emission, not just the first.
        launchIO {
            menuProductOptions.filterNotNull().collect {
                // Hide the loading indicator after a short delay
                launchIO {
                    delay(DELAY_REMOVE_LOADING)
                    setIsLoading(false)
                }
            }
        }

        launchIO {
            // Each params value, including ones set by updateParams, resets basketProductId and
            // refetches options; a null menuProductId skips the fetch entirely.
            params.collect {
                basketProductId.value = it?.basketProductId.orEmpty()
                it?.menuProductId?.let { menuProductID ->
                    updateMenuProductId(menuProductID)
                    fetchProductOptions(menuProductId = menuProductID.toLong())
                }
            }
        }

        launchIO {
            menuProduct.collect { menuProduct ->
                menuProduct ?: return@collect
                productChainId = menuProduct.chainProductId
                setProductName(menuProduct.name.orEmpty())
                _productDescription.value = menuProduct.description
                _productImage.value = menuProduct.getProductImageUrl(imagePath.value)
                setIsSimpleProduct(menuProduct.isSimpleProduct)

                // Analytics
                val category = menuCategory.first()
                val restaurant = sharedBasketViewModel.restaurant.value
                val cart = sharedBasketViewModel.sharedCart.value
                PotbellyAnalytics.logDYPageViewInformation(
                    dyPage = PotbellyDYAnalytics.prepareDYPage(
                        "Rewards Product Customization",
                        PageType.PRODUCT,
                        chainProductId = menuProduct.chainProductId?.toStringExpanded()
                    ),
                    isCatering = isCartCatering()
                )

                if (restaurant != null && category != null) {
                    PotbellyAnalytics.logMenuItemEvent(
                        restaurant = restaurant,
                        category = category,
                        product = menuProduct,
                        cart = cart,
                        isPersonalizedMenu = isPersonalizedMenu.value
                    )
                }
            }
        }
        launchIO {
            PotbellyAnalytics.logScreenTrackEvent(
                isLoggedIn = userRepo.isLoggedIn(),
                screenName = "Rewards Product Customization",
                isCatering = isCartCatering()
            )
        }
    }

    /**
     * The failed flag is cleared and loading shown before the request; on success loading stays on
     * until the options collector's delayed job turns it off.
     */
    private suspend fun fetchProductOptions(menuProductId: Long) {
        setFailedToLoadProduct(false)
        setIsLoading(true)
        val result = productRepo.options(
            menuProductId = menuProductId,
            ignoreCache = false,
            isCatering = isCartCatering()
        )

        result.onSuccess { options ->
            val chainOptionId = chainProductId.toString()
            val now = LocalTime.now()
            val newOptions = options.toUIModel(
                now
            )
            rebuildProductForReward(
                chainOptionId = chainOptionId,
                optionsList = newOptions
            )
        }

        // Offline failures relaunch this same fetch. Other failures show the error state, empty
        // the options and hide loading; internet-connection errors are left to the retry path.
        result.onOfflineRetry("rewardProductFetchProductOptions") {
            launchIO {
                fetchProductOptions(menuProductId)
            }
        }.onFailure("fetch product options") { error ->
            if (!error.hasInternetConnectionError()) {
                setFailedToLoadProduct(true)
                updateMenuProductOptions(mutableListOf())
                setIsLoading(false)
            }
        }
    }

    private fun hasUserAddedFeaturedModifier(): Pair<Boolean, String> =
        menuProductOptions.value.hasUserAddedFeaturedModifier()

    /**
     * Example: with chainOptionId "42", a group holding option A (chainId "42") and option B
     * checked with count 2 ends with B unchecked at count 0 and A checked at count 1. Groups with
     * no option matching the chain id pass through unchanged. Options are changed in place, so the
     * mapped list holds the same group objects.
     */
    private fun rebuildProductForReward(
        chainOptionId: String,
        optionsList: List<ProductOptionGroupUIModel>
    ) {

        updateMenuProductItemCount(1)
        val modifiedList = optionsList.map { modifier ->
            if (modifier.options.any { option ->
                    option?.chainId == chainOptionId
                }
            ) {
                // Uncheck every checked option and reset its count
                modifier.options.filter { it?.checked?.value == true }
                    .forEach { checkedItem ->
                        checkedItem?.checked?.value = false
                        checkedItem?.count?.value = 0
                    }

                // Select the options matching the chain item
                modifier.options.filter { it?.chainId == chainOptionId }
                    .forEach { associatedModifier ->
                        associatedModifier?.checked?.value = true
                        associatedModifier?.count?.value = 1
                    }
            }
            modifier
        }
        updateMenuProductOptions(modifiedList.toMutableList())
        setFailedToLoadProduct(false)
    }

    /**
     * The dialog opens only when the first value of the pair is false, page 0 has not been
     * recorded and the session flag is unset; in every other case the product goes straight to the
     * bag.
     */
    fun onCheckFeaturedAdded() {
        val (missingSomething, section: String) = hasUserAddedFeaturedModifier()
        if (!missingSomething &&
            !featuredModifierHashmap.value.containsKey("0") &&
            !BaseViewModel.featureModalAlreadyShownOnSession
        ) {
            updateMissingFeatureDialogInformation(section, 0)
            return
        }

        addProductToBag()
    }

    /**
     * Empties the shared options list when this view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        updateMenuProductOptions(mutableListOf())
    }

    fun onHideToppingsDialog() {
        _showFeaturedDialog.value = false
    }

    /**
     * Continue closes the dialog and adds the product without checking the modifiers again.
     */
    fun onToppingsDialogContinueClicked() {
        onHideToppingsDialog()
        addProductToBag()
    }

    fun updateMissingFeatureDialogInformation(missingSection: String, currentPage: Int) {
        // Store the information necessary to be used on the dialog
        _featuredSectionDialog.value = missingSection
        // Writes the page key into the existing map and reassigns that same map to the flow.
        _featuredModifierHashmap.value = featuredModifierHashmap.value.apply { put(currentPage.toString(), true) }

        // Track that the dialog has been shown on this session
        updateHasFeatureModalAlreadyShownOnSession(true)
        // This companion flag is shared by every BaseViewModel, so onCheckFeaturedAdded skips the
        // dialog for the rest of the session.
        BaseViewModel.featureModalAlreadyShownOnSession = true

        // Record that we have been showed the dialog
        updateHasFeatureModalAlreadyShownOnSession(true)

        _showFeaturedDialog.value = true
    }

    /**
     * Replaces the current params and refreshes the shown product details
     */
    fun updateParams(productCustomization: RewardProductCustomization) {
        // Assigning params restarts the options fetch and the category lookup through the init
        // collectors. The name, description and image set here show at once and are replaced when
        // the new menu product emits.
        params.value = productCustomization
        setProductName(productCustomization.productName.orEmpty())
        _productDescription.value = productCustomization.productDescription.orEmpty()
        _productImage.value = productCustomization.productImage.orEmpty()
    }

    companion object {
        /**
         * Milliseconds to wait after options arrive before hiding the loading indicator.
         */
        const val DELAY_REMOVE_LOADING = 700L
    }
}
