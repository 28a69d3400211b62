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
 * Top-level screen of the guided rewards flow. It shows either the product-detail layout or the
 * menu layout, depending on the current step. Step state, step config and the loading flag are
 * read through `.value` here, so any change to them recomposes this screen.
 */
@Composable
fun GuidedRewardsProductSelectionScreen(state: RewardsProductSelectionState) {
    val isLoading = state.isLoading
    val stepCount = state.currentStep
    val stepConfig = state.stepConfig

    // System back is intercepted while this screen is in composition. It goes to the same
    // `onBackPressed` that the PDP layout receives as `onBackPress`, so the system back and the
    // in-screen back always behave the same.
    BackHandler { state.onBackPressed() }

    // Kotlin's `%` keeps the sign of the dividend, so step 0 gives -1 % 2 = -1, which is non-zero.
    // Steps 0, 2, 4 therefore show the PDP layout, and steps 1, 3, 5 show the menu layout.
    // Changing this to `== 1` would send step 0 to the menu.
    val isPDPStep = (stepCount.value - 1) % 2 != 0

    if (isPDPStep) {
        RewardsPDPLayoutScreen(
            productCustomizationInfo = state.productCustomizationInfo,
            stepCount = stepCount.value,
            stepConfig = stepConfig.value,
            onBackPress = state.onBackPressed
        )
    } else {
        // The menu layout takes the whole state, because it needs the product and category lists
        // and their callbacks. The PDP branch only gets the customization state.
        RewardsMenuLayoutScreen(
            state = state,
            stepCount = stepCount.value,
            stepConfig = stepConfig.value
        )
    }

    // Emitted after either branch, so the loading overlay is driven by `isLoading` alone,
    // whichever layout is showing.
    LoadingScreen(isLoading = isLoading.value)
}

/**
 * Preview with three categories and three products in the "cookies" category.
 */
@Preview
@Composable
private fun GuidedRewardsProductSelectionScreenPreview() {
    val previewProducts = listOf(
        RewardsGuidanceProductCardData(
            id = RestaurantId.SECONDARY,
            dynamicSlug = RestaurantId.SECONDARY,
            name = "Chocolate Chip Cookie",
            description = "",
            calorie = "420",
            price = 2.99,
            categoryId = "cookies",
            isAddToCartEnabled = true,
            isAllergyWarningVisible = false
        ),
        RewardsGuidanceProductCardData(
            id = RestaurantId.PRIMARY,
            dynamicSlug = RestaurantId.PRIMARY,
            name = "Oatmeal Raisin Cookie",
            description = "",
            calorie = "380",
            price = 2.99,
            categoryId = "cookies",
            isAddToCartEnabled = true,
            isAllergyWarningVisible = false
        ),
        RewardsGuidanceProductCardData(
            id = RestaurantId.TERTIARY,
            dynamicSlug = RestaurantId.TERTIARY,
            name = "Sugar Cookie",
            description = "",
            calorie = "350",
            price = 2.99,
            categoryId = "cookies",
            isAddToCartEnabled = true,
            isAllergyWarningVisible = false
        )
    )
    val previewCategories = listOf(
        RewardGuidanceUIModel.MenuCategory(id = "cookies", label = "Cookies"),
        RewardGuidanceUIModel.MenuCategory(id = "sandwiches", label = "Sandwiches"),
        RewardGuidanceUIModel.MenuCategory(id = "soups", label = "Soups & Mac")
    )
    val previewStepConfig = StepConfig(
        currentStep = 2,
        stepLabels = listOf("Pick an Item", "Review"),
        isEnabled = true
    )
    // `currentStep` is 0 here, so the parity rule above renders the PDP layout. The product and
    // category lists are still supplied, so switching this to an odd step shows the menu with the
    // same data. `stepConfig.currentStep` is 2, a separate value from `currentStep`, and it is not
    // used for the layout choice.
    val state = RewardsProductSelectionState(
        isLoading = mutableStateOf(false),
        selectedProductId = mutableStateOf(null),
        selectedCategoryId = mutableStateOf("cookies"),
        guidedProductList = mutableStateOf(previewProducts),
        guidedCategoryList = mutableStateOf(previewCategories),
        stepConfig = mutableStateOf(previewStepConfig),
        currentStep = mutableStateOf(0),
        onCategoryClick = {},
        onProductSelected = { _, _ -> },
        onBackPressed = {},
        productCustomizationInfo = RewardsProductCustomizationState(
            selectedOption = mutableStateOf(menuPreviewProduct1),
            productList = mutableStateOf(menuOptionsPreviewItems),
            productChoiceList = mutableStateOf(menuOptionsPreviewItems.toProductChoiceList()),
            onOptionClickedCallbacks = optionClickCallbacksPreview,
            screenHeaderTitle = mutableStateOf(""),
            onProductInstructionChanged = {},
            screenHeaderSubtitle = mutableStateOf(""),
            onSauceInstructionChanged = {},
            productTitle = mutableStateOf("Product Name"),
            productDescription = mutableStateOf("Description"),
            productImageUrl = mutableStateOf(""),
            onDressingInstructionChanged = {},
            onAddonClicked = { _, _ -> },
            isSpecialInstructionsVisible = mutableStateOf(false),
            isProductQuantityVisible = mutableStateOf(false),
            onSelectToppingClicked = {},
            isToppingsVisible = mutableStateOf(false),
            isSandwichOptionsVisible = mutableStateOf(false),
            specialInstructionUiInfo = mutableStateOf(""),
            addonSauceInstructionUiInfo = mutableStateOf(""),
            onSelectSandwichOption = {},
            onAddonDismissed = {},
            addonDressingInstructionUiInfo = mutableStateOf(""),
            addonToppingMap = mutableStateOf(HashMap()),
            isAddonToppingVisible = mutableStateOf(false),
            onApplyForAddonToppingClicked = {},
            addonDressingInfo = mutableStateOf(DressingChangeDialog()),
            onDismissDressingInfo = {},
            isRestaurantLoading = mutableStateOf(false),
            specialInstructionUIInfo = mutableStateOf(RestaurantSpecialInstructionModel(200, false, false, "")),
            isProductAddToBagEnabled = mutableStateOf(false),
            onResetDialog = {}
        )

    )
    GuidedRewardsProductSelectionScreen(state = state)
}

/**
 * Preview with exactly one category and one step label, holding two products.
 */
@Preview
@Composable
private fun GuidedRewardsProductSelectionScreenSingleCategoryPreview() {
    val singleProduct = listOf(
        RewardsGuidanceProductCardData(
            id = RestaurantId.PRIMARY,
            dynamicSlug = RestaurantId.PRIMARY,
            name = "Chocolate Chip Cookie",
            description = "",
            calorie = "420",
            price = 2.99,
            categoryId = "cookies",
            isAddToCartEnabled = true,
            isAllergyWarningVisible = false
        ),
        RewardsGuidanceProductCardData(
            id = RestaurantId.SECONDARY,
            dynamicSlug = RestaurantId.SECONDARY,
            name = "Oatmeal Raisin Cookie",
            description = "",
            calorie = "380",
            price = 2.99,
            categoryId = "cookies",
            isAddToCartEnabled = true,
            isAllergyWarningVisible = false
        )
    )
    val singleCategory = listOf(RewardGuidanceUIModel.MenuCategory(id = "cookies", label = "Cookies"))
    val singleStepConfig = StepConfig(
        currentStep = 2,
        stepLabels = listOf("Pick an Item"),
        isEnabled = true
    )
    // Same step 0 as the first preview, so this also renders the PDP layout unless `currentStep`
    // is set to an odd value.
    val state = RewardsProductSelectionState(
        isLoading = mutableStateOf(false),
        selectedProductId = mutableStateOf(null),
        selectedCategoryId = mutableStateOf("cookies"),
        guidedProductList = mutableStateOf(singleProduct),
        guidedCategoryList = mutableStateOf(singleCategory),
        stepConfig = mutableStateOf(singleStepConfig),
        currentStep = mutableStateOf(0),
        onCategoryClick = {},
        onProductSelected = { _, _ -> },
        onBackPressed = {},
        productCustomizationInfo = RewardsProductCustomizationState(
            selectedOption = mutableStateOf(menuPreviewProduct1),
            productList = mutableStateOf(menuOptionsPreviewItems),
            productChoiceList = mutableStateOf(menuOptionsPreviewItems.toProductChoiceList()),
            onOptionClickedCallbacks = optionClickCallbacksPreview,
            screenHeaderTitle = mutableStateOf(""),
            onProductInstructionChanged = {},
            screenHeaderSubtitle = mutableStateOf(""),
            onSauceInstructionChanged = {},
            productTitle = mutableStateOf("Product Name"),
            productDescription = mutableStateOf("Description"),
            productImageUrl = mutableStateOf(""),
            onDressingInstructionChanged = {},
            onAddonClicked = { _, _ -> },
            isSpecialInstructionsVisible = mutableStateOf(false),
            isProductQuantityVisible = mutableStateOf(false),
            onSelectToppingClicked = {},
            isToppingsVisible = mutableStateOf(false),
            isSandwichOptionsVisible = mutableStateOf(false),
            specialInstructionUiInfo = mutableStateOf(""),
            addonSauceInstructionUiInfo = mutableStateOf(""),
            onSelectSandwichOption = {},
            onAddonDismissed = {},
            addonDressingInstructionUiInfo = mutableStateOf(""),
            addonToppingMap = mutableStateOf(HashMap()),
            isAddonToppingVisible = mutableStateOf(false),
            onApplyForAddonToppingClicked = {},
            addonDressingInfo = mutableStateOf(DressingChangeDialog()),
            onDismissDressingInfo = {},
            isRestaurantLoading = mutableStateOf(false),
            specialInstructionUIInfo = mutableStateOf(RestaurantSpecialInstructionModel(200, false, false, "")),
            isProductAddToBagEnabled = mutableStateOf(false),
            onResetDialog = {}
        )

    )
    GuidedRewardsProductSelectionScreen(state = state)
}
