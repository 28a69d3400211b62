/*
 * Renders the full-screen customization sheet for a reward product, driven by a
 * RewardProductCustomizationState whose State fields are read here and whose callbacks receive
 * every user action. The entry composable shows a loading screen until data arrives. It then lays
 * out an options grid, an app bar and an add-to-bag button in a ConstraintLayout, matching them to
 * decoupledConstraints by layoutId strings. The first selected modifier decides which option
 * groups are shown and what the header and app bar titles read, while the full option list drives
 * the calorie total. The dressing and no-toppings dialogs are composed after the layout and appear
 * according to their own state flags.
 */
package com.mobile.potbelly.compose.perk.rewards.product.options

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.dialogs.alert.DialogState
import com.mobile.potbelly.compose.dialogs.alert.GenericWithMessageDialogCustomDismissAction
import com.mobile.potbelly.compose.home.UpdateInformationOnResumeLifeCycle
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.product.AddDressingDialog
import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.allRequiredSectionsSelected
import com.mobile.potbelly.compose.menu.product.calculateCalories
import com.mobile.potbelly.compose.menu.product.filterChoicesForCurrentOptions
import com.mobile.potbelly.compose.menu.product.getFirstSelectedModifier
import com.mobile.potbelly.compose.resources.OffWhite
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.InternalAppBar
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton

@Suppress("LongMethod")
@Composable
fun RewardProductCustomizationBottomSheet(
    state: RewardProductCustomizationState,
) {
    val productUIModel by state.menuProduct
    val productOptions by state.optionGroups
    val isLoading by state.isLoading
    val isSimpleProduct by state.isSimpleProduct
    val showDressingChangeDialog by state.showDressingChangeDialog

    // Keyed on the product id only, so the image handed to the dressing dialog is re-read when the
    // id changes, not when state.productImage changes for the same id.
    val productImage = remember(productUIModel?.id) {
        state.productImage.value
    }
    // A null group list becomes an empty list, so the code below never has to handle null options.
    val optionsList = remember(productOptions) {
        productOptions ?: emptyList()
    }
    val lazyGridState = rememberLazyGridState()
    // The derived value is rebuilt whenever a new optionsList instance arrives, and it also
    // re-evaluates when any state read inside getFirstSelectedModifier changes.
    val firstSelectedModifier by remember(optionsList) {
        derivedStateOf { optionsList.getFirstSelectedModifier(0) }
    }
    // The constraint set is built once and reused across recompositions.
    val constraintSet = remember { decoupledConstraints() }

    UpdateInformationOnResumeLifeCycle(
        state.updateAccessibilityOnResume,
    )

    // The early return skips the layout and both dialogs while loading.
    if (isLoading) {
        LoadingScreen(true)
        return
    }

    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = Modifier
            .fillMaxSize()
            .background(OffWhite),
    ) {
        // When a first selected modifier exists, its nested modifiers replace the top-level
        // groups. The grid and the submit button's required-section check then work on that nested
        // level.
        val currentOptions = remember(firstSelectedModifier, optionsList) {
            firstSelectedModifier?.modifiers ?: optionsList
        }

        // With no groups, the base calorie string is parsed: "450" gives 450, "" becomes "0" and
        // gives 0, and null or "abc" fall back to 0. Otherwise it is the sum of the per-entry
        // values from calculateCalories.
        val totalCalories = remember(optionsList) {
            when {
                optionsList.isEmpty() -> productUIModel?.baseCalories
                    ?.ifEmpty { "0" }
                    ?.toIntOrNull() ?: 0
                else -> optionsList.calculateCalories(baseCalories = productUIModel?.baseCalories).sum()
            }
        }
        // The title joins product and modifier names, so "Turkey" with "Wheat" gives "Turkey |
        // Wheat". An empty or missing modifier name leaves the product name alone.
        val rewardCustomizeInformationHeaderData = remember(
            firstSelectedModifier?.name,
            state.productName.value,
            state.productDescription.value,
            state.productImage.value,
            totalCalories,
        ) {
            val modifierName = firstSelectedModifier?.name ?: ""
            RewardCustomizeInformationHeaderData(
                productName = if (modifierName.isNotEmpty()) "${state.productName.value} | $modifierName" else state.productName.value,
                productDescription = state.productDescription.value,
                productImage = state.productImage.value,
                baseCalories = totalCalories,
            )
        }
        // derivedStateOf makes readers recompose only when this boolean flips, not on every scroll
        // offset change.
        val isHeaderVisible by remember {
            derivedStateOf { lazyGridState.firstVisibleItemIndex == 0 }
        }
        // The app bar shows a title only once the header has scrolled out of view
        val appBarTitle = remember(isHeaderVisible, state.productName.value, firstSelectedModifier?.id) {
            // A null title reaches the app bar as an empty string.
            if (isHeaderVisible) {
                null
            } else {
                val modifierName = firstSelectedModifier?.name ?: ""
                if (modifierName.isNotEmpty()) "${state.productName.value} | $modifierName" else state.productName.value
            }
        }

        // This is called for every product, whatever its type, and it supplies both the grid and
        // the "bottomButtons" box.
        RewardSimpleProductCustomization(
            state,
            productUIModel,
            currentOptions,
            rewardCustomizeInformationHeaderData,
            lazyGridState,
            state.optionClickCallbacks,
        )

        // The back callback does nothing, so closing the sheet goes only through onClosePressed.
        InternalAppBar(
            isCloseButton = true,
            modifier = Modifier.layoutId("topAppBar"),
            title = (appBarTitle ?: "").uppercase(),
            titleStyle = MaterialTheme.typography.headlineLarge,
            onClosePressed = state.onClosePressed,
            onBackPressed = {},
        )
    }

    AddDressingDialog(
        showDressingChangeDialog,
        optionClickCallbacks = state.optionClickCallbacks,
        dismissDressingChangeDialog = state.dismissDressingChangeDialog,
        metadataImage = productImage,
    )
    // The no-toppings dialog's button text depends on whether the product is simple.
    ShowNoToppingsModal(state, isSimpleProduct)
}

@Suppress("LongMethod", "LongParameterList")
@Composable
fun RewardSimpleProductCustomization(
    state: RewardProductCustomizationState,
    selectedUIModelProduct: MenuProductUIModel?,
    options: List<ProductOptionGroupUIModel>,
    headerData: RewardCustomizeInformationHeaderData,
    lazyGridState: LazyGridState,
    optionClickCallbacks: OptionClickCallbacks,
) {
    val choiceList by state.choiceList
    // Choices are narrowed to the currently displayed groups and recomputed when either input
    // changes.
    val filteredChoicesList = remember(choiceList, options) {
        filterChoicesForCurrentOptions(choiceList, options)
    }
    val hasTalkbackEnabled by state.hasTalkbackEnabled
    val isCatering by state.isCatering
    RewardCustomizeInformationContainer(
        productMetaData = selectedUIModelProduct,
        options = options,
        headerData = headerData,
        hasTalkbackEnabled = hasTalkbackEnabled,
        lazyGridState = lazyGridState,
        isCatering = isCatering,
        optionClickCallbacks = optionClickCallbacks,
        choices = filteredChoicesList,
    )

    SubmitButton(
        state = state,
        options = options,
    )
}

@Composable
fun ShowNoToppingsModal(
    state: RewardProductCustomizationState,
    isSimpleProduct: Boolean,
) {
    val negativeButtonTitleRes = remember(isSimpleProduct) {
        // Simple products get the no-toppings add-to-bag label, and others get the
        // select-and-continue label.
        if (isSimpleProduct) {
            R.string.no_toppings_modal_no_add_to_bag
        } else {
            R.string.select_and_continue
        }
    }
    val negativeButtonTitle = stringResource(negativeButtonTitleRes)
    RewardNoToppingsModal(
        state = state,
        negativeButtonTitle = negativeButtonTitle,
        onNegativeClick = {
            state.onToppingsDialogAddToBagClicked()
            state.onHideToppingsDialog()
        },
    )
}

@Composable
@Suppress("LongMethod")
fun RewardNoToppingsModal(
    state: RewardProductCustomizationState,
    negativeButtonTitle: String,
    onNegativeClick: () -> Unit,
) {
    val showNoToppingsDialog by state.showFeaturedDialog
    // Both values are lowercased because they are inserted mid-sentence into the title and message
    // strings.
    val sectionName = state.featuredSectionDialog.value.lowercase()
    val productName = state.productCategory.value.lowercase()

    // The dialog is cancellable; keep customizing hides it, and the negative action and the
    // custom dismiss run onNegativeClick. It shows while the state flag is set.
    GenericWithMessageDialogCustomDismissAction(
        dialogState = DialogState(
            isCancellable = true,
            positiveAction = {
                state.onHideToppingsDialog()
            },
            negativeAction = {
                onNegativeClick()
            },
            showDialog = showNoToppingsDialog,
        ),
        title = stringResource(R.string.no_toppings_modal_title, sectionName),
        message = stringResource(R.string.no_toppings_modal_message, productName),
        positiveText = stringResource(R.string.no_toppings_modal_continue_customizing),
        negativeText = negativeButtonTitle,
        negativeClick = { onNegativeClick() },
    )
}

@Composable
fun SubmitButton(
    state: RewardProductCustomizationState,
    options: List<ProductOptionGroupUIModel>,
) {
    // The pair gives whether every required section has a selection and, when not, a title that is
    // passed to the toast.
    val (isNextSelectionValid, title) = options.allRequiredSectionsSelected()
    val productName = state.productName
    val addProduct = state.onAddItemClicked
    val showToast = state.showMandatorySectionToast

    // An invalid selection yields a lambda that shows the mandatory-section toast with that title.
    // A valid one passes onAddItemClicked straight through. The keys include both callback
    // references, so the handler is rebuilt when the state supplies new lambdas.
    val clickHandler: () -> Unit = remember(isNextSelectionValid, title, addProduct, showToast) {
        if (!isNextSelectionValid) {
            {
                state.showMandatorySectionToast(title)
            }
        } else {
            state.onAddItemClicked
        }
    }
    // The resource is formatted with the current product name as its argument.
    val buttonTextRes = remember { R.string.add_to_bag_cta }
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(dimens.buttonPadding)
            .layoutId("bottomButtons"),
    ) {
        LargePrimaryButton(
            text = stringResource(buttonTextRes, productName.value),
            onClick = clickHandler,
            testTag = "customize_button",
        )
    }
}

/**
 * Children are matched to these references by their Modifier.layoutId string, so renaming an id
 * here needs the same rename at the child.
 */
private fun decoupledConstraints(): ConstraintSet {
    return ConstraintSet {
        val topAppBar = createRefFor("topAppBar")
        val bottomButtons = createRefFor("bottomButtons")
        val mainContent = createRefFor("mainContent")

        // This reference takes the same slot as mainContent except for its top margin.
        val reviewContent = createRefFor("reviewContent")

        constrain(topAppBar) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }

        constrain(mainContent) {
            top.linkTo(topAppBar.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(bottomButtons.top)
            // fillToConstraints sizes the height to exactly the gap between app bar and buttons,
            // so long content scrolls inside it instead of pushing the buttons off screen.
            height = Dimension.fillToConstraints
        }

        constrain(reviewContent) {
            // The negative margin pulls the top edge 40dp above the app bar's bottom, so this
            // content overlaps the bar.
            top.linkTo(topAppBar.bottom, margin = (-40).dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(bottomButtons.top)
            height = Dimension.fillToConstraints
        }

        constrain(bottomButtons) {
            // Pinning only the bottom edge lets the button box keep its own measured height at the
            // foot of the screen.
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
