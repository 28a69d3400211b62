/*
 * Renders the product customization flow from the state holders in ProductCustomizationState: a
 * failure view, a single-page customizer for simple products or products without option groups, or
 * a paged combo flow, with dressing-change and no-toppings dialogs on top. Combo pages are
 * addressed by ComboPagePositionData: currentPage indexes the option groups, an index equal to the
 * group count is the review page, and isModifier marks the sub-page for a selected option's
 * modifiers. Going forward runs selectContinueClick, which validates, may raise the no-toppings
 * dialog, then calls prepareAndUpdateComboPage; going back runs onBackPressed and
 * updatePageConfiguration. Both only compute a target index and pass it to state callbacks.
 */
package com.mobile.potbelly.compose.menu.product

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.dialogs.alert.DialogRadioButton
import com.mobile.potbelly.compose.dialogs.alert.DialogState
import com.mobile.potbelly.compose.dialogs.alert.DressingDialogState
import com.mobile.potbelly.compose.dialogs.alert.GenericWithMessageDialogCustomDismissAction
import com.mobile.potbelly.compose.errors.FullScreenWarning
import com.mobile.potbelly.compose.home.UpdateInformationOnResumeLifeCycle
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.getMetadataImageUrl
import com.mobile.potbelly.compose.menu.product.cta.QuantityPickerAndSubmitButton
import com.mobile.potbelly.compose.resources.ButtonText
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.OffWhite
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.Transparent
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.colors
import com.mobile.potbelly.compose.resources.dialogHeight
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.orderDetailsCardWidth
import com.mobile.potbelly.compose.resources.small
import com.mobile.potbelly.compose.ui.CustomSnackbar
import com.mobile.potbelly.compose.ui.InternalAppBar
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.ui.buttons.ButtonStyle
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton
import com.mobile.potbelly.compose.ui.buttons.LargeSecondaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultPrimaryButtonBooleanState
import com.mobile.potbelly.compose.utils.ToastData
import com.mobile.potbelly.compose.utils.ToastType
import com.mobile.potbelly.compose.utils.extensions.toInt
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Reads every state holder through delegates, so a change to any of them recomposes this function.
 * A failed load swaps the whole body for EmptyStateScreen and registers its back handler here; the
 * normal body registers its own inside BodyMainContainerInfo. Both dialogs and the loading layer
 * are composed in every branch and decide their own visibility from the flags passed in.
 */
@Composable
fun ProductCustomizationScreen(state: ProductCustomizationState) {
    val product by state.menuProduct
    val optionGroups by state.optionGroups
    val comboCurrentPage by state.comboCurrentPage
    val failedToLoadProduct by state.failedToLoadProduct
    val isSimpleProduct by state.isSimpleProduct
    val isLoading by state.isLoading
    val isReviewEdit by state.isReviewEdit
    val isNewBeginningPosition by state.isNewBeginningPosition
    val showDressingChangeDialog by state.showDressingChangeDialog
    val showFeaturedDialog by state.showFeaturedDialog
    val featuredSectionDialog by state.featuredSectionDialog
    val productName by state.productName
    // Keyed on the product id, so the image URL is read once per product and later changes to
    // state.productImage under the same id do not reach the dressing dialog.
    val productImage = remember(product?.id) { state.productImage.value }
    // A null group list is treated as empty so size checks and index lookups below never need a
    // null branch.
    val options = remember(optionGroups) { optionGroups ?: emptyList() }
    val lazyGridState = rememberLazyGridState()
    // A combo that arrives with no option groups also takes the simple layout; in the combo path
    // page 0 would equal options.size and be treated as the review page.
    val isSimpleProductOrEmpty: Boolean = remember(isSimpleProduct, options) {
        isSimpleProduct || options.isEmpty()
    }
    UpdateInformationOnResumeLifeCycle(state.updateAccessibilityOnResume)

    // Only the failure branch installs a BackHandler here; it goes through the same onBackPressed
    // rules as the normal screen, without a close-click flag.
    if (failedToLoadProduct) {
        BackHandler {
            onBackPressed(
                options,
                comboCurrentPage,
                state.onClosePressed,
                state.updateComboPageNavbar,
                isReviewEdit,
                isNewBeginningPosition
            )
        }
        EmptyStateScreen(comboCurrentPage, options, state, isReviewEdit, isNewBeginningPosition)
    } else {
        BodyMainContainerInfo(
            state,
            options,
            product,
            lazyGridState,
            comboCurrentPage,
            isSimpleProductOrEmpty,
            isReviewEdit,
            isNewBeginningPosition
        )
    }
    // Composed on every pass; SelectDressingDialog itself shows nothing unless showDialog is set
    // and both dressing groups are present.
    AddDressingDialog(
        showDressingChangeDialog, state.optionClickCallbacks, state.dismissDressingChangeDialog, productImage
    )
    // Simple products get an add-to-bag label for the dialog's negative button and combos get the
    // select-and-continue label, matching what onNegativeClick does in each case.
    val negativeButtonTitleRes = remember(isSimpleProduct) {
        if (isSimpleProduct) {
            R.string.no_toppings_modal_no_add_to_bag
        } else {
            R.string.select_and_continue
        }
    }
    // For a simple product the negative dialog action adds the item straight to the bag; for a
    // combo it recomputes whether the current page shows a hidden group's modifiers and reruns the
    // continue step for that page. In both cases the dialog is hidden afterwards.
    val onNegativeClick = remember(isSimpleProduct, comboCurrentPage, options) {
        {
            if (isSimpleProduct) {
                state.onToppingsDialogAddToBagClicked()
            } else {
                // The second value of the pair is the hidden-group flag for the current page,
                // computed the same way ComboProductCustomization computes it.
                val hideToShowModifier = getCurrentComboPage(comboCurrentPage, options).second
                selectContinueClick(options, comboCurrentPage, state, hideToShowModifier)
            }
            state.onHideToppingsDialog()
        }
    }
    // state.onHideToppingsDialog goes in as the positive action, which only hides the dialog,
    // while the label and action built above drive the negative button.
    NoToppingsModal(
        stringResource(negativeButtonTitleRes),
        onNegativeClick,
        state.onHideToppingsDialog,
        showFeaturedDialog,
        featuredSectionDialog,
        product,
        productName,
    )
    // Receives the loading flag on every composition and is emitted after all other content of
    // this screen.
    LoadingScreen(isLoading)
}

/**
 * Wires the dressing-change dialog to the option callbacks. Confirming a dressing deselects, one
 * call to onSingleSelectionClicked with false at a time, each checked option of that group whose
 * chainId differs from the kept one, then runs the optional reset hook and closes the dialog.
 * Dismissing or cancelling only closes it. Example: checked options with chainIds A and B, keeping
 * B, sends one deselect call for A.
 */
@Composable
fun AddDressingDialog(
    showDressingChangeDialog: DressingChangeDialog,
    optionClickCallbacks: OptionClickCallbacks,
    dismissDressingChangeDialog: () -> Unit,
    metadataImage: String
) {
    val dialogState = DressingDialogState(
        true,
        { dressing, clickedOption ->
            // Uncheck every other selected option of the group before applying the new one
            dressing.options.filter { option ->
                option?.checked?.value == true && option.chainId != clickedOption.chainId
            }.filterNotNull().forEach { param ->
                optionClickCallbacks.onSingleSelectionClicked(
                    dressing, param, false
                )
            }
            // onReset is nullable and simply skipped when absent; the dismiss call runs either
            // way.
            showDressingChangeDialog.onReset?.invoke()
            dismissDressingChangeDialog()
        },
        { dismissDressingChangeDialog() },
        showDressingChangeDialog.showDialog
    )
    SelectDressingDialog(
        dialogState,
        { dismissDressingChangeDialog() },
        metadataImage,
        showDressingChangeDialog.newDressing,
        showDressingChangeDialog.currentDressing,
        showDressingChangeDialog.sizeTitle
    )
}

/**
 * Builds the normal screen: decides whether the app bar shows a close button, what title and
 * background it gets, how system back behaves, and whether the simple or combo body fills the
 * ConstraintLayout. Children are placed only through their layoutId strings, which must match the
 * references created in decoupledConstraints.
 */
@Composable
private fun BodyMainContainerInfo(
    state: ProductCustomizationState,
    options: List<ProductOptionGroupUIModel>,
    product: MenuProductUIModel?,
    lazyGridState: LazyGridState,
    currentPageConfig: ComboPagePositionData,
    isSimpleProductOrEmpty: Boolean,
    isReviewEdit: Boolean,
    isNewBeginningPosition: Int
) {
    // True only on the review page; the isNotEmpty check keeps an empty list, where page 0 equals
    // size 0, from counting as review.
    val isLastPage =
        currentPageConfig.currentPage == options.size && options.isNotEmpty()
    val showFailureSnackbar by state.showFailureToAddToBagSnackbar
    // Rebuilt only when one of its two inputs changes, because which content and snackbar
    // references decoupledConstraints creates depends on them.
    val constraintSet = remember(isLastPage, showFailureSnackbar) {
        decoupledConstraints(isLastPage, showFailureSnackbar)
    }
    // The bar shows close instead of back on the first main page, on the review page, and on the
    // main page where an edit session began. Example: with isNewBeginningPosition 2, page 2
    // outside a modifier sub-page shows close, while page 2 as a modifier sub-page shows back.
    val isCloseButton = remember(currentPageConfig, options, isNewBeginningPosition) {
        (currentPageConfig.currentPage == 0 && !currentPageConfig.isModifier)
                || currentPageConfig.currentPage == options.size
                || (currentPageConfig.currentPage == isNewBeginningPosition && !currentPageConfig.isModifier)
    }
    val backgroundColor = MaterialTheme.colorScheme.background
    // On the review page the bar background is transparent; the review content is constrained 40dp
    // up past the bar's bottom and is composed before the bar, so it shows through beneath it.
    val containerColor = remember(currentPageConfig, options, backgroundColor) {
        if (currentPageConfig.currentPage == options.size && options.isNotEmpty()) {
            Transparent
        } else {
            backgroundColor
        }
    }
    val snackbarHostState = remember { SnackbarHostState() }
    // derivedStateOf turns the scroll index into a boolean, so reading it triggers recomposition
    // only when the list reaches or leaves its first item, not on every scroll step.
    val isAtTop by remember { derivedStateOf { lazyGridState.firstVisibleItemIndex == 0 } }
    // The title is only shown once the content has been scrolled
    val appBarTitle = remember(
        isAtTop,
        currentPageConfig.currentPage,
        currentPageConfig.isModifier,
        state.productName.value
    ) {
        // At the top of the list or on the review page no title is shown. Otherwise a simple
        // product uses the product name; a combo uses the first selected modifier's name on a
        // modifier sub-page, the product name when the page's group is visible, the modifier name
        // when the group is hidden, and the product name as the last resort. Example: a hidden
        // group on page 1 with a selected modifier named Chips shows Chips.
        if (!isAtTop && !isLastPage) {
            if (isSimpleProductOrEmpty) {
                state.productName.value
            } else {
                val optionForCurrentPage =
                    options.getOptionForCurrentPage(currentPageConfig.currentPage)
                val firstSelectedModifier =
                    options.getFirstSelectedModifier(currentPageConfig.currentPage)
                if (currentPageConfig.isModifier && firstSelectedModifier != null) {
                    firstSelectedModifier.name
                } else if (optionForCurrentPage != null && !optionForCurrentPage.shouldHideOption()) {
                    state.productName.value
                } else if (firstSelectedModifier != null) {
                    firstSelectedModifier.name
                } else {
                    state.productName.value
                }
            }
        } else {
            null
        }
    }
    // System back follows the same split as the bar's two buttons. With the close button showing,
    // a review edit is treated as sitting on its starting main page (negative starts clamped to 0)
    // and the close flag is passed, which sends updatePageConfiguration to the review page;
    // outside an edit the same flag leads to the review page on the page where a new start began,
    // and to onClosePressed otherwise.
    BackHandler {
        if (isCloseButton) {
            onBackPressed(
                options,
                if (isReviewEdit) {
                    ComboPagePositionData(if (isNewBeginningPosition < 0) 0 else isNewBeginningPosition, false)
                } else {
                    currentPageConfig
                },
                state.onClosePressed,
                state.updateComboPageNavbar,
                isReviewEdit,
                isNewBeginningPosition,
                isCloseButton
            )
        } else {
            // Without a close button, back steps to the previous page or out of a modifier
            // sub-page through updatePageConfiguration.
            onBackPressed(
                options,
                currentPageConfig,
                state.onClosePressed,
                state.updateComboPageNavbar,
                isReviewEdit,
                isNewBeginningPosition
            )
        }
    }
    ConstraintLayout(
        constraintSet,
        modifier = Modifier
            .fillMaxSize()
            .background(OffWhite)
    ) {
        if (isSimpleProductOrEmpty) {
            // Calorie total for the simple layout: summed per-option values when there are groups,
            // otherwise the product's base calories parsed as an integer. Example: a base of 350
            // gives 350, while an empty, missing or non-numeric base gives 0.
            val productCalories = if (options.isNotEmpty()) {
                options.calculateCalories(baseCalories = product?.baseCalories).sum()
            } else {
                val baseCalories = product?.baseCalories ?: ""
                (if (baseCalories.isEmpty()) "0" else baseCalories).toIntOrNull() ?: 0
            }
            // The calorie total goes into the parameter named currentPage, which
            // SimpleProductCustomization places in the header data slot that getHeaderInformation
            // fills with calories.
            SimpleProductCustomization(
                state,
                product,
                options,
                productCalories,
                lazyGridState,
                state.optionClickCallbacks,
            )
        } else {
            ComboProductCustomization(
                state,
                product,
                options,
                currentPageConfig,
                lazyGridState,
                state.optionClickCallbacks,
                isReviewEdit,
                isNewBeginningPosition,
            )
        }
        // Composed only while its flag is set, the same condition under which decoupledConstraints
        // creates the dismissSnackbar reference.
        if (showFailureSnackbar) {
            CustomSnackbar(
                state.showFailureToAddToBagSnackbar,
                ToastData(
                    title = stringResource(R.string.basket_being_temperamental),
                    type = ToastType.WARNING,
                ),
                snackbarHostState,
                state.dismissSnackbar,
                Modifier.layoutId("dismissSnackbar")
            )
        }
        // The first callback always steps back with the current page. The second passes the close
        // flag and, during a review edit, a main page at the edit start (negative clamped to 0),
        // as the close branch of the BackHandler does. The title is uppercased with Locale.ROOT so
        // the result does not vary with the device locale, and a null title becomes empty.
        InternalAppBar(
            isCloseButton,
            {
                onBackPressed(
                    options,
                    currentPageConfig,
                    state.onClosePressed,
                    state.updateComboPageNavbar,
                    isReviewEdit,
                    isNewBeginningPosition
                )
            },
            {
                onBackPressed(
                    options,
                    if (isReviewEdit) {
                        ComboPagePositionData(if (isNewBeginningPosition < 0) 0 else isNewBeginningPosition, false)
                    } else {
                        currentPageConfig
                    },
                    state.onClosePressed,
                    state.updateComboPageNavbar,
                    isReviewEdit,
                    isNewBeginningPosition,
                    true
                )
            },
            Modifier.layoutId("topAppBar"),
            containerColor,
            (appBarTitle ?: "").uppercase(Locale.ROOT),
            MaterialTheme.typography.headlineLarge
        )
    }
    // Restarts whenever the page index or the modifier flag changes and jumps the grid back to its
    // first item, so each page opens at its top.
    LaunchedEffect(currentPageConfig.currentPage, currentPageConfig.isModifier) {
        try {
            lazyGridState.scrollToItem(0)
        } catch (e: Exception) {
            // Failing to scroll back to the top is ignored
        }
    }
}

/**
 * Single-page layout for simple products: turns the state holders into header and
 * special-instruction data, shows every option group at once with the choices that belong to them,
 * and puts the quantity and submit bar underneath. The currentPage parameter is only copied into
 * the header data.
 */
@Composable
fun SimpleProductCustomization(
    state: ProductCustomizationState,
    product: MenuProductUIModel?,
    options: List<ProductOptionGroupUIModel>,
    currentPage: Int,
    lazyGridState: LazyGridState,
    optionClickCallbacks: OptionClickCallbacks,
) {
    // Remembered per product id; a missing product yields null, which the call below turns into
    // false for showPerServing.
    val shouldHideCalories = remember(product?.id) { product?.shouldHideCalories() }
    val choiceList by state.choiceList
    val restaurant by state.restaurant
    val recipientText by state.recipientText
    val specialInstructionsText by state.specialInstructionsText
    val productName by state.productName
    val productDescription by state.productDescription
    val productImage by state.productImage
    val hasTalkbackEnabled by state.hasTalkbackEnabled
    val productNoun by state.productNoun
    val isCatering by state.isCatering
    // Keeps only choices whose ids appear among the editable option groups and their nested
    // modifiers.
    val filteredChoices = remember(choiceList, options) {
        filterChoicesForCurrentOptions(choiceList, options)
    }

    // Rebuilt only when one of the three displayed values changes; the two change callbacks are
    // read from state at that moment.
    val customizeInformationSpecialInstructionData =
        remember(restaurant, recipientText, specialInstructionsText) {
            CustomizeInformationSpecialInstructionData(
                restaurant,
                recipientText,
                state.onRecipientTextChange,
                specialInstructionsText,
                state.onSpecialInstructionsTextChange,
            )
        }
    val customizeInformationHeaderData =
        remember(productName, productDescription, productImage, currentPage) {
            CustomizeInformationHeaderData(
                productName,
                productDescription,
                productImage,
                currentPage
            )
        }
    // The catering flag makes the content read-only, and option descriptions are shown only while
    // TalkBack is reported as enabled.
    CustomizeInformationContainer(
        specialInstructionsData = customizeInformationSpecialInstructionData,
        model = product,
        options = options,
        headerData = customizeInformationHeaderData,
        isReadOnly = isCatering,
        lazyGridState = lazyGridState,
        modifier = Modifier.layoutId("mainContent"),
        showPerServing = shouldHideCalories ?: false,
        showOptionDescriptions = hasTalkbackEnabled,
        productNoun = productNoun,
        optionClickCallbacks = optionClickCallbacks,
        choices = filteredChoices,
    )
    // backSupport stays false here, so missing required sections block submission with a toast.
    AddQuantitySubmitButton(state, options, product)
}

/**
 * Collects the ids of every option in editable groups, descending into each option's modifiers,
 * and keeps the choices whose id is in that set, in their original order. Read-only groups are
 * skipped along with everything nested under them. Example: an editable group with option 1 whose
 * modifier group holds option 2, plus a read-only group with option 3, yields the set {1, 2}, so
 * choices [1, 3] become [1]. An empty options list returns an empty list.
 */
fun filterChoicesForCurrentOptions(
    choices: List<ProductOptionsUIModel>,
    options: List<ProductOptionGroupUIModel>
): List<ProductOptionsUIModel> {
    val optionIds = mutableSetOf<String>()

    fun collectOptionIds(options: List<ProductOptionGroupUIModel>, depth: Int = 0) {
        // Groups at depth MAX_OPTION_DEPTH or deeper are ignored, so depths 0 to 9 are visited and
        // the recursion stops at a fixed limit however deep modifiers nest.
        if (depth >= MAX_OPTION_DEPTH) return

        options.forEach { group ->
            if (!group.isReadOnly) {
                group.options.forEach { option ->
                    option?.let {
                        // Null options are skipped, and the set absorbs an id that occurs in
                        // several groups.
                        optionIds.add(it.id)
                        collectOptionIds(it.modifiers, depth + 1)
                    }
                }
            }
        }
    }

    collectOptionIds(options)

    // A choice whose id appears twice in the input stays twice; only membership in the set is
    // checked.
    return choices.filter { choice ->
        optionIds.contains(choice.id)
    }
}

/**
 * Combo layout: on the review page, where currentPage equals the group count, it shows
 * ReviewComboScreen for all groups; on any other page it shows only the groups chosen by
 * getCurrentComboPage, with a header from getHeaderInformation. ComboBottomButtons is added in
 * both cases and picks its own button.
 */
@Composable
fun ComboProductCustomization(
    state: ProductCustomizationState,
    product: MenuProductUIModel?,
    options: List<ProductOptionGroupUIModel>,
    currentPageConfig: ComboPagePositionData,
    lazyGridState: LazyGridState,
    optionClickCallbacks: OptionClickCallbacks,
    isReviewEdit: Boolean,
    isNewBeginningPosition: Int,
) {
    val isCatering by state.isCatering
    val hasTalkbackEnabled by state.hasTalkbackEnabled
    val recipientText by state.recipientText
    val restaurant by state.restaurant
    val specialInstructionsText by state.specialInstructionsText
    val choiceList by state.choiceList
    val productName by state.productName
    val productDescription by state.productDescription
    val productImage by state.productImage
    // The second value says the page's own group is hidden and its modifiers are shown in its
    // place; it feeds the header, the read-only flag and the continue step.
    val (optionsGroup, hideToShowModifier) = remember(currentPageConfig, options) {
        getCurrentComboPage(currentPageConfig, options)
    }
    // Null when the product is missing; calories below are computed only when this is exactly
    // false, so null and true both give 0.
    val hideCartOptions: Boolean? = remember(product?.id) { product?.shouldHideCalories() }
    // derivedStateOf re-runs the lookup whenever snapshot state read inside it changes, in
    // addition to the two remember keys.
    val selectedModifier by remember(options, currentPageConfig.currentPage) {
        derivedStateOf { options.getFirstSelectedModifier(currentPageConfig.currentPage) }
    }
    // The current group's own noun wins, and an empty or missing one falls back to the
    // product-level noun. Example: a group noun of side gives side.
    val productNoun = remember(options, currentPageConfig.currentPage, state.productNoun.value) {
        val currentProductNoun =
            options.getOptionForCurrentPage(currentPageConfig.currentPage)?.productNoun ?: ""
        if (currentProductNoun.isEmpty()) state.productNoun.value else currentProductNoun
    }

    val customizeInformationSpecialInstructionData =
        remember(restaurant, recipientText, specialInstructionsText) {
            CustomizeInformationSpecialInstructionData(
                restaurant,
                recipientText,
                state.onRecipientTextChange,
                specialInstructionsText,
                state.onSpecialInstructionsTextChange,
            )
        }
    // The review page uses the whole group list for choices and calories, while step pages use
    // only the current page's groups.
    if (currentPageConfig.currentPage == options.size) {
        val filteredChoices = remember(choiceList, options) {
            filterChoicesForCurrentOptions(choiceList, options)
        }
        val productCalories = if (options.isNotEmpty()) {
            options.calculateCalories(baseCalories = product?.baseCalories).sum()
        } else {
            val baseCalories = product?.baseCalories ?: ""
            (if (baseCalories.isNotEmpty()) baseCalories else "0").toIntOrNull() ?: 0
        }

        ReviewComboScreen(
            Modifier.layoutId("reviewContent"),
            options,
            product,
            state.updateComboPage,
            customizeInformationSpecialInstructionData,
            state.triggerEditItemEvent,
            productCalories,
            filteredChoices
        )
    } else {
        // True when the page shows exactly one group and that group is not hidden; it makes the
        // header use product information instead of modifier information.
        val isSingleVisibleOption = remember(optionsGroup) {
            optionsGroup.size == 1 && optionsGroup.firstOrNull()?.shouldHideOption() == false
        }
        // A modifier sub-page, or a hidden group's modifiers shown in its place, counts as
        // read-only; the value is passed on as enableSpecialInstructions.
        val isReadOnly = remember(currentPageConfig.isModifier, hideToShowModifier) {
            currentPageConfig.isModifier || hideToShowModifier
        }
        // Calories for a step page. With groups, a modifier sub-page sums them against the
        // selected modifier's base calories and a main page against the product's. Without groups
        // the relevant base is parsed directly. Example: a modifier sub-page with no groups and a
        // selected modifier whose base is 120 gives 120; a missing base gives 0.
        val productCalories = if (hideCartOptions == false) {
            if (optionsGroup.isNotEmpty()) {
                if (currentPageConfig.isModifier) {
                    optionsGroup.calculateCaloriesWithParentCalorie(
                        parentCalorie = selectedModifier?.baseCalories
                    ).sum()
                } else {
                    optionsGroup.calculateCalories(baseCalories = product?.baseCalories).sum()
                }
            } else if (currentPageConfig.isModifier) {
                val baseCalories = selectedModifier?.baseCalories ?: ""
                (if (baseCalories.isNotEmpty()) baseCalories else "0").toIntOrNull() ?: 0
            } else {
                val baseCalories = product?.baseCalories ?: ""
                (if (baseCalories.isNotEmpty()) baseCalories else "0").toIntOrNull() ?: 0
            }
        } else {
            0
        }
        // Rebuilt when any key changes; the product name, description and image are keys because
        // getHeaderInformation reads them from state directly.
        val headerData = remember(
            currentPageConfig,
            selectedModifier,
            product,
            hideToShowModifier,
            productCalories,
            isSingleVisibleOption,
            productName,
            productDescription,
            productImage
        ) {
            getHeaderInformation(
                currentPageConfig,
                state,
                selectedModifier,
                product,
                hideToShowModifier,
                productCalories,
                isSingleVisibleOption
            )
        }
        // Choices are filtered against this page's groups only.
        val filteredChoices = remember(choiceList, optionsGroup) {
            filterChoicesForCurrentOptions(choiceList, optionsGroup)
        }

        // Special instructions are always hidden on step pages, the catering flag makes the
        // content read-only, and per-serving text is hidden on modifier sub-pages.
        CustomizeInformationContainer(
            specialInstructionsData = customizeInformationSpecialInstructionData,
            model = product,
            options = optionsGroup,
            headerData = headerData,
            isReadOnly = isCatering,
            lazyGridState = lazyGridState,
            modifier = Modifier.layoutId("mainContent"),
            enableSpecialInstructions = isReadOnly,
            showPerServing = hideCartOptions ?: false,
            hideSpecialInstructions = true,
            showOptionDescriptions = hasTalkbackEnabled,
            isSpecialInstructionsEditable = true,
            productNoun = productNoun,
            optionClickCallbacks = optionClickCallbacks,
            choices = filteredChoices,
            hidePerServing = currentPageConfig.isModifier,
        )
    }
    // Added on every combo page; it picks the continue button or the quantity and submit bar from
    // the current index.
    ComboBottomButtons(
        currentPageConfig,
        options,
        state,
        product,
        hideToShowModifier,
        isReviewEdit,
        isNewBeginningPosition
    )
}

/**
 * Quantity picker and submit bar. The price is quantity times product cost when there are no
 * groups, otherwise the option-aware total; a total of exactly 0.0 falls back to quantity times
 * cost. Example: no groups, quantity 2 and cost 5.5 give 11.0; a missing cost counts as 0.0. The
 * click shows the mandatory-section toast when required sections are missing unless backSupport is
 * set, and otherwise updates or adds the item depending on editProduct.
 */
@Composable
fun AddQuantitySubmitButton(
    state: ProductCustomizationState,
    options: List<ProductOptionGroupUIModel>,
    product: MenuProductUIModel?,
    backSupport: Boolean = false
) {
    // first says whether all required sections are selected; second is handed to the toast.
    val pair = options.allRequiredSectionsSelected()
    val unitQuantity = state.quantityPickerState.quantity.value
    val editProduct = state.editProduct.value
    val productCost = product?.cost ?: 0.0
    var price: Double =
        if (options.isEmpty()) unitQuantity * productCost else options.calculateOptionsPrice(
            unitQuantity,
            productCost
        )
    if (price == 0.0) price = productCost * unitQuantity

    // Keyed on the validation result, the back-support flag and the edit flag, so the chosen
    // lambda is replaced only when one of them changes.
    val onClickAction = remember<() -> Unit>(pair.first, backSupport, editProduct, pair.second) {
        if (!pair.first && !backSupport) {
            { state.showMandatorySectionToast(pair.second) }
        } else if (editProduct) {
            state.onUpdateItemClicked
        } else {
            state.onAddItemClicked
        }
    }
    QuantityPickerAndSubmitButton(
        state.quantityPickerState,
        price,
        editProduct,
        onClickAction,
        Modifier.layoutId("bottomButtons")
    )
}

/**
 * Bottom bar for combo pages. Before the review page it shows one full-width button whose label
 * switches to the review label on the final option page and whose click validates and advances; on
 * the review page it shows the quantity and submit bar with validation skipped.
 */
@Composable
fun ComboBottomButtons(
    currentPageConfig: ComboPagePositionData,
    options: List<ProductOptionGroupUIModel>,
    state: ProductCustomizationState,
    product: MenuProductUIModel?,
    hideToShowModifier: Boolean,
    isReviewEdit: Boolean,
    isNewBeginningPosition: Int,
) {
    if (currentPageConfig.currentPage < options.size) {
        // Read-only groups are left out, and isFinalOptionPage indexes into this filtered list
        // rather than into options.
        val sectionsToBeChecked = remember(options) { options.filter { !it.isReadOnly } }
        val buttonResId by remember(
            currentPageConfig.currentPage,
            currentPageConfig.isModifier,
            sectionsToBeChecked,
            isReviewEdit,
            isNewBeginningPosition
        ) {
            derivedStateOf {
                if (isFinalOptionPage(
                        currentPageConfig, sectionsToBeChecked, isReviewEdit, isNewBeginningPosition
                    )
                ) {
                    R.string.review_bundle
                } else {
                    R.string.select_and_continue
                }
            }
        }
        // Each click validates the current page and then shows the toast, raises the no-toppings
        // dialog or advances.
        val onClickAction = remember(hideToShowModifier, options, currentPageConfig) {
            {
                selectContinueClick(
                    options, currentPageConfig, state, hideToShowModifier
                )
            }
        }
        // The Box carries the bottomButtons layoutId, so it is pinned to the bottom of the
        // ConstraintLayout.
        Box(
            modifier = Modifier
                .layoutId("bottomButtons")
                .fillMaxWidth()
                .shadow(dimens.paddingLarge)
                .background(colors.background)
                .padding(horizontal = dimens.paddingSmall, vertical = dimens.paddingMedium)
        ) {
            LargePrimaryButton(
                Modifier.fillMaxWidth(),
                stringResource(buttonResId),
                onClickAction,
                "select_continue_button",
            )
        }
    } else {
        // On the review page backSupport is true, so the submit action never stops at the
        // mandatory-section toast.
        AddQuantitySubmitButton(state, options, product, true)
    }
}

/**
 * Failure view: an app bar with the same close and back rules as the normal screen and a
 * full-screen warning whose button calls state.retryClicked. The close flag is computed inline on
 * each composition instead of being remembered.
 */
@Composable
private fun EmptyStateScreen(
    currentPageConfig: ComboPagePositionData,
    options: List<ProductOptionGroupUIModel>,
    state: ProductCustomizationState,
    isReviewEdit: Boolean,
    isNewBeginningPosition: Int,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(White)
    ) {
        val isCloseButton = (currentPageConfig.currentPage == 0 && !currentPageConfig.isModifier)
                || currentPageConfig.currentPage == options.size
                || (currentPageConfig.currentPage == isNewBeginningPosition && !currentPageConfig.isModifier)
        InternalAppBar(
            isCloseButton,
            {
                onBackPressed(
                    options,
                    currentPageConfig,
                    state.onClosePressed,
                    state.updateComboPageNavbar,
                    isReviewEdit,
                    isNewBeginningPosition
                )
            },
            {
                onBackPressed(
                    options,
                    if (isReviewEdit) {
                        ComboPagePositionData(if (isNewBeginningPosition < 0) 0 else isNewBeginningPosition, false)
                    } else {
                        currentPageConfig
                    },
                    state.onClosePressed,
                    state.updateComboPageNavbar,
                    isReviewEdit,
                    isNewBeginningPosition,
                    true
                )
            },
            Modifier.layoutId("topAppBar"),
            MaterialTheme.colorScheme.background,
            titleStyle = MaterialTheme.typography.headlineLarge
        )
        FullScreenWarning(
            painterResource(R.drawable.ic_bag_alert),
            stringResource(R.string.product_didnt_load_title),
            stringResource(R.string.product_didnt_load_description),
            stringResource(R.string.try_again),
            "product_not_available",
            state.retryClicked
        )
    }
}

/**
 * Assembles the header from three helpers that share one rule for when modifier data replaces
 * product data, plus the calorie total.
 */
private fun getHeaderInformation(
    currentPageConfig: ComboPagePositionData,
    state: ProductCustomizationState,
    selectedModifier: ProductOptionsUIModel?,
    product: MenuProductUIModel?,
    hideToShowModifier: Boolean,
    productCalories: Int,
    useProductInfo: Boolean
): CustomizeInformationHeaderData {
    return CustomizeInformationHeaderData(
        getProductNameForHeader(
            currentPageConfig,
            hideToShowModifier,
            useProductInfo,
            state,
            selectedModifier,
            product
        ),
        getDescriptionForHeader(
            currentPageConfig,
            hideToShowModifier,
            useProductInfo,
            state,
            selectedModifier,
            product
        ),
        getImageForHeader(
            currentPageConfig,
            hideToShowModifier,
            useProductInfo,
            state,
            selectedModifier,
            product
        ),
        productCalories
    )
}

/**
 * Because && binds tighter than ||, modifier data is used on a modifier sub-page, or for a hidden
 * group unless the page holds a single visible group. Then the selected modifier's image wins,
 * next the product's metadata image URL, then an empty string; otherwise the image from state is
 * used. Example: isModifier false, hideToShowModifier true and useProductInfo true give the state
 * image.
 */
private fun getImageForHeader(
    currentPageConfig: ComboPagePositionData,
    hideToShowModifier: Boolean,
    useProductInfo: Boolean,
    state: ProductCustomizationState,
    selectedModifier: ProductOptionsUIModel?,
    product: MenuProductUIModel?
): String {
    if (currentPageConfig.isModifier || hideToShowModifier && !useProductInfo) {
        selectedModifier?.metadataImage?.let {
            return it
        }

        return product?.let {
            it.getMetadataImageUrl()
        } ?: ""
    }
    return state.productImage.value
}

/**
 * Under the same rule, the product description is shown only when no modifier is selected, and a
 * selected modifier always yields an empty description; otherwise the description from state is
 * returned.
 */
private fun getDescriptionForHeader(
    currentPageConfig: ComboPagePositionData,
    hideToShowModifier: Boolean,
    useProductInfo: Boolean,
    state: ProductCustomizationState,
    selectedModifier: ProductOptionsUIModel?,
    product: MenuProductUIModel?
): String {
    if (currentPageConfig.isModifier || hideToShowModifier && !useProductInfo) {
        if (selectedModifier == null) {
            product?.description?.let {
                return it
            }
        }
        return ""
    }
    return state.productDescription.value
}

/**
 * Under the same rule, the selected modifier's name wins, then the product name, then an empty
 * string; otherwise the name from state is returned.
 */
private fun getProductNameForHeader(
    currentPageConfig: ComboPagePositionData,
    hideToShowModifier: Boolean,
    useProductInfo: Boolean,
    state: ProductCustomizationState,
    selectedModifier: ProductOptionsUIModel?,
    product: MenuProductUIModel?
): String {
    if (currentPageConfig.isModifier || hideToShowModifier && !useProductInfo) {
        selectedModifier?.name?.let {
            return it
        }

        return product?.name ?: ""
    }
    return state.productName.value
}

/**
 * Decides whether the continue button shows the review label. In an edit session or with a
 * positive start index, both the lookup index and the final index are isNewBeginningPosition;
 * otherwise the lookup uses the current page and the final index is the last group. On the final
 * index, a modifier sub-page or a page whose first selected modifier has no nested modifiers
 * returns true; a visible non-picker group whose selection has nested modifiers returns false.
 * Example: three groups, page 2, selection without nested modifiers gives true.
 */
private fun isFinalOptionPage(
    currentPageConfig: ComboPagePositionData,
    options: List<ProductOptionGroupUIModel>,
    isReviewEdit: Boolean,
    isNewBeginningPosition: Int
): Boolean {
    val currentIndex = if(isReviewEdit || isNewBeginningPosition > 0){
        isNewBeginningPosition
    } else {
        currentPageConfig.currentPage
    }
    val modifierFirstChecked =
        options.getFirstSelectedModifier(currentIndex)
    val currentOption = options.getOptionForCurrentPage(currentIndex)
    val sectionsSize = if(isReviewEdit || isNewBeginningPosition > 0){
        isNewBeginningPosition
    } else{
        options.size-1
    }

    return if (currentPageConfig.currentPage == sectionsSize) {
        when {
            currentPageConfig.isModifier -> true
            // A null modifierFirstChecked also counts as empty here, so a final page with nothing
            // selected returns true.
            modifierFirstChecked?.modifiers.isNullOrEmpty() -> true
            (modifierFirstChecked?.modifiers.isNullOrEmpty() || currentOption == null || !currentOption.isPickerDisplay())
                    && (currentOption == null || !currentOption.shouldHideOption()) -> false
            else -> true
        }
    } else {
        false
    }
}

/**
 * Nesting limit for filterChoicesForCurrentOptions: depths 0 through 9 are visited.
 */
const val MAX_OPTION_DEPTH = 10

/**
 * Handles back and close. On the first main page, the review page or the main page where an edit
 * began, a review edit or the edit start page (when it is not also the review page) moves to
 * another page through updatePageConfiguration, and anything else closes the screen. Every other
 * page steps back one page.
 */
internal fun onBackPressed(
    options: List<ProductOptionGroupUIModel>,
    currentPageConfig: ComboPagePositionData,
    onClosePressed: () -> Unit,
    updateComboPage: (Int, Boolean, Boolean) -> Unit,
    isReviewEdit: Boolean,
    isNewBeginningPosition: Int,
    isCloseClicked: Boolean = false,
) {
    when {
        (currentPageConfig.currentPage == 0 && !currentPageConfig.isModifier)
                || currentPageConfig.currentPage == options.size
                || (currentPageConfig.currentPage == isNewBeginningPosition && !currentPageConfig.isModifier) -> {
            // Example with four groups and an edit start of 2, outside a review edit: page 2 moves
            // on through updatePageConfiguration, while page 4, the review page, closes the
            // screen.
            if (isReviewEdit || (currentPageConfig.currentPage == isNewBeginningPosition && currentPageConfig.currentPage != options.size)) {
                updatePageConfiguration(
                    options,
                    currentPageConfig,
                    updateComboPage,
                    isCloseClicked,
                    isReviewEdit
                )
            } else {
                onClosePressed()
            }
        }

        else -> {
            updatePageConfiguration(
                options,
                currentPageConfig,
                updateComboPage,
                isCloseClicked,
                isReviewEdit
            )
        }
    }
}

/**
 * Computes the target page for back or close. Close always targets the review page at
 * options.size. Otherwise a main page moves to the previous index and a modifier sub-page keeps
 * its index. Example: main page 3 gives 2, modifier sub-page 3 gives 3. The second argument is
 * true only when leaving a main page, or the review page, for a previous group that is visible,
 * not a picker and has checked modifiers; the review-edit flag is passed through unchanged.
 */
private fun updatePageConfiguration(
    options: List<ProductOptionGroupUIModel>,
    currentPageConfig: ComboPagePositionData,
    updateComboPage: (Int, Boolean, Boolean) -> Unit,
    isCloseButton: Boolean = false,
    isReviewEdit: Boolean = false
) {
    val previousOption =
        options.getOptionForCurrentPage(currentPageConfig.currentPage - 1)
    val currentIndex: Int = if (isCloseButton) {
        options.size
    } else {
        currentPageConfig.currentPage - (!currentPageConfig.isModifier).toInt()
    }
    val isDeepLinkingNeeded: Boolean =
        when {
            (currentPageConfig.isModifier && currentPageConfig.currentPage != options.size) || isCloseButton -> false
            previousOption?.shouldHideOption() == true || previousOption?.isPickerDisplay() == true -> false
            previousOption?.options?.getFirstCheckedModifiers().isNullOrEmpty() -> false
            else -> true
        }
    updateComboPage(currentIndex, isDeepLinkingNeeded, isReviewEdit)
}

/**
 * Moves forward from the current page. When a later group exists and hasReachedReadOnlySection
 * reports true for this page, it jumps straight to the review page. Otherwise a visible main page
 * advances only when the page has no modifiers, staying on its index with the second argument true
 * when it has some; a modifier sub-page or hidden group advances only when modifiers exist.
 * Example: main page 1 with modifiers calls updateComboPage(1, true, true, false); without
 * modifiers it passes 2 and false.
 */
private fun prepareAndUpdateComboPage(
    currentPageConfig: ComboPagePositionData,
    options: List<ProductOptionGroupUIModel>,
    hideToShowModifier: Boolean,
    updateComboPage: (Int, Boolean, Boolean, Boolean) -> Unit
) {
    val currentPage = currentPageConfig.currentPage
    val noModifiers = options.getOptionModifiersForCurrentPage(currentPage).isEmpty()
    val hasModifiers = !noModifiers
    updateComboPage(
        if (currentPage + 1 < options.size && options.hasReachedReadOnlySection(currentPage)) {
            options.size
        } else {
            (if (!currentPageConfig.isModifier && !hideToShowModifier) {
                noModifiers.toInt()
            } else {
                hasModifiers.toInt()
            }) + currentPage
        },
        if (currentPageConfig.isModifier || hideToShowModifier) false else hasModifiers,
        true,
        false
    )
}

/**
 * Builds the layout rules from layoutId strings. The app bar is pinned to the top and the bottom
 * bar to the bottom; exactly one of mainContent or reviewContent is created and stretched between
 * them; the snackbar, when present, sits 8dp above the bottom bar. A child whose id has no
 * reference here is left unconstrained.
 */
private fun decoupledConstraints(
    isReviewScreen: Boolean,
    showSnackbar: Boolean
): ConstraintSet {
    return ConstraintSet {
        // Create references for the composables to constrain
        val topAppBar = createRefFor("topAppBar")
        val bottomButtons = createRefFor("bottomButtons")
        val mainContent = if (!isReviewScreen) createRefFor("mainContent") else null
        val reviewContent = if (isReviewScreen) createRefFor("reviewContent") else null
        val snackbar = if (showSnackbar) createRefFor("dismissSnackbar") else null

        constrain(topAppBar) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }

        mainContent?.let {
            constrain(it) {
                top.linkTo(topAppBar.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(bottomButtons.top)
                // fillToConstraints makes the height exactly the gap between the app bar and the
                // bottom bar, so the content scrolls inside it instead of growing under the
                // buttons.
                height = Dimension.fillToConstraints
            }
        }

        reviewContent?.let {
            constrain(it) {
                // The negative margin moves the review content's top 40dp above the app bar's
                // bottom edge, overlapping the bar.
                top.linkTo(topAppBar.bottom, margin = (-40).dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(bottomButtons.top)
                height = Dimension.fillToConstraints
            }
        }

        constrain(bottomButtons) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }

        snackbar?.let {
            constrain(it) {
                bottom.linkTo(bottomButtons.top, margin = 8.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        }
    }
}

/**
 * Continue action for one combo page. Only the current page's group is validated, with picker
 * rules on a modifier sub-page or when the group uses picker display. Missing required selections
 * show the mandatory toast; otherwise, if the no-toppings check passes, the dialog information is
 * stored instead of moving, and else the page advances through prepareAndUpdateComboPage.
 */
private fun selectContinueClick(
    options: List<ProductOptionGroupUIModel>,
    currentPageConfig: ComboPagePositionData,
    state: ProductCustomizationState,
    hideToShowModifier: Boolean
) {
    // Holds zero or one group, so validation never looks beyond the current page.
    val optionsToBeValidated = listOfNotNull(
        options.getOptionForCurrentPage(currentPageConfig.currentPage)
    )
    val schemaHasPickerOption = currentPageConfig.isModifier ||
            optionsToBeValidated.firstOrNull()?.isPickerDisplay() == true
    val (sectionsAllSelected, smallestSelectValue) =
        optionsToBeValidated.allRequiredSectionsSelected(schemaHasPickerOption)

    when {
        !sectionsAllSelected ->
            state.showMandatorySectionToast(smallestSelectValue)

        else -> {
            // Returns whether a featured modifier was added, together with that modifier's name.
            val (userHasSelectedFeaturedModifier, modifierName) =
                optionsToBeValidated.hasUserAddedFeaturedModifier()
            if (shouldShowNoToppingsDialog(
                    userHasSelectedFeaturedModifier,
                    state.editProduct.value,
                    state.featuredModifierHashmap.value,
                    currentPageConfig,
                    optionsToBeValidated.firstOrNull(),
                    state.hasFeatureModalAlreadyShownOnSession.value
                )
            ) {
                // Here the page is left unchanged; the dialog's select-and-continue action reruns
                // this function through onNegativeClick.
                state.updateMissingFeatureDialogInformation(
                    modifierName,
                    currentPageConfig.currentPage
                )
            } else {
                prepareAndUpdateComboPage(
                    currentPageConfig, options, hideToShowModifier, state.updateComboPage
                )
            }
        }
    }
}

/**
 * Decides whether to raise the no-toppings dialog. Nothing is shown once the modal has appeared
 * this session, or on a main page whose group is visible and has checked modifiers. Otherwise it
 * appears only when no featured modifier was added, the item is not being edited and the page
 * index, as a string, is not yet a key in the map; the map's Boolean values are never read.
 * Example: page 2 with key 2 present returns false.
 */
private fun shouldShowNoToppingsDialog(
    hasUserAddedToppingsOrExtra: Boolean,
    editProduct: Boolean,
    hashmap: HashMap<String, Boolean>,
    currentPageConfig: ComboPagePositionData,
    listOptions: ProductOptionGroupUIModel?,
    hasFeatureModalAlreadyShownOnSession: Boolean
): Boolean {
    if (hasFeatureModalAlreadyShownOnSession) return false
    // On a modifier sub-page this early exit is skipped and only the final condition applies.
    if (!currentPageConfig.isModifier) {
        val options = listOptions?.options ?: emptyList()
        val firstCheckedModifiers =
            options.getFirstCheckedModifiers()
        // shouldHideOption() == false is false for a null group, so a missing group does not take
        // this early exit.
        if (firstCheckedModifiers.isNotEmpty() && listOptions?.shouldHideOption() == false) {
            return false
        }
    }
    return !hasUserAddedToppingsOrExtra && !editProduct &&
            !hashmap.containsKey(currentPageConfig.currentPage.toString())
}

/**
 * Chooses what a combo page displays. A modifier sub-page shows the modifier groups of the page's
 * selection with the flag false; a hidden group shows those same modifier groups with the flag
 * true; any other page shows its own group, or nothing if there is none, with the flag from
 * hasBundleStepCustomizeInPlace, which is false when the group is missing.
 */
fun getCurrentComboPage(
    currentPageConfig: ComboPagePositionData,
    options: List<ProductOptionGroupUIModel>,
): Pair<List<ProductOptionGroupUIModel>, Boolean> {
    return if (currentPageConfig.isModifier) {
        Pair(
            options.getOptionModifiersForCurrentPage(currentPageConfig.currentPage),
            false
        )
    } else {
        val currentOption = options.getOptionForCurrentPage(currentPageConfig.currentPage)
        return if (currentOption?.shouldHideOption() == true) {
            Pair(
                options.getOptionModifiersForCurrentPage(currentPageConfig.currentPage),
                true
            )
        } else {
            val isReadOnly = currentOption?.hasBundleStepCustomizeInPlace() ?: false
            Pair(
                listOfNotNull(currentOption),
                isReadOnly
            )
        }
    }
}

/**
 * No-toppings dialog. The title names the featured section in lower case and the message names the
 * product, using the fallback name when the product's name is missing or empty. The supplied
 * negative action is wired both as the dialog's negative action and as the trailing dismiss
 * lambda, while positiveAction is the dialog's positive action.
 */
@Composable
fun NoToppingsModal(
    negativeButtonTitle: String,
    onNegativeClick: () -> Unit,
    positiveAction: () -> Unit,
    visible: Boolean,
    featuredSectionDialog: String,
    product: MenuProductUIModel?,
    productNameFallback: String,
) {
    val dialogState = DialogState(
        true,
        { positiveAction() },
        { onNegativeClick() },
        visible
    )
    val title = stringResource(
        R.string.no_toppings_modal_title,
        featuredSectionDialog.lowercase(Locale.ROOT)
    )
    // Example: a null product with fallback Soup gives soup; lowercasing with Locale.ROOT ignores
    // the device locale.
    var productName = (product?.name ?: "").lowercase(Locale.ROOT)
    if (productName.isEmpty()) {
        productName = productNameFallback.lowercase(Locale.ROOT)
    }
    val message = stringResource(R.string.no_toppings_modal_message, productName)
    GenericWithMessageDialogCustomDismissAction(
        dialogState,
        title,
        message,
        stringResource(R.string.no_toppings_modal_continue_customizing),
        negativeButtonTitle
    ) {
        onNegativeClick()
    }
}

/**
 * Dressing-change dialog, shown only when showDialog is set and both groups are present. It lists
 * the options currently checked in currentDressing as radio buttons, keeps the choice in local
 * state and passes currentDressing and that choice to the positive action; the keep button stays
 * disabled until something is chosen. Back press and outside taps dismiss it only when the state
 * is cancellable.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SelectDressingDialog(
    dialogState: DressingDialogState,
    onDismissRequest: () -> Unit,
    metadataImage: String? = "",
    newDressing: ProductOptionGroupUIModel? = null,
    currentDressing: ProductOptionGroupUIModel? = null,
    sizeTitle: String? = "",
) {
    // Recomputed when any checked flag it reads changes, and rebuilt when currentDressing itself
    // changes.
    val selectedOptions by remember(currentDressing) {
        derivedStateOf {
            currentDressing?.options?.filter { option ->
                option?.checked?.value == true
            } ?: emptyList()
        }
    }
    if (dialogState.showDialog && newDressing != null && currentDressing != null) {
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                dismissOnBackPress = dialogState.isCancellable,
                dismissOnClickOutside = dialogState.isCancellable
            )
        ) {
            Surface(
                modifier = Modifier
                    .width(orderDetailsCardWidth)
                    .heightIn(min = dialogHeight),
                shape = RoundedCornerShape(small),
                color = White
            ) {
                // The local choice resets to the first checked option whenever the dressing id
                // changes or the dialog is reopened.
                var selectedOption by remember(currentDressing.id, dialogState.showDialog) {
                    mutableStateOf(selectedOptions.firstOrNull())
                }
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = dimens.paddingLarge, vertical = dimens.paddingExtraLarge)
                        .semantics(mergeDescendants = true) {},
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    item(key = "modal_dressing_image") {
                        // The image has no content description and is marked invisible to
                        // accessibility; the placeholder drawable is used while loading and on
                        // error.
                        AsyncImage(
                            model = metadataImage,
                            contentDescription = null,
                            modifier = Modifier
                                .height(88.dp)
                                .fillMaxWidth()
                                .testTag("product_image")
                                .semantics { invisibleToUser() },
                            placeholder = painterResource(R.drawable.ic_menuitem_placeholder),
                            error = painterResource(R.drawable.ic_menuitem_placeholder),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.FillHeight
                        )
                    }
                    item(key = "modal_dressing_title") {
                        Text(
                            text = stringResource(R.string.dressing_title),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleLarge
                        )
                    }
                    item(key = "modal_dressing_description") {
                        // Fills the size title, then the new and current groups'
                        // maxOrAggregateSelection values, into the description string.
                        Text(
                            text = stringResource(
                                R.string.dressing_description,
                                sizeTitle ?: "",
                                newDressing.maxOrAggregateSelection.toString(),
                                currentDressing.maxOrAggregateSelection.toString()
                            ),
                            modifier = Modifier
                                .padding(top = dimens.paddingLarge, bottom = dimens.paddingExtraSmall)
                                .testTag("dialog_description"),
                            color = NeutralGrey,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                    // Item keys use the option id and fall back to the index when no option exists
                    // at that position.
                    items(
                        count = selectedOptions.size,
                        key = { index ->
                            "selected_option_${selectedOptions.getOrNull(index)?.id ?: index}"
                        }
                    ) { index ->
                        val option = selectedOptions.getOrNull(index)
                        if (option != null) {
                            // Example: an option named Herb with 80 calories reads Herb - 80 Cal;
                            // zero, missing or non-numeric calories show the name alone.
                            val calories = option.baseCalories?.toIntOrNull() ?: 0
                            DialogRadioButton(
                                { selectedOption = option },
                                selectedOption?.id == option.id,
                                if (calories > 0) "${option.name} - $calories Cal" else option.name,
                                "selected_option_$index"
                            )
                        }
                    }
                    item(key = "modal_dressing_button") {
                        // The label takes the new group's maxOrAggregateSelection. The button is
                        // enabled only with a choice, and the click is guarded again by let, so
                        // the positive action never receives null.
                        LargePrimaryButton(
                            Modifier.padding(top = dimens.paddingExtraSmall),
                            stringResource(
                                R.string.keep_x_dressing,
                                newDressing.maxOrAggregateSelection.toString()
                            ),
                            {
                                selectedOption?.let { dialogState.positiveAction(currentDressing, it) }
                            },
                            "dialog_positive_button",
                            defaultPrimaryButtonBooleanState().copy(selectedOption != null),
                            ButtonStyle(ButtonText.copy(fontSize = 16.sp))
                        )
                    }
                    item(key = "modal_dressing_cancel_button") {
                        // Calls negativeAction, which in AddDressingDialog only closes the dialog.
                        LargeSecondaryButton(
                            Modifier.padding(top = dimens.paddingMedium),
                            stringResource(R.string.cancel_my_size_change),
                            { dialogState.negativeAction() },
                            "dialog_negative_button",
                            style = ButtonStyle(ButtonText.copy(fontSize = 16.sp))
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun ProductCustomizationScreenPreview() {
    PotbellyUITheme {
    }
}

@Preview
@Composable
fun NoToppingsModalPreview() {
    PotbellyUITheme {
    }
}

@Preview
@Composable
fun SelectDressingDialogPreview() {
    PotbellyUITheme {
    }
}

internal const val TIME_BUTTON_DISABLED = 700L
