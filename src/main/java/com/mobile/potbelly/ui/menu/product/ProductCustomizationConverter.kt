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
import ids.toCartyId
import ids.toCartyIdOrNull
import java.time.LocalTime

/**
 * This must run inside composition, because collectAsState subscribes there. The initial values
 * apply until each flow emits, so the screen starts loading with quantity 1 and no product.
 */
@Composable
internal fun ProductCustomizationViewModel.toState(): ProductCustomizationState =
    ProductCustomizationState(
        menuProduct = menuProduct.collectAsState(initial = null),
        menuProductOptions = menuProductOptions.collectAsState(initial = null),
        choiceList = choiceList.collectAsState(initial = emptyList()),
        productOptionsClickCallbacks = OptionClickCallbacks(
            onCustomizeOptionClicked = ::onOptionSelected,
            onIncludesOptionClicked = ::onSectionIncludesClicked,
            onTwoStatesOptionClicked = ::onTwoStatesOptionClicked,
            onQuantityOptionSelected = ::onQuantityOptionSelected,
            onSingleSelectedOption = ::onSingleSelectionClicked,
            onLevelsOptionClicked = ::onLevelsOptionsClicked
        ),
        recipientText = recipientText.collectAsState(),
        productName = productName.collectAsState(),
        productDescription = productDescription.collectAsState(),
        productImage = productImage.collectAsState(),
        showRecipientNameInput = isSimpleProduct.collectAsState(initial = true),
        productNoun = productNoun.collectAsState(initial = ""),
        onRecipientTextChanged = { updateReceiptText(it) },
        specialInstructionsText = specialInstructionsText.collectAsState(),
        onSpecialInstructionsTextChanged = { updateSpecialInstructionsText(it) },
        quantityPickerState = QuantityPickerState(
            quantityText = "".asMutableState(),
            quantity = menuProductItemCount.collectAsState(initial = 1),
            onAddClick = this::onAddClick,
            onSubtractClick = this::onSubtractClick
        ),
        showFailureToAddToBag = { showFailureToAddToast(false) },
        showDressingChangeModal = { updateShowDressingChangeModal(false) },
        editProduct = editProduct.collectAsState(),
        isLoading = isLoading.collectAsState(initial = true),
        restaurant = restaurant.collectAsState(),
        onMissingFeatureDialogState = ::updateMissingFeatureDialogInformation,
        showMandatorySectionToast = ::showMandatorySectionToast,
        showFeaturedDialog = showFeaturedDialog.collectAsState(),
        hasFeatureModalAlreadyShownOnSession = hasFeatureModalAlreadyShownOnSession.collectAsState(),
        featuredSectionDialog = featuredSectionDialog.collectAsState(),
        handleClickOnToppingsDialogButton = ::onToppingsDialogContinueClicked,
        hideFeaturedToppingsDialog = ::onHideToppingsDialog,
        productCategory = productCategory.collectAsState(),
        showFailureToAddToBagSnackbar = showFailureToAddToBagSnackbar.collectAsState(initial = false),
        retry = ::retryClicked,
        onComboPageChange = ::updateComboPage,
        updateFutureNavBarTheme = ::updateComboPageNavbar,
        triggerEditItemEvent = ::triggerEditItemEvent,
        hasTalkbackEnabled = hasTalkbackEnabled.collectAsState(initial = false),
        updateAccessibilityFlagOnResume = ::updateAccessibilityOnResume,
        showDressingChangeDialog = showDressingChangeDialog.collectAsState(initial = DressingChangeDialog(false, null)),
        isCateringOrder = isCateringOrder.collectAsState(initial = false),
        featuredModifierHashmap = featuredModifierHashmap.collectAsState(),
        comboCurrentPage = comboCurrentPage.collectAsState(),
        isReviewEdit = isReviewEdit.collectAsState(initial = false),
        isNewBeginningPosition = isNewBeginningPosition.collectAsState(initial = -1),
        showServerError = failedToLoadProduct.collectAsState(),
        onClosePressed = ::onClosePressed,
        goToFeatureComponent = ::onCheckFeaturedAdded,
        updateAddToBag = ::updateProductToBag
    )
