/*
 * Drives the product customization screen, taking its starting values from the navigation route in
 * SavedStateHandle. The params flow is combined with the unfiltered menu categories to find the
 * category, and from it the menu product. Each params emission also fetches the product's options.
 * In the edit flow, those options are then rebuilt from the matching cart product's saved choices.
 * Product emissions fill the name, description, image and analytics state, and the options flow
 * switches loading off after a short delay. Before adding to the bag, a featured modifier check
 * may show a dialog first.
 */
package com.mobile.potbelly.ui.menu.product

import androidx.lifecycle.SavedStateHandle
import com.mobile.potbelly.compose.menu.model.getProductImageUrl
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.hasUserAddedFeaturedModifier
import com.mobile.potbelly.compose.utils.text.removeSpaceAndDash
import com.mobile.potbelly.ui.ProductCustomization
import com.mobile.potbelly.ui.cart.UpsellViewType
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import app.checkout2.CartChoice
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import java.time.LocalTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import androidx.navigation.toRoute
import app.types.PageType

class ProductCustomizationViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseProductCustomizationViewModel(savedStateHandle) {

    /**
     * If toRoute throws, params starts as null and stays null until updateParams sets it. Each new
     * value re-runs the params collector in init and recomputes menuCategory.
     */
    internal val params = MutableStateFlow<ProductCustomization?>(runCatching { savedStateHandle.toRoute<ProductCustomization>() }.getOrNull())

    /**
     * The image, description, edit flag and upsell type start from the route with empty or false
     * fallbacks. The menuProduct collector or updateParams may overwrite the image and description
     * later.
     */
    private val _productImage = MutableStateFlow(params.value?.productImage ?: "")
    val productImage: StateFlow<String> get() = _productImage

    private val _productDescription = MutableStateFlow(params.value?.productDescription ?: "")
    val productDescription: StateFlow<String> get() = _productDescription

    private val _editProduct = MutableStateFlow(params.value?.editProduct ?: false)
    val editProduct: StateFlow<Boolean> get() = _editProduct

    private val _isUpsell = MutableStateFlow(params.value?.isUpsell ?: UpsellViewType.NONE)
    val isUpsell: StateFlow<UpsellViewType> get() = _isUpsell

    private val _showFeaturedDialog = MutableStateFlow(false)
    val showFeaturedDialog: StateFlow<Boolean> get() = _showFeaturedDialog

    private val _featuredSectionDialog = MutableStateFlow("")
    val featuredSectionDialog: StateFlow<String> get() = _featuredSectionDialog

    /**
     * Keys are page numbers written as strings by updateMissingFeatureDialogInformation;
     * onCheckFeaturedAdded only looks for key "0".
     */
    private val _featuredModifierHashmap = MutableStateFlow(hashMapOf<String, Boolean>())
    val featuredModifierHashmap: StateFlow<HashMap<String, Boolean>> get() = _featuredModifierHashmap

    /**
     * Recomputed whenever either the category list or params changes. It can yield null, which is
     * why it is filtered in init and null-checked after first() in the product collector.
     */
    private val menuCategory = combine(unfilteredMenuCategoriesList, params) { it, query ->
        getCategoryOnMenu(
            menu = it,
            menuProductId = query?.menuProductId,
            menuCategoryId = query?.menuCategoryId
        )
    }

    init {
        // Clears the shared category name before any category for this product has been found.
        sharedBasketViewModel.setCategoryName("")
        launchIO {
            // For each category found, the product is matched by comparing its id's
            // intValue(false) with the route's menuProductId. If nothing matches,
            // updateMenuProduct receives null and the product collector ignores it.
            menuCategory.filterNotNull().collect { categoryUI ->
                updateUpsellDisabled(categoryUI)
                setCategory(categoryUI)
                updateProductCategoryName(categoryUI.name ?: "")
                updateMenuProduct(categoryUI.menuProducts?.find { menuProduct ->
                    menuProduct.id?.intValue(false) == params.value?.menuProductId
                })
            }
        }

        getRestaurantInformation()

        launchIO {
            menuProductOptions.filterNotNull().collect {
                // Runs in its own coroutine so the delay does not hold up collection. Each
                // non-null options emission turns loading off 700 ms later.
                launchIO {
                    delay(DELAY_REMOVE_LOADING)
                    setIsLoading(false)
                }
            }
        }

        launchIO {
            // With null params the edit flag becomes false and the basket id empty, and no fetch
            // starts because menuId is null.
            params.collect {
                val isEdit = it?.editProduct ?: false
                val basketId = it?.basketProductId ?: ""
                _editProduct.value = isEdit
                basketProductId.value = basketId
                val menuId = it?.menuProductId?.toLong()
                it?.menuProductId?.let { id ->
                    updateMenuProductId(id)
                }
                menuId?.let {
                    fetchProductOptions(it, isEdit, basketId)
                }
            }
        }

        launchIO {
            // menuCategory.first() suspends until the combine emits once. If that value is null or
            // no restaurant is set, only the page view is logged, not the menu item event.
            menuProduct.collect { product ->
                if (product == null) return@collect
                productChainId = product.chainProductId
                setProductName(product.name ?: "")
                _productDescription.value = product.description
                _productImage.value = product.getProductImageUrl(imagePath.value)
                setIsSimpleProduct(product.isSimpleProduct)
                setProductNoun(product.productNoun)
                val category = menuCategory.first()
                val restaurant = sharedBasketViewModel.restaurant.value
                val cart = sharedBasketViewModel.sharedCart.value
                val dyPage = PotbellyDYAnalytics.prepareDYPage(
                    "Product Customization",
                    type = PageType.PRODUCT,
                    chainProductId = product.chainProductId?.toStringExpanded(),
                )
                PotbellyAnalytics.logDYPageViewInformation(dyPage, isCartCatering())
                if (restaurant != null && category != null) {
                    PotbellyAnalytics.logMenuItemEvent(
                        restaurant = restaurant,
                        category = category,
                        product = product,
                        cart = cart,
                        isPersonalizedMenu = isPersonalizedMenu.value,
                    )
                }
            }
        }

        launchIO {
            PotbellyAnalytics.logScreenTrackEvent(
                isLoggedIn = userRepo.isLoggedIn(),
                screenName = "Product Customization",
                isCatering = isCartCatering()
            )
        }
    }

    /**
     * Loading is switched on before the request. On success it is not cleared here; the options
     * collector in init clears it after DELAY_REMOVE_LOADING.
     */
    private suspend fun fetchProductOptions(menuProductId: Long, isEditFlow: Boolean, basketId: String) {
        setFailedToLoadProduct(false)
        setIsLoading(true)
        // Success either rebuilds selections from the cart (edit flow) or publishes the fetched
        // options as they are.
        productRepo.options(menuProductId, false, isCartCatering()).onSuccess {
            val optionsList = it.toUIModel(LocalTime.now())
            if (isEditFlow) {
                rebuildProductForEdit(basketId, optionsList)
            } else {
                updateMenuOptionsObject(optionsList)
                setFailedToLoadProduct(false)
            }
        }.onFailure("product") {
            // Internet connection errors skip this block, so loading stays on and the screen waits
            // for onOfflineRetry to relaunch the same fetch with the same arguments.
            if (!it.hasInternetConnectionError()) {
                setFailedToLoadProduct(true)
                updateMenuOptionsObject(emptyList())
                setIsLoading(false)
            }
        }.onOfflineRetry("ProductCustomizationFetchProductOptions") {
            launchIO { fetchProductOptions(menuProductId, isEditFlow, basketId) }
        }
    }

    private fun applyChoicesToOptions(
        optionsList: List<ProductOptionGroupUIModel>,
        choices: List<CartChoice>,
    ) {
        // Choices are matched to options by optionId expanded to a string. Choices with no
        // matching option are skipped.
        choices.forEach { choice ->
            optionsList.findOption(choice.optionId.toStringExpanded())?.let { productOptionUIModel ->
                val isLowerCase = productOptionUIModel.name.lowercase()
                    .removeSpaceAndDash()
                    .startsWith("makeitthincut", ignoreCase = true)
                val result = if (isLowerCase) {
                    // The thin-cut option is applied to the parent of its own group when there is one
                    val child = optionsList.findGroup(productOptionUIModel.id)
                    val parent = child?.let { group -> optionsList.findParentGroup(group.id) }
                    (parent ?: child) to (child?.description ?: "")
                } else {
                    val child = optionsList.findGroup(productOptionUIModel.id)
                    child to (child?.description ?: "")
                }
                val (group, description) = result
                // A simple product searches the whole option tree. Otherwise the search is limited
                // to the single resolved group, or to an empty list if no group was found.
                val options = if (isSimpleProduct.value) {
                    optionsList
                } else {
                    listOfNotNull(group)
                }
                updateItemSelectionOnEditFlow(
                    searchGroup = options,
                    option = productOptionUIModel,
                    parentDescription = description,
                    optionsList = optionsList,
                    quantity = choice.quantity
                )
            }
        }
    }

    private fun rebuildProductForEdit(
        basketProductId: String,
        optionsList: List<ProductOptionGroupUIModel>,
    ) {
        // The saved quantity is restored before any parsing, so it applies even when the rebuild
        // falls back to the plain options list.
        originalQuantity = sharedBasketViewModel.getProductQuantity(basketProductId)
        updateMenuProductItemCount(originalQuantity)
        // The basket id is parsed as RestaurantId so it can be compared with cart product ids. An
        // unparsable id falls back to showing the fetched options unchanged.
        val productId = try {
            RestaurantId.parseString(basketProductId)
        } catch (e: Exception) {
            updateMenuOptionsObject(optionsList)
            setFailedToLoadProduct(false)
            return
        }
        // With no cart, or with no cart product matching the id, the fetched options are shown
        // without restored choices.
        val cart = sharedBasketViewModel.sharedCart.value ?: run {
            updateMenuOptionsObject(optionsList)
            setFailedToLoadProduct(false)
            return
        }
        cart.products.find { it.id == productId }?.let { cartProduct ->
            setRecipientText(cartProduct.recipient)
            setSpecialInstructionsText(cartProduct.specialInstructions)
            // Order matters: stale checks are cleared, the saved choices are applied, and only
            // then are defaults filled into groups left empty. Filling defaults earlier would
            // leave them checked beside the restored choices.
            val updatedList = removeAllSelectedOptions(optionsList, cartProduct.choices)
            if (cartProduct.choices.isNotEmpty()) {
                applyChoicesToOptions(updatedList, cartProduct.choices)
            }
            updatedList.selectDefaultOptionsInEmptyGroups()
            updateMenuOptionsObject(updatedList)
            setFailedToLoadProduct(false)
        } ?: run {
            updateMenuOptionsObject(optionsList)
            setFailedToLoadProduct(false)
        }
    }

    // A group holding a chosen option is cleared completely; in any other group only
    // checked options whose name is not among the choices are cleared.
    private fun removeAllSelectedOptions(
        optionsList: List<ProductOptionGroupUIModel>,
        choices: List<CartChoice>,
    ): List<ProductOptionGroupUIModel> {
        // The option tree is walked with an ArrayDeque used as a stack (removeLast/addLast), one
        // list of groups at a time. Every option's nested modifiers are pushed, so the whole depth
        // is visited without recursion. The list is changed in place and the same instance is
        // returned.
        if (optionsList.isNotEmpty()) {
            val choiceIds = choices.map { it.optionId.toStringExpanded() }.toHashSet()
            val tempGroup =
                ArrayDeque<List<ProductOptionGroupUIModel>>().apply { add(optionsList) }
            while (tempGroup.isNotEmpty()) {
                val currentGroup = tempGroup.removeLast()
                currentGroup.forEach { group ->
                    when {
                        // This branch matches by option id; the else branch matches by name. For
                        // example, with choice names {"Cheese"}, a checked "Cheese" in an
                        // unmatched group stays checked, while a checked "Onion" is cleared.
                        group.options.orEmpty().any { op -> op?.id in choiceIds } -> {
                            group.options.orEmpty()
                                .forEach { option ->
                                    option?.let {
                                        if (it.checked.value) {
                                            it.selectOptionAndSetCount(false, 0)
                                        }
                                        if (it.modifiers.isNotEmpty()) {
                                            tempGroup.addLast(it.modifiers)
                                        }
                                    }
                                }
                        }

                        else -> {
                            // The name set is rebuilt for each group that reaches this branch.
                            val choiceNameSet = choices.map { it.name }.toHashSet()
                            group.options.orEmpty().forEach { option ->
                                option?.let {
                                    if (it.checked.value && it.name !in choiceNameSet) {
                                        it.selectOptionAndSetCount(false, 0)
                                    }
                                    if (it.modifiers.isNotEmpty()) {
                                        tempGroup.addLast(it.modifiers)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return optionsList
    }

    /**
     * Uses the same stack walk as removeAllSelectedOptions, applied only to groups where no option
     * is checked.
     */
    private fun List<ProductOptionGroupUIModel>.selectDefaultOptionsInEmptyGroups() {
        if (isNotEmpty()) {
            val tempGroup = ArrayDeque<List<ProductOptionGroupUIModel>>().apply { add(this@selectDefaultOptionsInEmptyGroups) }
            while (tempGroup.isNotEmpty()) {
                tempGroup.removeLast().forEach { group ->
                    if (group.options.orEmpty().none { it?.checked?.value == true }) {
                        group.options.orEmpty()
                            .filterNotNull()
                            .filter { it.isDefault || (it.defaultQuantityMetaData.length > 0 && group.isReadOnly) }
                            .also {
                                if (it.isNotEmpty()) {
                                    it.forEach { option ->
                                        option.selectOptionAndSetCount(
                                            true,
                                            option.getDefaultCountValue(group),
                                            group.maxChoiceQuantityAllowed()
                                        )
                                    }
                                }
                            }
                    }
                    // Modifiers are pushed for every option, whether or not the group was filled
                    // with defaults.
                    group.options.orEmpty().forEach { option ->
                        option?.let {
                            if (it.modifiers.isNotEmpty()) {
                                tempGroup.addLast(it.modifiers)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The product goes straight to the bag if a featured modifier was added, if page "0" is
     * already recorded, or if the modal has shown this session. For example, a first tap without a
     * featured modifier opens the dialog; a second tap finds featureModalAlreadyShownOnSession
     * true and adds the product.
     */
    fun onCheckFeaturedAdded() {
        val (hasUserAdded, missingSection) = hasUserAddedFeaturedModifier()
        val canAdd = hasUserAdded.or(featuredModifierHashmap.value.contains("0")) || featureModalAlreadyShownOnSession

        if (!canAdd) updateMissingFeatureDialogInformation(missingSection, 0) else addProductToBag(_isUpsell.value)
    }

    private fun hasUserAddedFeaturedModifier(): Pair<Boolean, String> {
        return menuProductOptions.value.hasUserAddedFeaturedModifier()
    }

    /**
     * The map entry is written into the existing HashMap instance, which is then reassigned. The
     * session flag is set both through updateHasFeatureModalAlreadyShownOnSession and on the local
     * field before the dialog is shown.
     */
    fun updateMissingFeatureDialogInformation(missingSection: String, currentPage: Int) {
        _featuredSectionDialog.value = missingSection
        val currentMap = featuredModifierHashmap.value
        currentMap[currentPage.toString()] = true
        _featuredModifierHashmap.value = currentMap
        updateHasFeatureModalAlreadyShownOnSession(true)
        featureModalAlreadyShownOnSession = true
        _showFeaturedDialog.value = true
    }

    fun onHideToppingsDialog() {
        _showFeaturedDialog.value = false
    }

    /**
     * Continue closes the dialog and adds the product without re-checking featured modifiers.
     */
    fun onToppingsDialogContinueClicked() {
        onHideToppingsDialog()
        addProductToBag(_isUpsell.value)
    }

    fun retryClicked() {
        // Retries with the current menuProductId, edit flag and basket id, so it repeats the last
        // fetch made through params.
        launchIO { fetchProductOptions(menuProductId.value.toLong(), _editProduct.value, basketProductId.value) }
    }

    fun updateProductToBag() {
        launchIO {
            // The cart product update runs inside isLoading.wrapIndicator.
            isLoading.wrapIndicator {
                updateProduct(getCartProduct())
            }
        }
    }

    fun updateParams(productCustomization: ProductCustomization) {
        // Setting params starts a new options fetch and category lookup. The display fields are
        // filled from the route at once so they show before the product loads.
        params.value = productCustomization
        setProductName(productCustomization.productName ?: "")
        _productDescription.value = productCustomization.productDescription ?: ""
        _productImage.value = productCustomization.productImage ?: ""
    }

    override fun onCleared() {
        super.onCleared()
        // The options are emptied after the base class's own cleanup.
        updateMenuOptionsObject(emptyList())
    }

    companion object {
        /**
         * Delay in milliseconds between an options emission and switching loading off.
         */
        const val DELAY_REMOVE_LOADING = 700L
    }
}
