package com.mobile.potbelly.compose.menu.product

import com.mobile.potbelly.compose.utils.quantity.QuantityPickerState
import androidx.compose.runtime.State
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel

/**
 * Groups the product screen's observed values and its callbacks into one object. Many parameters
 * share a type, such as the () -> Unit callbacks, the State<Boolean> flags and the two Set<Int>
 * arguments, so swapping positional arguments still compiles; pass them by name. Generated
 * equality also compares the lambdas, so building new ones makes otherwise identical instances
 * unequal.
 */
data class ProductCustomizationState(
    val menuProduct: State<MenuProductUIModel?>,
    val optionGroups: State<List<ProductOptionGroupUIModel>?>,
    val choiceList: State<List<ProductOptionsUIModel>>,
    val optionClickCallbacks: OptionClickCallbacks,
    val recipientText: State<String>,
    val productName: State<String>,
    val productDescription: State<String>,
    val productImage: State<String>,
    val isSimpleProduct: State<Boolean>,
    val onRecipientTextChange: (String) -> Unit,
    val specialInstructionsText: State<String>,
    val onSpecialInstructionsTextChange: (String) -> Unit,
    val quantityPickerState: QuantityPickerState,
    val onAddItemClicked: () -> Unit,
    val onUpdateItemClicked: () -> Unit,
    val updateMissingFeatureDialogInformation: (String, Int) -> Unit,
    val editProduct: State<Boolean>,
    val isLoading: State<Boolean>,
    val restaurant: State<RestaurantSpecialInstructionModel?>,
    val onClosePressed: () -> Unit,
    val showMandatorySectionToast: (String) -> Unit,
    val showFeaturedDialog: State<Boolean>,
    val hasFeatureModalAlreadyShownOnSession: State<Boolean>,
    val featuredSectionDialog: State<String>,
    val productNoun: State<String>,
    val onToppingsDialogAddToBagClicked: () -> Unit,
    val onHideToppingsDialog: () -> Unit,
    val productCategory: State<String>,
    val showFailureToAddToBagSnackbar: State<Boolean>,
    val dismissSnackbar: () -> Unit,
    val featuredModifierHashmap: State<HashMap<String, Boolean>>,
    val comboCurrentPage: State<ComboPagePositionData>,
    val isReviewEdit: State<Boolean>,
    val isNewBeginningPosition: State<Int>,
    val failedToLoadProduct: State<Boolean>,
    val retryClicked: () -> Unit,
    val updateComboPage: (Int, Boolean, Boolean, Boolean) -> Unit,
    val updateComboPageNavbar: (Int, Boolean, Boolean) -> Unit,
    val triggerEditItemEvent: (String) -> Unit,
    val hasTalkbackEnabled: State<Boolean>,
    val updateAccessibilityOnResume: () -> Unit,
    val showDressingChangeDialog: State<DressingChangeDialog>,
    val dismissDressingChangeDialog: () -> Unit,
    val isCatering: State<Boolean>
)

/**
 * No-op callbacks whose lambda arities must match each OptionClickCallbacks parameter.
 */
val optionClickCallbacksPreview = OptionClickCallbacks(
    { _, _, _ -> },
    { _, _, _ -> },
    { _, _, _, _ -> },
    { _, _, _ -> },
    { _, _, _ -> },
    { _, _, _ -> },
)
