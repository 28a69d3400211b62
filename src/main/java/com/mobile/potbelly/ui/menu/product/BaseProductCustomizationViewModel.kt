/*
 * Holds the state behind a product customization screen and turns it into cart requests.
 * Saved-state arguments seed the product id, basket product id, name and personalization flag, and
 * private MutableStateFlows are exposed read-only for the UI. Every option tap goes through
 * selectOption or updateQuantitySelection with updateOptionSelected as the callback. That callback
 * changes the held option groups in place and then republishes them through
 * updateMenuOptionsObject. Adding or updating snapshots the flows with getCartProduct, picks the
 * batch or single cart call, stores the returned basket in the shared cart, logs analytics and
 * emits a navigation event; failures raise a snackbar flag, and an offline-retry block relaunches
 * the same call.
 */
package com.mobile.potbelly.ui.menu.product

import androidx.lifecycle.SavedStateHandle

import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.product.ComboPagePositionData
import com.mobile.potbelly.compose.menu.product.DressingChangeDialog
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.menu.product.RestaurantSpecialInstructionModel
import com.mobile.potbelly.compose.menu.product.calculateOptionsPrice
import com.mobile.potbelly.compose.menu.product.getFirstCheckedModifiers
import com.mobile.potbelly.compose.menu.product.getModifierWithParentDressing
import com.mobile.potbelly.compose.menu.product.getOptionDescriptionForPage
import com.mobile.potbelly.compose.menu.product.toProductChoiceList
import com.mobile.potbelly.compose.utils.text.removeSpaceAndDash
import com.mobile.potbelly.domain.utils.device.DeviceUtils
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.ui.cart.UpsellViewType
import com.mobile.potbelly.ui.menu.MenuDelegate
import com.mobile.potbelly.ui.menu.MenuDelegateImpl
import com.mobile.potbelly.ui.menu.toCartUIModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import com.mobile.potbelly.utils.extensions.getOrDefault

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

import org.koin.core.component.inject

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

import app.checkout2.Cart2 as Cart
import app.checkout2.CartProduct

import app.catalog.Restaurant

import app.service.api.CartApi
import app.service.api.OptionsApi
import app.service.api.RestaurantApi

import store.EncryptedDataStore


import com.mobile.potbelly.ui.order.isCatering

/**
 * Open base class whose cart, option and analytics logic comes from this class, with MenuDelegate
 * and ProductCustomizationDelegate members supplied by the two delegate objects; subclasses can
 * override isRewardGuided.
 */
open class BaseProductCustomizationViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel(), MenuDelegate by MenuDelegateImpl(),
    ProductCustomizationDelegate by ProductCustomizationImp() {
    open val isRewardGuided: Boolean = false
    val cartRepo by inject<CartApi>()
    val productRepo by inject<OptionsApi>()
    val restaurantRepo by inject<RestaurantApi>()
    internal val deviceUtils by inject<DeviceUtils>()
    val preferences by inject<EncryptedDataStore>()

    /**
     * Passed to createCartProduct as an expanded decimal string, and as null while unset.
     */
    var productChainId: RestaurantId? = null
    var originalQuantity: Int = 0

    val navigateToBasket = event<ProductAddedModel>()
    val navigateToCartScreen = event<ProductAddedOffer>()
    val newNavigateToCartScreen = event<Any>()
    val navigateToMenu = event<Any>()
    val closeScreen = event<Any>()
    /**
     * Used as the analytics modal name for non-BAG upsell adds; nothing in this class resets it
     * between adds.
     */
    var itemNameAdded = ""
    /**
     * Only the edit path reads it: updateProduct parses it with RestaurantId.parseString as the id
     * of the product already in the basket.
     */
    val basketProductId = MutableStateFlow(
        savedStateHandle.getOrDefault("basketProductId", "")
    )

    /**
     * Defaults to 0 when the argument is absent; getCartProduct sends it to the cart as a string.
     */
    var menuProductId = MutableStateFlow(
        savedStateHandle.getOrDefault("menuProductId", 0)
    )
    private val _productName = MutableStateFlow(savedStateHandle.getOrDefault("productName", ""))
    val productName = _productName.asStateFlow()

    private val _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading.asStateFlow()

    /**
     * Read once at construction from the shared cart; a null cart gives false, and no code in this
     * class refreshes it later.
     */
    private val _isCateringOrder = MutableStateFlow(sharedBasketViewModel.sharedCart.value?.isCatering == true)
    val isCateringOrder = _isCateringOrder.asStateFlow()

    private val _isSimpleProduct = MutableStateFlow(true)
    val isSimpleProduct = _isSimpleProduct.asStateFlow()

    private val _productNoun = MutableStateFlow("")
    val productNoun = _productNoun.asStateFlow()

    /**
     * onAddClick and onSubtractClick keep this between 1 and MENU_PRODUCT_MAX, but
     * updateMenuProductItemCount writes its argument without clamping.
     */
    private val _menuProductItemCount = MutableStateFlow(1)
    val menuProductItemCount = _menuProductItemCount.asStateFlow()

    /**
     * Written by both setRecipientText and updateReceiptText; getCartProduct reads it as the
     * recipient text.
     */
    private val _receptText = MutableStateFlow("")
    val recipientText = _receptText.asStateFlow()

    private val _specialInstruction = MutableStateFlow("")
    val specialInstructionsText = _specialInstruction.asStateFlow()

    private val _category = MutableStateFlow<CategoryUIModel?>(null)
    val category = _category.asStateFlow()

    internal val _restaurant = MutableStateFlow<RestaurantSpecialInstructionModel?>(null)
    val restaurant = _restaurant.asStateFlow()

    /**
     * currentPage indexes the option groups. processItemSelection treats any page at or past the
     * group count as "all groups", and the combo page updaters treat a page equal to that count as
     * the end.
     */
    private val _comboCurrentPage =
        MutableStateFlow(ComboPagePositionData())
    val comboCurrentPage = _comboCurrentPage.asStateFlow()

    private val _isReviewEdit = MutableStateFlow(false)
    val isReviewEdit = _isReviewEdit.asStateFlow()

    private val _isReviewEditOnce = MutableStateFlow(false)
    val isReviewEditOnce = _isReviewEditOnce.asStateFlow()

    /**
     * Stays -1 until a review edit stores its position; it is reset to 0 whenever the page reaches
     * the option count.
     */
    private val _isNewBeginningPosition = MutableStateFlow(-1)
    val isNewBeginningPosition = _isNewBeginningPosition.asStateFlow()

    private val _upsellDisabled = MutableStateFlow(false)
    val upsellDisabled = _upsellDisabled.asStateFlow()

    private val _showFailureToAddToBagSnackbar = MutableStateFlow(false)
    val showFailureToAddToBagSnackbar = _showFailureToAddToBagSnackbar.asStateFlow()

    private val _failedToLoadProduct = MutableStateFlow(false)
    val failedToLoadProduct = _failedToLoadProduct.asStateFlow()

    private val _hasFeatureModalAlreadyShownOnSession = MutableStateFlow(
        featureModalAlreadyShownOnSession
    )
    val hasFeatureModalAlreadyShownOnSession =
        _hasFeatureModalAlreadyShownOnSession.asStateFlow()

    /**
     * Sampled at construction and re-read by updateAccessibilityOnResume.
     */
    private val _hasTalkbackEnabled = MutableStateFlow(deviceUtils.isTalkbackEnabled())
    val hasTalkbackEnabled = _hasTalkbackEnabled.asStateFlow()

    /**
     * Starts hidden; the two updateShowDressing* methods replace the whole value rather than
     * changing fields.
     */
    private val _showDressingChangeDialog =
        MutableStateFlow(DressingChangeDialog(false))
    val showDressingChangeDialog = _showDressingChangeDialog.asStateFlow()

    private val _isPersonalizedMenu =
        MutableStateFlow(savedStateHandle.getOrDefault("isPersonalizedMenu", false))
    val isPersonalizedMenu = _isPersonalizedMenu.asStateFlow()

    private val _menuProduct = MutableStateFlow<MenuProductUIModel?>(null)
    val menuProduct = _menuProduct.asStateFlow()

    internal val _loadingIndicator = MutableStateFlow(false)
    val loadingIndicator = _loadingIndicator.asStateFlow()

    private val _productCategory = MutableStateFlow("")
    val productCategory = _productCategory.asStateFlow()

    fun setProductName(name: String) {
        _productName.value = name
    }

    fun setIsSimpleProduct(isSimple: Boolean) {
        _isSimpleProduct.value = isSimple
    }

    fun setProductNoun(noun: String) {
        _productNoun.value = noun
    }

    fun setCategory(cat: CategoryUIModel?) {
        _category.value = cat
    }

    fun setIsLoading(loading: Boolean) {
        _isLoading.value = loading
    }

    fun setFailedToLoadProduct(failed: Boolean) {
        _failedToLoadProduct.value = failed
    }

    fun updateUpsellDisabled(menu: CategoryUIModel) {
        // Once the upsell modal has been shown this session, upsells stay disabled whatever the
        // category says; otherwise the category's own disableUpsells decides.
        _upsellDisabled.value = if (hasUpsellModalBeenShowThisSession) true else menu.disableUpsells()
    }

    fun showFailureToAddToast(show: Boolean) {
        _showFailureToAddToBagSnackbar.value = show
    }

    fun updateHasFeatureModalAlreadyShownOnSession(show: Boolean) {
        _hasFeatureModalAlreadyShownOnSession.value = show
    }

    fun setRecipientText(text: String) {
        _receptText.value = text
    }

    fun setSpecialInstructionsText(text: String) {
        _specialInstruction.value = text
    }

    fun getProductId(): Int = menuProductId.value

    /**
     * Picks the category that should own the product. A blank category id searches by product id,
     * comparing each product id through intValue(false). For example, with menu [A{3}, B{7}],
     * product 7 and no category id, the result is B. An explicit id that names a category such as
     * "Lunch Upsell" is swapped for B as well. Returns null for an empty menu or when nothing
     * matches.
     */
    fun getCategoryOnMenu(
        menu: List<CategoryUIModel>,
        menuProductId: Int?,
        menuCategoryId: String?
    ): CategoryUIModel? {
        if (menu.isEmpty()) return null
        val containsProduct = { category: CategoryUIModel ->
            category.menuProducts?.any { it.id?.intValue(false) == menuProductId } == true
        }
        val category = if (menuCategoryId.orEmpty().isEmpty()) {
            menu.firstOrNull(containsProduct)
        } else {
            menu.firstOrNull { it.id == menuCategoryId }
        }
        // An upsell category is replaced by the first category that lists the product
        if (category?.name?.contains("upsell", ignoreCase = true) == true) {
            return menu.firstOrNull(containsProduct)
        }
        return category
    }

    /**
     * Applies a tap to every option with the same name that sits in a group belonging to the
     * tapped parent. It returns those options together with the raw parent description, which
     * updateOptionSelected uses for removals and empty-group checks.
     */
    private fun processItemSelection(
        list: List<ProductOptionGroupUIModel>,
        option: ProductOptionsUIModel,
        parentGroup: ProductOptionGroupUIModel?,
        isSelected: Boolean,
        quantity: Int,
        isSectionIncluded: Boolean
    ): Pair<List<ProductOptionsUIModel>, String> {
        // Narrows where same-named options are searched. A simple product, or a page past the last
        // group, searches every group. A modifier page searches the first checked modifiers of
        // that page's options and falls back to the whole list if there are none. Any other page
        // searches only its own group.
        val tempList = if (isSimpleProduct.value || comboCurrentPage.value.currentPage >= list.size) {
            list
        } else if (comboCurrentPage.value.isModifier) {
            val description = list.getOrNull(comboCurrentPage.value.currentPage)?.options
            description?.getFirstCheckedModifiers()?.ifEmpty {
                list
            } ?: list
        } else {
            list.getOrNull(comboCurrentPage.value.currentPage)?.let { listOf(it) } ?: list
        }

        val selectedOptions = tempList.getOptionsByName(option.name)
        // Both this and each group's description are passed through removeSpaceAndDash before the
        // prefix test, so differences in spacing and dashes do not block a match.
        val selectedOptionDescription = parentGroup?.description.orEmpty().removeSpaceAndDash()

        selectedOptions.forEach { selectedOption ->
            val modifierGroup = list.findGroup(selectedOption.id)
            modifierGroup?.apply {
                val parentModifierName = description.removeSpaceAndDash()
                // A same-named option is changed only when the tapped parent's normalized
                // description starts with its own group's description, ignoring case; this keeps a
                // same-named option under an unrelated group untouched.
                if (selectedOptionDescription.startsWith(parentModifierName, ignoreCase = true)) {
                    // A missing or non-numeric maxChoiceQuantity counts as 1. finalQuantity is the
                    // smaller of max and quantity: max 2 with quantity 5 gives 2, and max 3 with
                    // quantity 1 gives 1.
                    val maxQuantity = maxChoiceQuantity?.toIntOrNull() ?: 1
                    val finalQuantity = maxQuantity.takeIf { it < quantity } ?: quantity
                    updateOptionSelected(selectedOption, isSelected, finalQuantity, isSectionIncluded)
                }
            }
        }

        return Pair(selectedOptions, parentGroup?.description.orEmpty())
    }

    /**
     * For each removed name, clears matching options whose parent description matches (count 0).
     * It then deselects siblings when the group demands it and lets the group fall back to its
     * default so that it never ends up empty.
     */
    private fun processRemovedItems(
        list: List<ProductOptionGroupUIModel>,
        removedItemNames: List<String>,
        option: ProductOptionsUIModel,
        isSectionIncluded: Boolean,
        selectedOptionDescription: String
    ) {
        removedItemNames.forEach { itemName ->
            val itemsExcluded = list.getOptionsByNameWithMatchingParentDescription(itemName, selectedOptionDescription)
            itemsExcluded.forEach { itemExcluded ->
                list.findGroup(itemExcluded.id)?.apply {
                    updateOptionSelected(itemExcluded, false, 0, isSectionIncluded)
                    deselectOtherOptions(this, removedItemNames, option)
                    preventOptionGroupBeingEmptyAndSelectDefault(false, 0, itemExcluded)
                }
            }
        }
    }


    /**
     * Nothing is logged without a parent group. Logging runs in its own IO launch, so the
     * selection update does not wait for it.
     */
    private fun sendOptionSelectionEvent(
        parentGroup: ProductOptionGroupUIModel?,
        selectedOption: ProductOptionsUIModel,
        isSelected: Boolean,
        currentRestaurant: Restaurant?,
        currentCart: Cart?
    ) {
        parentGroup?.let {
            launchIO {
                val menuProduct = menuProduct.value
                if (isSelected) {
                    PotbellyAnalytics.logAddOnSelected(currentRestaurant, currentCart, parentGroup, selectedOption, isCartCatering())
                } else {
                    PotbellyAnalytics.logAddOnRemoved(currentRestaurant, currentCart, parentGroup, selectedOption, isCartCatering())
                }
            }
        }
    }

    /**
     * Only for groups whose shouldDeselectOtherOptions is true. It clears every option except the
     * tapped one and the removed names, always with count 0 and isSectionIncluded false.
     */
    private fun deselectOtherOptions(
        modifierGroup: ProductOptionGroupUIModel,
        listOfRemovedItemsName: List<String>,
        option: ProductOptionsUIModel
    ) {
        if (modifierGroup.shouldDeselectOtherOptions()) {
            val otherOptions = modifierGroup.getOptionsExcluding(
                listOf(option.name) + (listOfRemovedItemsName)
            )
            otherOptions.forEach {
                modifierGroup.updateOptionSelected(it, false, 0, false)
            }
        }
    }

    fun updateMenuProductItemCount(quantity: Int) {
        _menuProductItemCount.value = quantity
    }

    fun onAddClick() {
        // Capped at MENU_PRODUCT_MAX: from 99, the value stays 99.
        val newValue = menuProductItemCount.value + 1
        _menuProductItemCount.value =
            if (newValue > MENU_PRODUCT_MAX) MENU_PRODUCT_MAX else newValue
    }

    fun onClosePressed() {
        tryEmit(closeScreen, true)
    }

    fun onSubtractClick() {
        // Floored at 1: from 1, the value stays 1 instead of going to 0.
        val newValue = menuProductItemCount.value - 1
        _menuProductItemCount.value = if (newValue >= 1) newValue else 1
    }

    fun updateReceiptText(text: String) {
        _receptText.value = text
    }

    fun updateSpecialInstructionsText(text: String) {
        _specialInstruction.value = text
    }

    fun updateRestaurantSpecialInstructionsInfo(restaurant: Restaurant) {
        _restaurant.value = restaurant.toSpecialInstructionModel()
    }

    /**
     * Sets the page without analytics. Position -1 means "go to the end": the page becomes the
     * option count (or -1 when options are null), marked as a non-modifier. The end check compares
     * the original position with the option count (0 when null). With 4 groups, position 4 ends
     * review editing, while -1 keeps the caller's isReviewEdit value.
     */
    fun updateComboPageNavbar(
        position: Int,
        hasModifier: Boolean,
        isReviewEdit: Boolean = false
    ) {
        if (isReviewEdit) {
            _isReviewEditOnce.value = true
            _isNewBeginningPosition.value = position
        }

        val hasSetPage =
            if (position == -1)
                ComboPagePositionData(menuProductOptions.value?.size ?: position, false)
            else
                ComboPagePositionData(position, hasModifier)
        _comboCurrentPage.value = hasSetPage
        if (position == menuProductOptions.value?.size ?: 0) {
            _isNewBeginningPosition.value = 0
            _isReviewEdit.value = false
        } else {
            _isReviewEdit.value = isReviewEdit
        }
    }

    /**
     * Like updateComboPageNavbar, but can log a meal-builder step first and, during a review edit,
     * can redirect the page to the end.
     */
    fun updateComboPage(
        position: Int,
        hasModifier: Boolean,
        triggerEvent: Boolean = false,
        isReviewEdit: Boolean = false
    ) {
        if (triggerEvent) {
            val previousPageHasModifier = comboCurrentPage.value.isModifier

            // For a modifier page the previous option is looked up at the same index; otherwise
            // one page back. For example, non-modifier position 3 reports page 2 as previous.
            val previousOptionPosition = if (hasModifier) position else position - 1
            val previousPageOption = menuProductOptions.value?.getOptionDescriptionForPage(
                previousOptionPosition,
                previousPageHasModifier
            ).orEmpty()

            val selectedPageOption = menuProductOptions.value?.getOptionDescriptionForPage(
                position,
                hasModifier
            ).orEmpty()
            PotbellyAnalytics.logMealBuilderNextStep(
                menuProduct.value,
                sharedBasketViewModel.restaurant.value,
                category.value,
                sharedBasketViewModel.sharedCart.value,
                previousPageOption.ifEmpty { "review" },
                selectedPageOption.ifEmpty { "review" },
                "/product_details",
                if (selectedPageOption.isNotEmpty()) "Select & Continue" else "Select & Review",
                isPersonalizedMenu.value
            )
        }

        // _isReviewEditOnce is only ever set to true in this class, so after the first review
        // edit, later non-modifier moves keep being redirected.
        if (isReviewEdit) {
            _isReviewEditOnce.value = true
            _isNewBeginningPosition.value = position
        }

        // While a review edit is pending, non-modifier pages jump to the page after the last option
        val keepsPosition = isReviewEdit || hasModifier ||
            (!this.isReviewEdit.value && !isReviewEditOnce.value)
        // Example with 5 groups after a review edit: a non-modifier move to position 2 lands on
        // page 5 instead. Position -1 always lands on page 5.
        val hasSetPage =
            if (keepsPosition && position != -1) {
                ComboPagePositionData(position, hasModifier)
            } else {
                ComboPagePositionData(
                    menuProductOptions.value?.size ?: position,
                    false
                )
            }
        _comboCurrentPage.value = hasSetPage
        if (position == menuProductOptions.value?.size ?: 0) {
            _isNewBeginningPosition.value = 0
            _isReviewEdit.value = false
        } else {
            _isReviewEdit.value = isReviewEdit
        }
    }

    /**
     * Repeats the prefix match and quantity clamp of processItemSelection over a caller-given
     * search list, but only selects the options. It sends no analytics and does not republish, so
     * the caller must publish optionsList afterwards.
     */
    fun updateItemSelectionOnEditFlow(
        searchGroup: List<ProductOptionGroupUIModel>,
        option: ProductOptionsUIModel,
        parentDescription: String,
        optionsList: List<ProductOptionGroupUIModel>,
        quantity: Int
    ) {
        val selectedOptions = searchGroup.getOptionsByName(option.name)
        val selectedOptionDescription = parentDescription.removeSpaceAndDash()


        selectedOptions.forEach { selectedOption ->
            val modifierGroup = optionsList.findGroup(selectedOption.id)
            modifierGroup?.apply {
                val parentModifierName = description.removeSpaceAndDash()
                if (selectedOptionDescription.startsWith(parentModifierName, ignoreCase = true)) {
                    val maxQuantity = maxChoiceQuantity?.toIntOrNull() ?: 1
                    val finalQuantity = maxQuantity.takeIf { it < quantity } ?: quantity
                    selectedOption.selectOptionAndSetCount(true, finalQuantity)
                }
            }
        }
    }

    /**
     * Decides whether changing size would drop dressings. It compares the aggregate selection of
     * the new size option's dressing group with the group's current one. A shrink with more than
     * one dressing selected opens the dialog and leaves continueSelection to its reset action. A
     * growth raises the checked dressings to the new maximum and then continues. Everything else,
     * including any exception, continues at once.
     */
    fun shouldShowResetModifierDialog(
        optionGroup: ProductOptionGroupUIModel?,
        option: ProductOptionsUIModel,
        continueSelection: () -> Unit
    ) {
        try {
            val modifierNewSize = option.modifiers.getModifierWithParentDressing()
            val modifierSizeWithIncludedDressing = optionGroup?.getModifierWithParentDressing()

            // Groups that are not size groups, or sizes with no dressing group on either side,
            // skip the comparison.
            if (optionGroup == null || optionGroup.isSizeOptionGroup.not() ||
                modifierNewSize == null || modifierSizeWithIncludedDressing == null
            ) {
                continueSelection()
                return
            }

            val newAggregateSelection = modifierNewSize.maxOrAggregateSelection
            val oldAggregateSelection = modifierSizeWithIncludedDressing.maxOrAggregateSelection
            // Example: old allows 2, new allows 1, and two dressings are checked, so the dialog
            // opens. With only one checked, the flow falls to the else branch and continues
            // without asking.
            val shouldDowngrade = newAggregateSelection < oldAggregateSelection && modifierSizeWithIncludedDressing.countSelectedOptions() > 1

            when {
                shouldDowngrade -> {
                    updateShowDressingChangeModal(
                        showDialog = true,
                        onReset = continueSelection,
                        sizeTitle = option.name,
                        currentDressing = modifierSizeWithIncludedDressing,
                        newDressing = modifierNewSize
                    )
                }
                newAggregateSelection > oldAggregateSelection -> {
                    // A null allowed quantity counts as 1. The old checked option's updatedTime is
                    // passed along with each new selection.
                    val newMaxChoiceQuantity = modifierNewSize.maxChoiceQuantityAllowed() ?: 1
                    val oldSizeSelectedOption = modifierSizeWithIncludedDressing.options.find { it?.checked?.value == true }
                    val newSizeSelectedOptions = modifierNewSize.options.filter { it?.checked?.value == true }

                    newSizeSelectedOptions.forEach {
                        it?.selectOptionAndSetCount(
                            true,
                            newMaxChoiceQuantity,
                            newMaxChoiceQuantity,
                            oldSizeSelectedOption?.updatedTime?.value
                        )
                    }
                    continueSelection()
                }
                else -> {
                    continueSelection()
                }
            }
        } catch (e: Exception) {
            continueSelection()
            return
        }
    }


    /**
     * Publishes a fresh mutable copy together with the derived choice list; every mutation path
     * ends here so that the UI sees the changed groups.
     */
    fun updateMenuOptionsObject(
        optionsList: List<ProductOptionGroupUIModel>
    ) {
        updateMenuProductOptions(optionsList.toMutableList())
        updateChoiceList(optionsList.toProductChoiceList())
    }

    /**
     * Snapshot of the current flows at call time; later selection changes do not affect a product
     * that has already been built.
     */
    fun getCartProduct(): CartProduct {
        return createCartProduct(
            menuProduct.value,
            menuProductItemCount.value,
            menuProductOptions.value,
            recipientText.value,
            specialInstructionsText.value,
            menuProductId.value.toString(),
            productChainId?.toStringExpanded()
        )
    }

    fun updateSharedCart(cart: Cart) {
        sharedBasketViewModel.updateCart(cart)
    }

    /**
     * Independent requests are launched (the restaurant, its menu, which holds the product, and
     * its special-instruction settings); without a shared cart nothing happens.
     */
    fun getRestaurantInformation() {
        this.sharedBasketViewModel.sharedCart.value?.let { cart ->
            this.launchIO { sharedBasketViewModel.retrieveOngoingOrderRestaurantInformation(cart.vendorId, cart.hasCateringMenu) }
            this.launchIO { requestRestaurantInformation(cart) }
            this.launchIO { loadRestaurantInformation(cart) }
        }
    }

    fun updateProductCategoryName(name: String) {
        _productCategory.value = name
    }

    /**
     * A cross-sell type takes priority over the personalized flag: a BAG upsell on a personalized
     * menu still reports "smart-cross-sell-product". With neither, the result is null.
     */
    private fun determineProductSource(isCrossSell: UpsellViewType): String? {
        return when {
            isCrossSell != UpsellViewType.NONE -> "smart-cross-sell-product"
            isPersonalizedMenu.value -> "user-for-you-product"
            else -> null
        }
    }

    /**
     * Logs the add, stores the returned basket in the shared cart, and only then runs onSuccess or
     * navigates. A supplied onSuccess replaces navigation entirely.
     */
    private fun onProductAdded(
        isCrossSell: UpsellViewType,
        product: CartProduct,
        modifiedResult: Cart,
        onSuccess: (() -> Unit)? = null
    ) {
        if (isCrossSell != UpsellViewType.NONE) {
            // A BAG upsell reports the modal as "bag"; other upsell types report itemNameAdded.
            val selectedModal = if (isCrossSell == UpsellViewType.BAG) "Bag".lowercase() else itemNameAdded
            PotbellyAnalytics.logUpsellAddedToCartEvent(
                sharedBasketViewModel.restaurant.value,
                modifiedResult,
                selectedModal,
                "/bag",
                "Add to bag",
                category.value,
                product,
                true
            )
        } else {
            launchIO {
                PotbellyAnalytics.logAddToCartEvent(
                    sharedBasketViewModel.restaurant.value, modifiedResult, category = category.value, method = "add to bag",
                    destination = "/bag", destinationText = "Add to bag", basketId = modifiedResult.id,
                    isCatering = isCartCatering()
                )
            }
        }
        launchIO { PotbellyAnalytics.logAddToCartDYEvent(null, product.baseCost, product.quantity, modifiedResult.products, isCartCatering()) }
        updateSharedCart(modifiedResult)
        if (onSuccess != null) {
            onSuccess()
        } else {
            if (isCrossSell != UpsellViewType.NONE)
                // Upsell adds return to the menu carrying the product name; normal adds go to the
                // basket with isEditProduct false.
                tryEmit(navigateToMenu, UpsellMenuNavigationEvent(itemNameAdded = product.name.orEmpty()))
            else {
                tryEmit(navigateToBasket, ProductAddedModel(false, upsellDisabled.value, product.name.orEmpty()))
            }
        }
    }

    /**
     * The edit analytics suspends until menuProduct is non-null, so the event never logs a missing
     * product; navigation does not wait for it.
     */
    private fun onProductUpdated(modifiedResult: Cart, product: CartProduct) {
        updateSharedCart(modifiedResult)
        launchIO {
            PotbellyAnalytics.logEditItemInCartEvent(
                sharedBasketViewModel.restaurant.value,
                menuProduct.filterNotNull().first(),
                sharedBasketViewModel.sharedCart.value,
                category.value,
                "/bag",
                "Update",
                "edit_item"
            )
        }
        tryEmit(
            navigateToBasket,
            ProductAddedModel(
                true,
                upsellDisabled.value,
                itemNameAdded = product.name.orEmpty()
            )
        )
    }

    /**
     * The whole add runs inside isLoading.wrapIndicator. Products with a multi-quantity choice use
     * the batch endpoint, and all others use the single one.
     */
    fun addProductToBag(
        isUpsell: UpsellViewType = UpsellViewType.NONE,
        onSuccess: (() -> Unit)? = null,
        onFailure: (() -> Unit)? = null
    ) {
        launchIO {
            isLoading.wrapIndicator {
                val product = getCartProduct()
                if (product.hasMultiQuantityChoice()) {
                    addBatchProduct(product, onFailure, onSuccess, isUpsell)
                } else {
                    addSingleProduct(product, onFailure, onSuccess, isUpsell)
                }
            }
        }
    }

    /**
     * Sends a one-item batch, then fetches the basket inside mapCatching, so a failed fetch fails
     * the whole chain. Connection errors skip onFailureMethod's flag and callbacks. The block
     * given to onOfflineRetry relaunches this method with the same arguments.
     */
    suspend fun addBatchProduct(
        product: CartProduct,
        onFailure: (() -> Unit)?,
        onSuccess: (() -> Unit)? = null,
        isUpsell: UpsellViewType
    ) {
        showFailureToAddToast(false)
        val productSource = determineProductSource(isUpsell)

        cartRepo.addProductBatch(
            getBasketId(),
            listOf(product),
            false,
            isCartCatering(),
            isUpsell != UpsellViewType.NONE,
            productSource
        ).mapCatching { cartRepo.retrieve(getBasketId()).getOrThrow() }.onSuccess { modifiedResult ->
            onProductAdded(isUpsell, product, modifiedResult, onSuccess)
        }.onFailure(
            "add product",
            userErrorMessage = baseContext.getString(R.string.basket_being_temperamental),
            onFailureMethod = {
                if (!it.hasInternetConnectionError()) {
                    showFailureToAddToast(true)
                    setIsLoading(false)
                    onFailure?.invoke()
                }
            }
        ).onOfflineRetry("BaseProductCustomizationAddBatchProduct") {
            launchIO { addBatchProduct(product, onFailure, onSuccess, isUpsell) }
        }
    }

    /**
     * A product without productId only raises the snackbar flag. The batch path wraps the product
     * with the parsed basket product id and re-fetches the basket. The single path passes that id
     * as a long with an empty list and uses the returned cart directly. On failure only the
     * snackbar flag is set; loading and callbacks are left alone.
     */
    suspend fun updateProduct(product: CartProduct) {
        showFailureToAddToast(false)
        if (product.productId == null) {
            showFailureToAddToast(true)
            return
        }
        if (product.hasMultiQuantityChoice()) {
            cartRepo.updateProductBatch(
                getBasketId(),
                listOf(CartProduct.withId(product, RestaurantId.parseString(basketProductId.value))),
                isCartCatering()
            ).mapCatching { cartRepo.retrieve(getBasketId()).getOrThrow() }.onSuccess { modifiedResult ->
                onProductUpdated(modifiedResult, product)
            }.onFailure(
                "update product",
                userErrorMessage = baseContext.getString(R.string.basket_being_temperamental),
                onFailureMethod = {
                    if (!it.hasInternetConnectionError()) {
                        showFailureToAddToast(true)
                    }
                }
            ).onOfflineRetry("BaseProductCustomizationUpdateProductBatch") {
                launchIO { updateProduct(product) }
            }
        } else {
            cartRepo.updateProduct(
                getBasketId(),
                RestaurantId.parseString(basketProductId.value).longValue(),
                product,
                emptyList(),
                isCartCatering()
            ).onSuccess { modifiedResult ->
                onProductUpdated(modifiedResult, product)
            }.onFailure(
                "update product",
                userErrorMessage = baseContext.getString(R.string.basket_being_temperamental),
                onFailureMethod = {
                    if (!it.hasInternetConnectionError()) {
                        showFailureToAddToast(true)
                    }
                }
            ).onOfflineRetry("BaseProductCustomizationUpdateProduct") {
                launchIO { updateProduct(product) }
            }
        }
    }

    /**
     * Same flow as addBatchProduct through the single-product endpoint, except that a missing
     * productId stops before any request.
     */
    private suspend fun addSingleProduct(
        product: CartProduct,
        onFailure: (() -> Unit)? = null,
        onSuccess: (() -> Unit)? = null,
        isUpsell: UpsellViewType = UpsellViewType.NONE
    ) {
        showFailureToAddToast(false)
        if (product.productId == null) {
            showFailureToAddToast(true)
            return
        }
        val productSource = determineProductSource(isUpsell)
        cartRepo.addProduct(
            getBasketId(),
            product,
            isCartCatering(),
            isUpsell != UpsellViewType.NONE,
            productSource
        ).mapCatching { cartRepo.retrieve(getBasketId()).getOrThrow() }.onSuccess { modifiedResult ->
            onProductAdded(isUpsell, product, modifiedResult, onSuccess)
        }.onFailure(
            "add product",
            userErrorMessage = baseContext.getString(R.string.basket_being_temperamental),
            onFailureMethod = {
                if (!it.hasInternetConnectionError()) {
                    showFailureToAddToast(true)
                    setIsLoading(false)
                    onFailure?.invoke()
                }
            }
        ).onOfflineRetry("BaseProductCustomizationAddSingleProduct") {
            launchIO { addSingleProduct(product, onFailure, onSuccess, isUpsell) }
        }
    }

    /**
     * Each given option goes through selectOption, current first and then next; a null option is
     * skipped.
     */
    fun onLevelsOptionsClicked(
        optionGroup: ProductOptionGroupUIModel?,
        currentOption: ProductOptionsUIModel?,
        nextOption: ProductOptionsUIModel?
    ) {
        currentOption?.let {
            selectOption(optionGroup, it, ::updateOptionSelected)
        }
        nextOption?.let {
            selectOption(optionGroup, it, ::updateOptionSelected)
        }
    }

    /**
     * The reset-dialog check is passed only when requested, so a null reference skips the
     * size/dressing comparison.
     */
    fun onOptionSelected(
        optionGroup: ProductOptionGroupUIModel?,
        option: ProductOptionsUIModel,
        showResetModifierDialog: Boolean,
        isIncludeSection: Boolean = false
    ) {
        selectOption(
            optionGroup,
            option,
            ::updateOptionSelected,
            isIncludeSection = isIncludeSection,
            shouldShowResetModifierDialog = if (showResetModifierDialog) ::shouldShowResetModifierDialog else null
        )
    }

    /**
     * When either option is already checked, both go through selectOption, add first; when neither
     * is checked, only the add option is selected.
     */
    fun onTwoStatesOptionClicked(
        optionGroup: ProductOptionGroupUIModel?,
        addOption: ProductOptionsUIModel?,
        removeOption: ProductOptionsUIModel?,
        showResetModifierDialog: Boolean
    ) {
        if (addOption?.checked?.value == true || removeOption?.checked?.value == true) {
            addOption?.let {
                selectOption(
                    optionGroup,
                    it,
                    ::updateOptionSelected,
                    shouldShowResetModifierDialog = if (showResetModifierDialog) ::shouldShowResetModifierDialog else null
                )
            }
            removeOption?.let {
                selectOption(
                    optionGroup,
                    it,
                    ::updateOptionSelected,
                    shouldShowResetModifierDialog = if (showResetModifierDialog) ::shouldShowResetModifierDialog else null
                )
            }
        } else {
            addOption?.let {
                selectOption(
                    optionGroup,
                    it,
                    ::updateOptionSelected,
                    shouldShowResetModifierDialog = if (showResetModifierDialog) ::shouldShowResetModifierDialog else null
                )
            }
        }
    }

    /**
     * A null group ignores the quantity change.
     */
    fun onQuantityOptionSelected(
        optionGroup: ProductOptionGroupUIModel?,
        option: ProductOptionsUIModel,
        quantity: Int
    ) {
        optionGroup?.let {
            updateQuantitySelection(
                it,
                option,
                quantity,
                ::updateOptionSelected
            )
        }
    }

    fun onSingleSelectionClicked(
        optionGroup: ProductOptionGroupUIModel?, option: ProductOptionsUIModel, showResetModifierDialog: Boolean
    ) {
        selectOption(
            optionGroup,
            option,
            ::updateOptionSelected,
            isSingleSelection = true,
            shouldShowResetModifierDialog = if (showResetModifierDialog) ::shouldShowResetModifierDialog else null
        )
    }

    fun onSectionIncludesClicked(
        optionGroup: ProductOptionGroupUIModel?,
        option: ProductOptionsUIModel,
        shouldShowResetModifierDialog: Boolean
    ) {
        onOptionSelected(optionGroup, option, shouldShowResetModifierDialog, true)
    }

    /**
     * Central selection callback. Without held options it returns before any analytics. A null
     * group is replaced by the group that owns the option id. Afterwards it logs, applies the
     * selection across matching groups, processes removals, guards each touched group against
     * becoming empty, and republishes last so that all changes appear together.
     */
    fun updateOptionSelected(
        optionGroup: ProductOptionGroupUIModel?,
        option: ProductOptionsUIModel,
        isSelected: Boolean,
        count: Int,
        isIncludeSection: Boolean = false,
        listOfRemovedItemsName: List<String> = emptyList()
    ) {
        val itemsHeld = menuProductOptions.value ?: return
        val actualParentGroup = optionGroup ?: itemsHeld.findGroup(option.id)

        if (actualParentGroup != null) {
            sendOptionSelectionEvent(
                actualParentGroup,
                option,
                isSelected,
                sharedBasketViewModel.restaurant.value,
                sharedBasketViewModel.sharedCart.value
            )
        }

        val (selectedOptions, selectedOptionDescription) = processItemSelection(
            itemsHeld,
            option,
            actualParentGroup,
            isSelected,
            count,
            isIncludeSection
        )
        if (listOfRemovedItemsName.isNotEmpty()) {
            processRemovedItems(
                itemsHeld,
                listOfRemovedItemsName,
                option,
                isIncludeSection,
                selectedOptionDescription
            )
        }

        // Runs after removals so that a group emptied by them can still be refilled.
        selectedOptions.forEach { modifier ->
            itemsHeld.findGroup(modifier.id)?.preventOptionGroupBeingEmpty(isSelected, count, modifier)
        }
        updateMenuOptionsObject(itemsHeld)
    }

    /**
     * Builds the full dialog with the size title and both dressing groups.
     */
    fun updateShowDressingChangeModal(
        showDialog: Boolean,
        onReset: (() -> Unit)? = null,
        sizeTitle: String = "",
        currentDressing: ProductOptionGroupUIModel? = null,
        newDressing: ProductOptionGroupUIModel? = null
    ) {
        _showDressingChangeDialog.value = DressingChangeDialog(
            showDialog,
            onReset,
            sizeTitle,
            currentDressing,
            newDressing
        )
    }

    /**
     * Shows or hides the dialog with only a reset action; the title and dressing groups take the
     * DressingChangeDialog defaults.
     */
    fun updateShowDressingChangeDialog(
        showDialog: Boolean = false,
        onReset: (() -> Unit)? = null
    ) {
        _showDressingChangeDialog.value = DressingChangeDialog(showDialog, onReset)
    }

    fun updateMenuProductId(id: Int) {
        menuProductId.value = id
    }

    fun updateMenuProduct(menuProductUIModel: MenuProductUIModel?) {
        _menuProduct.value = menuProductUIModel
    }


    /**
     * The reported price comes from the held options, the current item count and the product's
     * base cost.
     */
    fun triggerEditItemEvent(itemName: String) {
        PotbellyAnalytics.logBeginEditItemEvent(
            sharedBasketViewModel.restaurant.value,
            menuProduct.value?.toCartUIModel(),
            sharedBasketViewModel.sharedCart.value,
            category.value,
            "meal builder review",
            itemName,
            menuProductOptions.value.calculateOptionsPrice(
                menuProductItemCount.value,
                menuProduct.value?.cost
            ),
            "/product_details",
            "Edit Item",
            isPersonalizedMenu.value
        )
    }

    /**
     * The missing section name is formatted into the mandatory-section string and shown as a
     * toast.
     */
    fun showMandatorySectionToast(missingSection: String = "") {
        val toastMessage =
            baseContext.getString(
                R.string.mandatory_section_toast,
                missingSection
            )
        showToast(toastMessage, false)
    }

    fun updateAccessibilityOnResume() {
        launchIO {
            // Waits 500 ms before re-reading TalkBack state after resume, then writes the flow on
            // the main dispatcher.
            delay(500)
            launchMain {
                _hasTalkbackEnabled.value = deviceUtils.isTalkbackEnabled()
            }
        }
    }

    /**
     * isEditProduct is true only from onProductUpdated; the add path sends false.
     */
    data class ProductAddedModel(
        val isEditProduct: Boolean, val upsellDisabled: Boolean,
        val itemNameAdded: String
    )

    /**
     * onProductAdded supplies only the item name, so perksCodeToRedeem stays empty on that path.
     */
    data class UpsellMenuNavigationEvent(val itemNameAdded: String, val perksCodeToRedeem: String = "")
    data class ProductAddedOffer(val method: String)

    companion object {
        /**
         * Upper bound for the quantity stepper in onAddClick.
         */
        const val MENU_PRODUCT_MAX = 99
    }
}
