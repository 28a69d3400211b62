/*
 * Renders one step of the reward-guidance product customization screen: a step header, a
 * customization area, and a bottom row with back and add-to-bag buttons, with a dressing dialog, a
 * no-toppings modal and an add-to-bag failure snackbar layered on top. RewardsPDPLayoutScreen
 * reads everything from RewardsProductCustomizationState, works out calories and price, and hands
 * them to ProductCustomization and AddBottomButtons. User actions go back through the state's
 * callbacks, and the add-to-bag callbacks also receive currentStep. Children of the outer Box are
 * drawn in order, so the dialogs and snackbar sit above the Column.
 */
package com.mobile.potbelly.compose.rewardguidance.selected

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.product.AddDressingDialog
import com.mobile.potbelly.compose.menu.product.CustomizeInformationContainer
import com.mobile.potbelly.compose.menu.product.CustomizeInformationHeaderData
import com.mobile.potbelly.compose.menu.product.CustomizeInformationSpecialInstructionData
import com.mobile.potbelly.compose.menu.product.NoToppingsModal
import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.calculateCalories
import com.mobile.potbelly.compose.menu.product.calculateOptionsPrice
import com.mobile.potbelly.compose.menu.product.filterChoicesForCurrentOptions
import com.mobile.potbelly.compose.resources.SubHeader1
import com.mobile.potbelly.compose.resources.addMoreButtonWidth
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceHeader
import com.mobile.potbelly.compose.rewardguidance.StepConfig
import com.mobile.potbelly.compose.ui.CustomSnackbar
import com.mobile.potbelly.compose.ui.buttons.PotbellyBorderCutRightButton
import com.mobile.potbelly.compose.ui.buttons.PotbellyFilledButtonBoolean
import com.mobile.potbelly.compose.ui.buttons.PotbellyFilledCutLeftButton
import com.mobile.potbelly.compose.utils.ToastData
import com.mobile.potbelly.compose.utils.ToastType
import com.mobile.potbelly.compose.utils.text.toCurrencyString

@Composable
fun RewardsPDPLayoutScreen(
    state: RewardsProductCustomizationState,
    currentStep: Int,
    stepConfig: StepConfig,
    onBackPressed: () -> Unit
) {
    // Reading through `by` delegates subscribes this composable to each state holder, so any
    // change to them triggers recomposition.
    val showDressingChangeDialog by state.showDressingChangeDialog
    val menuProduct by state.menuProduct
    val optionGroups by state.optionGroups
    val showFeaturedDialog by state.showFeaturedDialog
    val featuredSectionDialog by state.featuredSectionDialog

    val lazyGridState = rememberLazyGridState()
    val snackbarHostState = remember { SnackbarHostState() }

    // The image is captured once per product id, so the dressing dialog keeps the first image seen
    // for that id even if productImage changes later; the header reads productImage directly and
    // does follow changes.
    val productImageUrl = remember(menuProduct?.id) { state.productImage.value }

    // A null option list becomes an empty list, so children never have to handle null.
    val safeOptionGroups = remember(optionGroups) { optionGroups ?: emptyList() }

    // With option groups present, calorie figures derived from the base calories are summed;
    // otherwise only the base value is used.
    val calories = if (safeOptionGroups.isNotEmpty()) {
        optionGroups.calculateCalories(baseCalories = menuProduct?.baseCalories).sum()
    } else {
        // An empty base calorie value counts as zero
        val baseCalories = menuProduct?.baseCalories ?: ""
        // For example, "" becomes "0" and then 0, "350" parses to 350, and a value that is not
        // numeric gives null and falls back to 0.
        baseCalories.ifEmpty { "0" }.toIntOrNull() ?: 0
    }

    val showFailureToAddToBagSnackbar by state.showFailureToAddToBagSnackbar
    val productName by state.productName
    val productDescription by state.productDescription
    val productImage by state.productImage
    // The header data object is rebuilt only when the name, description, image or calorie total
    // changes.
    val headerData = remember(productName, productDescription, productImage, calories) {
        CustomizeInformationHeaderData(
            productName,
            productDescription,
            productImage,
            calories,
        )
    }

    // On the final step the modal's negative button uses the no-add-to-bag text, otherwise
    // select-and-continue; with totalSteps 3, step 3 picks the first and steps 1 and 2 the second.
    val buttonTextRes = remember(currentStep, stepConfig) {
        if (currentStep == stepConfig.totalSteps) R.string.no_toppings_modal_no_add_to_bag else R.string.select_and_continue
    }

    // A missing product or cost counts as 0.0.
    val cost = menuProduct?.cost ?: 0.0

    val calculatedPrice = if (optionGroups.isNullOrEmpty()) {
        cost
    } else {
        // Option prices are computed from a quantity argument of 1 and the base cost.
        optionGroups.calculateOptionsPrice(1, cost)
    }

    // A computed price of exactly 0.0 falls back to the base cost; for example, cost 8.5 with
    // options totalling 0.0 shows 8.5.
    val finalPrice = if (calculatedPrice == 0.0) cost else calculatedPrice

    Box(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        Column(
            Modifier
                .fillMaxSize()
        ) {
            RewardGuidanceHeader(currentStep, stepConfig)
            // weight(1F) makes the customization area take the height left between the header and
            // the bottom buttons.
            ProductCustomization(
                state,
                menuProduct,
                safeOptionGroups,
                lazyGridState,
                state.optionClickCallbacks,
                headerData,
                Modifier.weight(1F)
            )
            AddBottomButtons(state, finalPrice, currentStep, onBackPressed)
        }
        AddDressingDialog(showDressingChangeDialog, state.optionClickCallbacks, state.dismissDressingChangeDialog, productImageUrl)
        // The negative action passes currentStep to the state, and the positive action only hides
        // the dialog.
        NoToppingsModal(
            negativeButtonTitle = stringResource(id = buttonTextRes),
            onNegativeClick = {
                state.onToppingsDialogAddToBagClicked(currentStep)
            },
            positiveAction = state.onHideToppingsDialog,
            visible = showFeaturedDialog,
            featuredSectionDialog = featuredSectionDialog,
            product = menuProduct,
            productNameFallback = productName
        )

        // Aligned to the bottom of the Box, so the snackbar overlays the button row while it is
        // shown.
        CustomSnackbar(
            showFailureToAddToBagSnackbar,
            ToastData(
                title = stringResource(id = R.string.basket_being_temperamental),
                type = ToastType.WARNING
            ),
            snackbarHostState,
            state.dismissSnackbar,
            Modifier.align(Alignment.BottomCenter)
        )
    }
}

/**
 * Collects the remaining customization state, filters the choices to match the current options,
 * and passes everything to CustomizeInformationContainer.
 */
@Composable
fun ProductCustomization(
    state: RewardsProductCustomizationState,
    menuProduct: MenuProductUIModel?,
    options: List<ProductOptionGroupUIModel>,
    lazyGridState: LazyGridState,
    optionClickCallbacks: OptionClickCallbacks,
    headerData: CustomizeInformationHeaderData,
    modifier: Modifier
) {
    // Remembered per product id; a null product gives null, which becomes showPerServing = false
    // below.
    val hideCalories = remember(menuProduct?.id) { menuProduct?.shouldHideCalories() }
    val choiceList by state.choiceList
    val restaurant by state.restaurant
    val recipientText by state.recipientText
    val specialInstructionsText by state.specialInstructionsText
    val hasTalkbackEnabled by state.hasTalkbackEnabled
    val productNoun by state.productNoun
    val isCatering by state.isCatering

    // Choices are filtered again only when the choice list or the option groups change.
    val filteredChoices = remember(choiceList, options) {
        filterChoicesForCurrentOptions(choiceList, options)
    }

    // The text-change callbacks are read from state when this object is built and are not keys, so
    // only the restaurant or text changes rebuild it.
    val specialInstructionData = remember(restaurant, recipientText, specialInstructionsText) {
        CustomizeInformationSpecialInstructionData(
            restaurant,
            recipientText,
            state.onRecipientTextChange,
            specialInstructionsText,
            state.onSpecialInstructionsTextChange
        )
    }

    CustomizeInformationContainer(
        specialInstructionData,
        menuProduct,
        options,
        headerData,
        isCatering,
        lazyGridState,
        modifier,
        showPerServing = hideCalories ?: false,
        showOptionDescriptions = hasTalkbackEnabled,
        productNoun = productNoun,
        optionClickCallbacks = optionClickCallbacks,
        choices = filteredChoices
    )
}

/**
 * Draws a fixed-width back button and a full-width add-to-bag button whose label contains the
 * formatted price.
 */
@Composable
fun AddBottomButtons(
    state: RewardsProductCustomizationState,
    price: Double,
    currentStep: Int,
    onBackPressed: () -> Unit
) {
    // IntrinsicSize.Min sizes the row to its children's intrinsic height, so the back button's
    // fillMaxHeight matches the add-to-bag button's height.
    Row(
        Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(MaterialTheme.colorScheme.background)
            .padding(vertical = dimens.paddingSmall, horizontal = dimens.paddingMedium)
    ) {
        PotbellyBorderCutRightButton(
            Modifier
                .fillMaxHeight()
                .width(addMoreButtonWidth),
            stringResource(id = R.string.back_ada),
            { onBackPressed() },
            SubHeader1,
            false,
            false,
            "bottom_back_button"
        )
        // The click passes currentStep so the state knows which guidance step is adding the item.
        PotbellyFilledCutLeftButton(
            text = stringResource(id = R.string.add_to_bag, price.toCurrencyString()),
            onClick = { state.onAddItemClicked(currentStep) },
            textStyle = SubHeader1,
            shared = PotbellyFilledButtonBoolean(fillMaxWidth = true),
            testTag = "bottom_add_to_bag_button"
        )
    }
}
