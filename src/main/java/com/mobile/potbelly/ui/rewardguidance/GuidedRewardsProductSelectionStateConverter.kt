/*
 * Adapts a GuidedRewardsProductSelectionViewModel into the state holders that the rewards guidance
 * Compose screens read. Each view model flow is collected with collectAsState, so the returned
 * objects hold State references that trigger recomposition of their readers when values change.
 * Each view model action is wrapped in a lambda that is remembered against the view model
 * instance. toState builds the top-level selection state and nests the customization state from
 * toProductCustomizationInfo inside it. Both are composables, so they must run inside composition
 * and keep a fixed call order, because collectAsState and remember are tracked by call position.
 */
package com.mobile.potbelly.ui.rewardguidance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsGuidanceProductCardData
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsProductCustomizationState
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsProductSelectionState

/**
 * Collects the view model's flows as Compose state and binds its product customization callbacks.
 */
@Composable
fun GuidedRewardsProductSelectionViewModel.toProductCustomizationInfo(): RewardsProductCustomizationState {
    // The no-argument collectAsState overload exists only for StateFlow, so each of these starts
    // from the flow's current value rather than a placeholder.
    val menuProduct = menuProduct.collectAsState()
    val menuProductOptions = menuProductOptions.collectAsState()
    val choiceList = choiceList.collectAsState()
    // remember(this) keeps the same lambda instance across recompositions and builds a new one
    // only when a different view model instance is passed, so children receiving it see a stable
    // reference.
    val onOptionSelected = remember(this) { { group: ProductOptionGroupUIModel?, option: ProductOptionsUIModel, selected: Boolean ->
            this.onOptionSelected(group, option, selected)
        } }
    val onSectionIncludesClicked = remember(this) { { group: ProductOptionGroupUIModel?, option: ProductOptionsUIModel, selected: Boolean ->
            this.onSectionIncludesClicked(group, option, selected)
        } }
    val onQuantityOptionSelected = remember(this) { { group: ProductOptionGroupUIModel?, option: ProductOptionsUIModel, quantity: Int ->
            this.onQuantityOptionSelected(group, option, quantity)
        } }
    val onSingleSelectionClicked = remember(this) { { group: ProductOptionGroupUIModel?, option: ProductOptionsUIModel, selected: Boolean ->
            this.onSingleSelectionClicked(group, option, selected)
        } }
    // Both option slots may be null, and triggeredFromFirstOption tells the view model which of
    // the two was tapped.
    val onTwoStatesOptionClicked = remember(this) { { group: ProductOptionGroupUIModel?, firstOptionState: ProductOptionsUIModel?, secondOptionState: ProductOptionsUIModel?, triggeredFromFirstOption: Boolean ->
        this.onTwoStatesOptionClicked(group, firstOptionState, secondOptionState, triggeredFromFirstOption) } }
    val onLevelsOptionsClicked = remember(this) { { group: ProductOptionGroupUIModel?, firstOption: ProductOptionsUIModel?, secondOption: ProductOptionsUIModel? ->
        this.onLevelsOptionsClicked(group, firstOption, secondOption)
        } }
    // The callbacks holder itself is not remembered and is rebuilt on every recomposition, but the
    // lambdas inside it are the remembered instances above.
    val productOptionClickCallbacks = OptionClickCallbacks(
        onOptionSelected = onOptionSelected,
        onSingleSelectionClicked = onSingleSelectionClicked,
        onTwoStateSelectionClicked = onTwoStatesOptionClicked,
        onSectionIncludesClicked = onSectionIncludesClicked,
        onQuantityOptionSelected = onQuantityOptionSelected,
        onLevelsOptionsClicked = onLevelsOptionsClicked
    )
    val recipientText = recipientText.collectAsState()
    // Recipient edits are forwarded to updateReceiptText, so the view model owns the text and the
    // UI reads it back through recipientText.
    val setRecipientText = remember(this) {
        { text: String -> updateReceiptText(text) }
    }
    val specialInstructionsText = specialInstructionsText.collectAsState()
    val updateSpecialInstructionsText = remember(this) {
        { text: String -> updateSpecialInstructionsText(text) }
    }
    val productName = productName.collectAsState()
    val productDescription = productDescription.collectAsState()
    val productImage = productImage.collectAsState()
    // The screen's add-item action is bound to onCheckFeaturedAdded with an Int argument, not to a
    // direct add call.
    val onCheckFeaturedAdded = remember(this) { { find: Int -> onCheckFeaturedAdded(find) } }
    // The explicit function type lets the lambda parameters category and featuredIdToCheck infer
    // their types.
    val updateMissingFeatureDialogInformation: (String, Int) -> Unit = remember(this) {
        { category, featuredIdToCheck ->
            updateMissingFeatureDialogInformation(category, featuredIdToCheck)
        }
    }
    val isLoading = isLoading.collectAsState()
    val isSimpleProduct = isSimpleProduct.collectAsState()
    val showMandatorySectionToast = remember(this) {
        { id: String -> showMandatorySectionToast(id) }
    }
    val showFeaturedDialog = showFeaturedDialog.collectAsState()
    val hasFeatureModalAlreadyShownOnSession = hasFeatureModalAlreadyShownOnSession.collectAsState()
    val featuredSectionDialogInfo = featuredSectionDialog.collectAsState()
    val productNoun = productNoun.collectAsState()
    val onToppingsDialogContinueClicked = remember(this) {
        { placeIndex: Int -> onToppingsDialogContinueClicked(placeIndex) }
    }
    val onHideToppingsDialog = remember(this) { { onHideToppingsDialog() } }
    val productCategory = productCategory.collectAsState()
    val featuredModifiersMap = featuredModifierHashmap.collectAsState()
    val hasTalkbackEnabled = hasTalkbackEnabled.collectAsState()
    val updateAccessibilityOnResume = remember(this) {
        { updateAccessibilityOnResume() }
    }
    val showDressingChangeDialog = showDressingChangeDialog.collectAsState()
    // The screen only receives a no-argument dismiss: it always calls
    // updateShowDressingChangeDialog with false and null, and has no way to show the dialog
    // itself.
    val hideDressingChangeDialog = remember(this) {
        { updateShowDressingChangeDialog(false, null) }
    }
    val isCatering = isCatering.collectAsState()
    val restaurant = restaurant.collectAsState()
    // This flow is collected with an explicit initial value, so the snackbar reads false until the
    // flow's first emission.
    val showFailureToAddToBagSnackbar = showFailureToAddToBagSnackbar.collectAsState(initial = false)
    // Like the dressing dialog, dismissal is a fixed call that passes false, so the UI can hide
    // this toast but never raise it.
    val hideFailureToastSnackbar = remember(this) {
        { showFailureToAddToast(false) }
    }

    // State objects are passed as they are, not unwrapped, so values are read where the consumer
    // reads them, and only that code recomposes on change.
    return RewardsProductCustomizationState(
        menuProduct =  menuProduct,
        optionGroups = menuProductOptions,
        choiceList = choiceList,
        optionClickCallbacks = productOptionClickCallbacks,
        recipientText = recipientText,
        onRecipientTextChange = setRecipientText,
        specialInstructionsText = specialInstructionsText,
        onSpecialInstructionsTextChange = updateSpecialInstructionsText,
        productName = productName,
        productDescription = productDescription,
        productImage = productImage,
        onAddItemClicked = onCheckFeaturedAdded,
        updateMissingFeatureDialogInformation = updateMissingFeatureDialogInformation,
        isLoading = isLoading,
        isSimpleProduct = isSimpleProduct,
        showMandatorySectionToast = showMandatorySectionToast,
        showFeaturedDialog = showFeaturedDialog,
        hasFeatureModalAlreadyShownOnSession = hasFeatureModalAlreadyShownOnSession,
        featuredSectionDialog = featuredSectionDialogInfo,
        productNoun = productNoun,
        onToppingsDialogAddToBagClicked = onToppingsDialogContinueClicked,
        onHideToppingsDialog = onHideToppingsDialog,
        productCategory = productCategory,
        featuredModifierHashmap = featuredModifiersMap,
        hasTalkbackEnabled = hasTalkbackEnabled,
        updateAccessibilityOnResume = updateAccessibilityOnResume,
        showDressingChangeDialog = showDressingChangeDialog,
        dismissDressingChangeDialog = hideDressingChangeDialog,
        isCatering = isCatering,
        restaurant = restaurant,
        showFailureToAddToBagSnackbar = showFailureToAddToBagSnackbar,
        dismissSnackbar = hideFailureToastSnackbar
    )
}

/**
 * Builds the top-level selection state from the guidance flows and nests the customization state,
 * so one screen state covers both category browsing and product customization.
 */
@Composable
fun GuidedRewardsProductSelectionViewModel.toState(): RewardsProductSelectionState {
    // isLoading is also collected inside toProductCustomizationInfo, which gives two separate
    // State objects backed by the same flow.
    val isLoading = isLoading.collectAsState()
    val guidance = guidance.collectAsState()
    val selectedCategoryId = selectedCategoryId.collectAsState()
    val products = products.collectAsState()
    val categories = categories.collectAsState()
    val stepConfig = stepConfig.collectAsState()
    // The view model's currentStep flow is exposed to the screen as the current step index.
    val currentStepIndex = currentStep.collectAsState()
    val onCategorySelectionClick = remember(this) {
        { categoryId: String ->
            onCategorySelected(categoryId)
        }
    }
    // Selecting a product carries both the card data and the step index to move to, so the view
    // model receives the product and the new step together.
    val onProductSelected = remember(this) { { product: RewardsGuidanceProductCardData, newStep: Int ->
        onProductSelected(product, newStep)
        } }
    val onBackPressed = remember(this) { { onBackPressed() } }
    // Called during this composition so its collected states and remembered callbacks share the
    // caller's lifecycle.
    val productCustomizationData = toProductCustomizationInfo()
    // Arguments are positional, so their order must match the RewardsProductSelectionState
    // constructor's parameter order exactly.
    return RewardsProductSelectionState(
        isLoading,
        guidance,
        selectedCategoryId,
        products,
        categories,
        stepConfig,
        currentStepIndex,
        onCategorySelectionClick,
        onProductSelected,
        onBackPressed,
        productCustomizationData
    )
}
