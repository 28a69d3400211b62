/*
 * Chooses, for a guided reward flow, between a product customization layout and a menu layout,
 * using one RewardsProductSelectionState holder that the caller owns. The step number in that
 * holder picks the layout by parity. System back and the loading overlay are wired once, so they
 * apply to both branches. Two previews build full state holders from fixed sample products,
 * categories and customization data, with no-op callbacks, and render the screen at step 0.
 */
package com.mobile.potbelly.compose.rewardguidance.selected

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.menu.product.DressingChangeDialog
import com.mobile.potbelly.compose.menu.product.optionClickCallbacksPreview
import com.mobile.potbelly.compose.menu.product.RestaurantSpecialInstructionModel
import com.mobile.potbelly.compose.menu.product.toProductChoiceList
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceUIModel
import com.mobile.potbelly.compose.rewardguidance.StepConfig
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.utils.preview.menu.menuOptionsPreviewItems
import com.mobile.potbelly.compose.utils.preview.menu.menuPreviewProduct1
import java.util.HashMap
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Keeps no state of its own. Every mutable value and callback comes from the holder, so changing
 * the step or loading flag there is what makes this screen show a different layout.
 */
@Composable
fun GuidedRewardsProductSelectionScreen(state: RewardsProductSelectionState) {
    // These locals hold the State objects, not their values. Each .value is read further down
    // inside this composable, so a change to any of them recomposes the screen from here.
    val isLoading = state.isLoading
    val stepCount = state.currentStep
    val stepConfig = state.stepConfig

    // System back is intercepted while this screen is in composition. It goes to the same
    // `onBackPressed` that the PDP layout receives as `onBackPressed`, so the system back and the
    // in-screen back always behave the same.
    BackHandler { state.onBackPressed() }

    // Kotlin's % keeps the sign of the dividend, so step 0 gives -1 % 2 = -1, which is not 0, and
    // counts as a PDP step. Step 1 gives 0 and shows the menu, step 2 gives 1 and shows the PDP,
    // and step 3 gives 0 again. Even steps, zero included, show the PDP layout and odd steps show
    // the menu.
    val isPDPStep = (stepCount.value - 1) % 2 != 0

    if (isPDPStep) {
        // Only the nested customization state is passed, plus the step values, so this branch does
        // not receive the outer product list or category callbacks. Back is handed over as its own
        // parameter.
        RewardsPDPLayoutScreen(
            state = state.productCustomizationInfo,
            currentStep = stepCount.value,
            stepConfig = stepConfig.value,
            onBackPressed = state.onBackPressed
        )
    } else {
        // Unlike the PDP branch, this one gets the whole outer state, which already carries the
        // products, categories, selected category, their callbacks and onBackPressed. No separate
        // back callback is passed.
        RewardsMenuLayoutScreen(
            state = state,
            currentStep = stepCount.value,
            stepConfig = stepConfig.value
        )
    }

    // Emitted after whichever layout was chosen, so it is present in both branches. Reading
    // isLoading.value here means toggling the flag recomposes this screen even when the step stays
    // the same.
    LoadingScreen(enabled = isLoading.value)
}

/**
 * Renders the screen with three cookie products, three categories and a two-label step config, all
 * held in plain mutableStateOf values.
 */
@Preview
@Composable
private fun GuidedRewardsProductSelectionScreenPreview() {
    // The ids are BigDecimal constants through the RestaurantId alias, with values 2, 1 and 10.
    // productId equals chainProductId on each card, all three share categoryId "cookies", and
    // showPrice is false on every card.
    val previewProducts = listOf(
        RewardsGuidanceProductCardData(
            productId = RestaurantId.TWO,
            chainProductId = RestaurantId.TWO,
            productName = "Chocolate Chip Cookie",
            imageUrl = "",
            calories = "420",
            price = 2.99,
            categoryId = "cookies",
            showCalories = true,
            showPrice = false
        ),
        RewardsGuidanceProductCardData(
            productId = RestaurantId.ONE,
            chainProductId = RestaurantId.ONE,
            productName = "Oatmeal Raisin Cookie",
            imageUrl = "",
            calories = "380",
            price = 2.99,
            categoryId = "cookies",
            showCalories = true,
            showPrice = false
        ),
        RewardsGuidanceProductCardData(
            productId = RestaurantId.TEN,
            chainProductId = RestaurantId.TEN,
            productName = "Sugar Cookie",
            imageUrl = "",
            calories = "350",
            price = 2.99,
            categoryId = "cookies",
            showCalories = true,
            showPrice = false
        )
    )
    // Only "cookies" matches any product's categoryId, so the sandwiches and soups categories have
    // no product in this sample list.
    val previewCategories = listOf(
        RewardGuidanceUIModel.MenuCategory(id = "cookies", name = "Cookies"),
        RewardGuidanceUIModel.MenuCategory(id = "sandwiches", name = "Sandwiches"),
        RewardGuidanceUIModel.MenuCategory(id = "soups", name = "Soups & Mac")
    )
    // Two labels with totalSteps 2. The config is passed through to the chosen layout unchanged.
    val previewStepConfig = StepConfig(
        totalSteps = 2,
        labels = listOf("Pick an Item", "Review"),
        showCircles = true
    )
    // `currentStep` is 0 here, so the parity rule above renders the PDP layout. The product and
    // category lists are still supplied, so switching this to an odd step shows the menu with the
    // same data. `stepConfig.totalSteps` is 2, a separate value from `currentStep`, and it is not
    // used for the layout choice.
    val state = RewardsProductSelectionState(
        isLoading = mutableStateOf(false),
        guidance = mutableStateOf(null),
        selectedCategoryId = mutableStateOf("cookies"),
        products = mutableStateOf(previewProducts),
        categories = mutableStateOf(previewCategories),
        stepConfig = mutableStateOf(previewStepConfig),
        currentStep = mutableStateOf(0),
        onCategorySelected = {},
        onProductSelected = { _, _ -> },
        onBackPressed = {},
        productCustomizationInfo = RewardsProductCustomizationState(
            menuProduct = mutableStateOf(menuPreviewProduct1),
            optionGroups = mutableStateOf(menuOptionsPreviewItems),
            choiceList = mutableStateOf(menuOptionsPreviewItems.toProductChoiceList()),
            optionClickCallbacks = optionClickCallbacksPreview,
            recipientText = mutableStateOf(""),
            onRecipientTextChange = {},
            specialInstructionsText = mutableStateOf(""),
            onSpecialInstructionsTextChange = {},
            productName = mutableStateOf("Product Name"),
            productDescription = mutableStateOf("Description"),
            productImage = mutableStateOf(""),
            onAddItemClicked = {},
            updateMissingFeatureDialogInformation = { _, _ -> },
            isLoading = mutableStateOf(false),
            isSimpleProduct = mutableStateOf(false),
            showMandatorySectionToast = {},
            showFeaturedDialog = mutableStateOf(false),
            hasFeatureModalAlreadyShownOnSession = mutableStateOf(false),
            featuredSectionDialog = mutableStateOf(""),
            productNoun = mutableStateOf(""),
            onToppingsDialogAddToBagClicked = {},
            onHideToppingsDialog = {},
            productCategory = mutableStateOf(""),
            featuredModifierHashmap = mutableStateOf(HashMap()),
            hasTalkbackEnabled = mutableStateOf(false),
            updateAccessibilityOnResume = {},
            showDressingChangeDialog = mutableStateOf(DressingChangeDialog()),
            dismissDressingChangeDialog = {},
            isCatering = mutableStateOf(false),
            restaurant = mutableStateOf(RestaurantSpecialInstructionModel(200, false, false, "")),
            showFailureToAddToBagSnackbar = mutableStateOf(false),
            dismissSnackbar = {}
        )

    )
    // Rendered at currentStep 0, so by the parity rule the preview shows the PDP layout, built
    // from the menuPreviewProduct1 and menuOptionsPreviewItems data.
    GuidedRewardsProductSelectionScreen(state = state)
}

/**
 * Same screen with one category and two products, for checking the case where the category list
 * has a single entry.
 */
@Preview
@Composable
private fun GuidedRewardsProductSelectionScreenSingleCategoryPreview() {
    // Ids 1 and 2, both in "cookies", so every product belongs to the only category defined below.
    val singleProduct = listOf(
        RewardsGuidanceProductCardData(
            productId = RestaurantId.ONE,
            chainProductId = RestaurantId.ONE,
            productName = "Chocolate Chip Cookie",
            imageUrl = "",
            calories = "420",
            price = 2.99,
            categoryId = "cookies",
            showCalories = true,
            showPrice = false
        ),
        RewardsGuidanceProductCardData(
            productId = RestaurantId.TWO,
            chainProductId = RestaurantId.TWO,
            productName = "Oatmeal Raisin Cookie",
            imageUrl = "",
            calories = "380",
            price = 2.99,
            categoryId = "cookies",
            showCalories = true,
            showPrice = false
        )
    )
    // The single category's id equals the selectedCategoryId given to the state, so the selection
    // points at an existing category.
    val singleCategory = listOf(RewardGuidanceUIModel.MenuCategory(id = "cookies", name = "Cookies"))
    // totalSteps is 2 while labels holds one entry. Like the other config, it is handed to the
    // layouts as is and does not take part in the parity choice.
    val singleStepConfig = StepConfig(
        totalSteps = 2,
        labels = listOf("Pick an Item"),
        showCircles = true
    )
    // The customization block is identical to the first preview's. Only the products, categories
    // and step config differ. currentStep is again 0, so this also renders the PDP layout, and the
    // single-category menu appears only if the step is set to an odd number.
    val state = RewardsProductSelectionState(
        isLoading = mutableStateOf(false),
        guidance = mutableStateOf(null),
        selectedCategoryId = mutableStateOf("cookies"),
        products = mutableStateOf(singleProduct),
        categories = mutableStateOf(singleCategory),
        stepConfig = mutableStateOf(singleStepConfig),
        currentStep = mutableStateOf(0),
        onCategorySelected = {},
        onProductSelected = { _, _ -> },
        onBackPressed = {},
        productCustomizationInfo = RewardsProductCustomizationState(
            menuProduct = mutableStateOf(menuPreviewProduct1),
            optionGroups = mutableStateOf(menuOptionsPreviewItems),
            choiceList = mutableStateOf(menuOptionsPreviewItems.toProductChoiceList()),
            optionClickCallbacks = optionClickCallbacksPreview,
            recipientText = mutableStateOf(""),
            onRecipientTextChange = {},
            specialInstructionsText = mutableStateOf(""),
            onSpecialInstructionsTextChange = {},
            productName = mutableStateOf("Product Name"),
            productDescription = mutableStateOf("Description"),
            productImage = mutableStateOf(""),
            onAddItemClicked = {},
            updateMissingFeatureDialogInformation = { _, _ -> },
            isLoading = mutableStateOf(false),
            isSimpleProduct = mutableStateOf(false),
            showMandatorySectionToast = {},
            showFeaturedDialog = mutableStateOf(false),
            hasFeatureModalAlreadyShownOnSession = mutableStateOf(false),
            featuredSectionDialog = mutableStateOf(""),
            productNoun = mutableStateOf(""),
            onToppingsDialogAddToBagClicked = {},
            onHideToppingsDialog = {},
            productCategory = mutableStateOf(""),
            featuredModifierHashmap = mutableStateOf(HashMap()),
            hasTalkbackEnabled = mutableStateOf(false),
            updateAccessibilityOnResume = {},
            showDressingChangeDialog = mutableStateOf(DressingChangeDialog()),
            dismissDressingChangeDialog = {},
            isCatering = mutableStateOf(false),
            restaurant = mutableStateOf(RestaurantSpecialInstructionModel(200, false, false, "")),
            showFailureToAddToBagSnackbar = mutableStateOf(false),
            dismissSnackbar = {}
        )

    )
    // Renders through the same entry point as the screen itself, so BackHandler and LoadingScreen
    // are part of the preview too, with isLoading false.
    GuidedRewardsProductSelectionScreen(state = state)
}
