/*
 * At creation, fetches the bag's menu and validates the bag's rewards with the promo code. It then
 * builds one slot per missing required item through RewardGuidanceUIModel.create; a failure in
 * validation or in create ends the guidance. Steps map to slots as (step - 1) / 2: odd steps pick
 * a product in a slot, and even steps review it through the inherited customization state that
 * onProductSelected fills. Adding the reviewed product moves on to the next step, or ends the
 * guidance after the last one. A featured-section reminder can interrupt the add while
 * featureModalAlreadyShownOnSession is false.
 */
package com.mobile.potbelly.ui.rewardguidance

import androidx.lifecycle.SavedStateHandle
import app.sale.RequiredItem
import app.sale.RequiredItemDetails
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.mobile.potbelly.compose.menu.model.getProductImageUrl
import com.mobile.potbelly.compose.menu.product.hasUserAddedFeaturedModifier
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceUIModel
import com.mobile.potbelly.compose.rewardguidance.StepConfig
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsGuidanceProductCardData
import com.mobile.potbelly.ui.menu.categories.toUIModel
import com.mobile.potbelly.ui.menu.product.BaseProductCustomizationViewModel
import com.mobile.potbelly.ui.menu.product.toUIModel
import com.mobile.potbelly.utils.extensions.getOrDefault
import java.time.LocalTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Reward guidance: the products a reward still needs (the rewards validation's missing required
 * items), one pick step per required item, each followed by its review (customisation) step; steps
 * count from 1, as the guided screen and its header count them. The products are looked up in the
 * bag's restaurant menu and grouped by their menu category.
 */
class GuidedRewardsProductSelectionViewModel(savedStateHandle: SavedStateHandle) :
    BaseProductCustomizationViewModel(savedStateHandle) {

    override val isRewardGuided: Boolean = true

    /**
     * An empty code is passed to validation as null.
     */
    private val promoCode: String = savedStateHandle.getOrDefault("promoCode", "")

    /**
     * Kept so onProductSelected can find the full menu product by id, and so image URLs use the
     * menu's image path.
     */
    private var menu: MenuUIModel? = null

    private val _guidance = MutableStateFlow<RewardGuidanceUIModel?>(null)
    val guidance: StateFlow<RewardGuidanceUIModel?> = _guidance.asStateFlow()

    private val _selectedCategoryId = MutableStateFlow<String?>(null)
    val selectedCategoryId: StateFlow<String?> = _selectedCategoryId.asStateFlow()

    private val _products = MutableStateFlow<List<RewardsGuidanceProductCardData>>(emptyList())
    val products: StateFlow<List<RewardsGuidanceProductCardData>> = _products.asStateFlow()

    private val _categories = MutableStateFlow<List<RewardGuidanceUIModel.MenuCategory>>(emptyList())
    val categories: StateFlow<List<RewardGuidanceUIModel.MenuCategory>> = _categories.asStateFlow()

    /**
     * Zero steps until the guidance loads, so addToBagAndContinue would end the guidance on its
     * first add.
     */
    private val _stepConfig = MutableStateFlow(StepConfig(0, emptyList()))
    val stepConfig: StateFlow<StepConfig> = _stepConfig.asStateFlow()

    /**
     * Counts from 1; the slot index is (step - 1) / 2.
     */
    private val _currentStep = MutableStateFlow(1)
    val currentStep: StateFlow<Int> = _currentStep.asStateFlow()

    private val _productDescription = MutableStateFlow("")
    val productDescription: StateFlow<String> = _productDescription.asStateFlow()

    private val _productImage = MutableStateFlow("")
    val productImage: StateFlow<String> = _productImage.asStateFlow()

    private val _showFeaturedDialog = MutableStateFlow(false)
    val showFeaturedDialog: StateFlow<Boolean> = _showFeaturedDialog.asStateFlow()

    private val _featuredSectionDialog = MutableStateFlow("")
    val featuredSectionDialog: StateFlow<String> = _featuredSectionDialog.asStateFlow()

    /**
     * Marks the pages the screen reports on which the featured dialog was shown, keyed by the page
     * number as a string. Each change stores a new copy, so the StateFlow emits a new value.
     */
    private val _featuredModifierHashmap = MutableStateFlow(hashMapOf<String, Boolean>())
    val featuredModifierHashmap: StateFlow<HashMap<String, Boolean>> = _featuredModifierHashmap.asStateFlow()

    /**
     * Read once at creation; later changes to the bag don't update it.
     */
    private val _isCatering = MutableStateFlow(isCartCatering())
    val isCatering: StateFlow<Boolean> = _isCatering.asStateFlow()

    /** The guidance is done (or can't be built): leave for the bag. */
    val guidanceFinished = event<Unit>()

    init {
        loadGuidance()
    }

    private fun loadGuidance() {
        // With no bag nothing loads and guidanceFinished is not emitted, so the screen stays in
        // its initial state.
        val cart = sharedBasketViewModel.basket ?: return
        launchIO {
            setIsLoading(true)
            val menuResult = restaurantRepo.menu(cart.vendorId.ulongValue(), cart.hasCateringMenu, null)
            menu = menuResult.getOrNull()?.toUIModel()?.menu
            cartRepo.validateRewards(cart.id, promoCode.ifEmpty { null }, false, cart.hasCateringMenu)
                .onSuccess { validation ->
                    val slots = validation.details?.missingRequiredItems.orEmpty().map { it.productChainIds() }
                    // Maps each menu category to all of its products; the same map is passed once
                    // for each slot.
                    val menuMap = menu?.categories.orEmpty().associate { it.toGuidanceCategory() to it.toGuidanceProducts() }
                    RewardGuidanceUIModel.create(slots, slots.map { menuMap })
                        .onSuccess { showGuidance(it) }
                        .onFailure { tryEmit(guidanceFinished, Unit) }
                }
                .onFailure("reward guidance") { tryEmit(guidanceFinished, Unit) }
            // Runs after both the success and the failure paths.
            setIsLoading(false)
        }
    }

    private fun RequiredItem.productChainIds(): List<RestaurantId> =
        items.filterIsInstance<RequiredItemDetails>().map { it.productChainId }

    private fun CategoryUIModel.toGuidanceCategory() =
        RewardGuidanceUIModel.MenuCategory(id = id, name = name.orEmpty())

    /**
     * hasNoRequiredModifiers is taken from isQuickAdd, and a missing cost becomes 0.0.
     */
    private fun CategoryUIModel.toGuidanceProducts() = menuProducts.orEmpty().map {
        RewardGuidanceUIModel.MenuProduct(
            id = it.id,
            chainProductId = it.chainProductId,
            name = it.name.orEmpty(),
            hasNoRequiredModifiers = it.isQuickAdd,
            description = it.description,
            imageUrl = it.getProductImageUrl(menu?.imagePath.orEmpty()),
            price = it.cost ?: 0.0,
        )
    }

    /**
     * Starts every new guidance at step 1 and shows the first slot's categories.
     */
    private fun showGuidance(model: RewardGuidanceUIModel) {
        _guidance.value = model
        val steps = model.getSteps()
        _stepConfig.value = StepConfig(steps.size, steps.map { it.description })
        _currentStep.value = 1
        showSlot(1)
    }

    /** Shows the categories of the slot the pick step [step] belongs to. */
    private fun showSlot(step: Int) {
        // Integer division maps steps 1 and 2 to slot 0, and steps 3 and 4 to slot 1. A step past
        // the last slot leaves the categories unchanged.
        val slot = guidance.value?.slots?.getOrNull((step - 1) / 2) ?: return
        _categories.value = slot.allowedCategories
        // Selects the first allowed category; when there are none, the product list keeps its
        // previous value.
        onCategorySelected(slot.allowedCategories.firstOrNull()?.id ?: return)
    }

    fun onCategorySelected(categoryId: String) {
        _selectedCategoryId.value = categoryId
        // Uses currentStep, not the step given to showSlot, so currentStep must be set first.
        // showGuidance, onBackPressed and addToBagAndContinue each set it before calling showSlot.
        val slot = guidance.value?.slots?.getOrNull((currentStep.value - 1) / 2) ?: return
        val category = slot.allowedCategories.firstOrNull { it.id == categoryId } ?: return
        // Products without an id or a chain id are dropped from the cards.
        _products.value = slot.categorizedAllowedProducts[category].orEmpty().mapNotNull { product ->
            RewardsGuidanceProductCardData(
                productId = product.id ?: return@mapNotNull null,
                chainProductId = product.chainProductId ?: return@mapNotNull null,
                productName = product.name,
                imageUrl = product.imageUrl,
                productDescription = product.description,
                price = product.price,
                categoryId = category.id,
            )
        }
    }

    /** Picks [product] on the pick step [step] and moves on to its review, where its options (fetched here) are chosen. */
    fun onProductSelected(product: RewardsGuidanceProductCardData, step: Int) {
        // Searches every category for the full menu product. If none is found, the review still
        // opens but without its simple-product and noun settings.
        val menuProduct = menu?.categories.orEmpty().firstNotNullOfOrNull { it.getMenuProductsById(product.productId) }
        updateMenuProduct(menuProduct)
        productChainId = product.chainProductId
        menuProduct?.let { setIsSimpleProduct(it.isSimpleProduct); setProductNoun(it.productNoun) }
        setProductName(product.productName)
        _productDescription.value = product.productDescription
        _productImage.value = product.imageUrl
        updateMenuProductId(product.productId.intValue(false))
        // Moves to the review step, which always follows the pick step.
        _currentStep.value = step + 1
        // Clears the options before the fetch so the review doesn't show the previous product's
        // options; a failed fetch leaves them empty.
        updateMenuOptionsObject(emptyList())
        launchIO {
            setIsLoading(true)
            productRepo.options(product.productId.longValue(false), false, isCartCatering())
                .onSuccess { updateMenuOptionsObject(it.toUIModel(LocalTime.now())) }
                .onFailure("product") { updateMenuOptionsObject(emptyList()) }
            setIsLoading(false)
        }
    }

    fun onBackPressed() {
        val step = currentStep.value
        // Going back from step 1 ends the guidance.
        if (step == 1) {
            tryEmit(guidanceFinished, Unit)
            return
        }
        _currentStep.value = step - 1
        // Landing on an odd step shows that pick slot's categories again. For example, 4 goes to
        // 3, which shows slot 1; 3 goes to 2, which returns to slot 0's review as it was left.
        if ((step - 1) % 2 == 1) showSlot(step - 1)
    }

    /** Adds the reviewed product unless a featured section was left out and not yet pointed out. */
    fun onCheckFeaturedAdded(currentPage: Int) {
        // Reports whether a featured section was filled, and if not, which section is missing.
        val (hasUserAdded, missingSection) = menuProductOptions.value.hasUserAddedFeaturedModifier()
        // The reminder shows only if a section is missing, this page hasn't shown it yet, and it
        // hasn't been shown this session.
        if (!hasUserAdded && !featuredModifierHashmap.value.contains(currentPage.toString()) && !featureModalAlreadyShownOnSession) {
            updateMissingFeatureDialogInformation(missingSection, currentPage)
            return
        }
        addToBagAndContinue()
    }

    /**
     * Each successful add moves one step forward; after the last step, the guidance ends.
     */
    private fun addToBagAndContinue() {
        addProductToBag(onSuccess = {
            val next = currentStep.value + 1
            if (next > stepConfig.value.totalSteps) {
                tryEmit(guidanceFinished, Unit)
            } else {
                _currentStep.value = next
                showSlot(next)
            }
        })
    }

    /**
     * Records the page, marks the reminder as shown both through the base's update and in its
     * flag, and then opens the dialog.
     */
    fun updateMissingFeatureDialogInformation(missingSection: String, currentPage: Int) {
        _featuredSectionDialog.value = missingSection
        _featuredModifierHashmap.value = HashMap(featuredModifierHashmap.value).apply { put(currentPage.toString(), true) }
        updateHasFeatureModalAlreadyShownOnSession(true)
        featureModalAlreadyShownOnSession = true
        _showFeaturedDialog.value = true
    }

    /**
     * Continuing from the dialog adds the product without checking the featured sections again.
     */
    fun onToppingsDialogContinueClicked(currentPage: Int) {
        onHideToppingsDialog()
        addToBagAndContinue()
    }

    /**
     * Only hides the dialog; the page stays marked, so the reminder doesn't return for it.
     */
    fun onHideToppingsDialog() {
        _showFeaturedDialog.value = false
    }
}
