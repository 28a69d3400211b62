/*
 * Builds the single ProductCustomizationState that the product customization UI reads, pulling all
 * of it from a ProductCustomizationViewModel. Each view model flow becomes Compose State through
 * collectAsState, so the calling composable recomposes whenever any of them emits. User actions
 * travel the other way as method references and small lambdas stored in the state, each calling
 * back into the view model. The extension is @Composable, so it can only be called from
 * composition.
 */
package com.mobile.potbelly.ui.menu.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.mobile.potbelly.compose.cart.model.CartItemUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.product.DressingChangeDialog
import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks
import com.mobile.potbelly.compose.menu.product.ProductCustomizationState
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.menu.product.RestaurantSpecialInstructionModel
import com.mobile.potbelly.compose.utils.quantity.QuantityPickerState
import com.mobile.potbelly.compose.utils.text.removeSpaceAndDash
import com.mobile.potbelly.utils.extensions.asMutableState
import com.mobile.potbelly.utils.extensions.removeAllSpaces
import menu.Option
import menu.OptionGroup
import app.catalog.Restaurant
import app.catalog.RestaurantMetadata
import app.checkout2.CartChoice
import app.checkout2.CartChoiceCustomField
import app.checkout2.CartProduct
import java.time.LocalTime

/**
 * A new state object and a new OptionClickCallbacks are built on every recomposition, since
 * nothing here is remembered. Calls to collectAsState with no argument work only on StateFlow, so
 * those flows always have a current value. The others show their initial value until the first
 * emission. Product and option groups start as null and choices as empty, while isSimpleProduct
 * and isLoading start true. The dressing dialog starts hidden as DressingChangeDialog(false,
 * null), and isNewBeginningPosition starts at -1. For quantity, the count's value is read right
 * here, so every new count recomposes and rebuilds the picker state from it. The "Add item" action
 * goes to onCheckFeaturedAdded, not straight to the bag.
 */
@Composable
internal fun ProductCustomizationViewModel.toState(): ProductCustomizationState =
    ProductCustomizationState(
        menuProduct = menuProduct.collectAsState(initial = null),
        optionGroups = menuProductOptions.collectAsState(initial = null),
        choiceList = choiceList.collectAsState(initial = emptyList()),
        optionClickCallbacks = OptionClickCallbacks(
            onOptionSelected = ::onOptionSelected,
            onSingleSelectionClicked = ::onSingleSelectionClicked,
            onTwoStateSelectionClicked = ::onTwoStatesOptionClicked,
            onSectionIncludesClicked = ::onSectionIncludesClicked,
            onQuantityOptionSelected = ::onQuantityOptionSelected,
            onLevelsOptionsClicked = ::onLevelsOptionsClicked
        ),
        recipientText = recipientText.collectAsState(),
        productName = productName.collectAsState(),
        productDescription = productDescription.collectAsState(),
        productImage = productImage.collectAsState(),
        isSimpleProduct = isSimpleProduct.collectAsState(initial = true),
        productNoun = productNoun.collectAsState(initial = ""),
        onRecipientTextChange = { updateReceiptText(it) },
        specialInstructionsText = specialInstructionsText.collectAsState(),
        onSpecialInstructionsTextChange = { updateSpecialInstructionsText(it) },
        quantityPickerState = QuantityPickerState(
            uniqueId = "".asMutableState(),
            quantity = menuProductItemCount.collectAsState(initial = 1).value.asMutableState(),
            onAddClick = this::onAddClick,
            onSubtractClick = this::onSubtractClick
        ),
        dismissSnackbar = { showFailureToAddToast(false) },
        dismissDressingChangeDialog = { updateShowDressingChangeModal(false) },
        editProduct = editProduct.collectAsState(),
        isLoading = isLoading.collectAsState(initial = true),
        restaurant = restaurant.collectAsState(),
        updateMissingFeatureDialogInformation = ::updateMissingFeatureDialogInformation,
        showMandatorySectionToast = ::showMandatorySectionToast,
        showFeaturedDialog = showFeaturedDialog.collectAsState(),
        hasFeatureModalAlreadyShownOnSession = hasFeatureModalAlreadyShownOnSession.collectAsState(),
        featuredSectionDialog = featuredSectionDialog.collectAsState(),
        onToppingsDialogAddToBagClicked = ::onToppingsDialogContinueClicked,
        onHideToppingsDialog = ::onHideToppingsDialog,
        productCategory = productCategory.collectAsState(),
        showFailureToAddToBagSnackbar = showFailureToAddToBagSnackbar.collectAsState(initial = false),
        retryClicked = ::retryClicked,
        updateComboPage = ::updateComboPage,
        updateComboPageNavbar = ::updateComboPageNavbar,
        triggerEditItemEvent = ::triggerEditItemEvent,
        hasTalkbackEnabled = hasTalkbackEnabled.collectAsState(initial = false),
        updateAccessibilityOnResume = ::updateAccessibilityOnResume,
        showDressingChangeDialog = showDressingChangeDialog.collectAsState(initial = DressingChangeDialog(false, null)),
        isCatering = isCateringOrder.collectAsState(initial = false),
        featuredModifierHashmap = featuredModifierHashmap.collectAsState(),
        comboCurrentPage = comboCurrentPage.collectAsState(),
        isReviewEdit = isReviewEdit.collectAsState(initial = false),
        isNewBeginningPosition = isNewBeginningPosition.collectAsState(initial = -1),
        failedToLoadProduct = failedToLoadProduct.collectAsState(),
        onClosePressed = ::onClosePressed,
        onAddItemClicked = ::onCheckFeaturedAdded,
        onUpdateItemClicked = ::updateProductToBag
    )
