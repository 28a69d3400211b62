package com.mobile.potbelly.compose.menu.product

import com.mobile.potbelly.compose.utils.quantity.QuantityPickerState
import androidx.compose.runtime.State

/**
 * Groups the product screen's observed values and its callbacks into one object. Many parameters
 * share a type, such as the () -> Unit callbacks, the State<Boolean> flags and the two Set<Int>
 * arguments, so swapping positional arguments still compiles; pass them by name. Generated
 * equality also compares the lambdas, so building new ones makes otherwise identical instances
 * unequal.
 */
data class ProductCustomizationState(
    val menuProduct: State<*>,
    val optionGroups: State<List<*>>,
    val choiceList: State<List<*>>,
    val optionClickCallbacks: OptionClickCallbacks,
    val recipientText: State<String>,
    val productName: State<String>,
    val productDescription: State<String>,
    val productImage: State<String?>,
    val isSimpleProduct: State<Boolean>,
    val onRecipientTextChange: (String) -> Unit,
    val specialInstructionsText: State<String>,
    val onSpecialInstructionsTextChange: (String) -> Unit,
    val quantityPickerState: QuantityPickerState,
    val onAddItemClicked: () -> Unit,
    val onUpdateItemClicked: () -> Unit,
    val updateMissingFeatureDialogInformation: (Set<Int>, Set<Int>) -> Unit,
    val editProduct: State<*>,
    val isLoading: State<Boolean>,
    val restaurant: State<*>,
    val onClosePressed: () -> Unit,
    val showMandatorySectionToast: (Int) -> Unit,
    val showFeaturedDialog: State<Boolean>,
    val hasFeatureModalAlreadyShownOnSession: State<Boolean>,
    val featuredSectionDialog: State<*>,
    val productNoun: State<String?>,
    val onToppingsDialogAddToBagClicked: () -> Unit,
    val onHideToppingsDialog: () -> Unit,
    val productCategory: State<*>,
    val showFailureToAddToBagSnackbar: State<Boolean>,
    val dismissSnackbar: () -> Unit,
    val featuredModifierHashmap: State<*>,
    val comboCurrentPage: State<Int>,
    val isReviewEdit: State<Boolean>,
    val isNewBeginningPosition: State<Boolean>,
    val failedToLoadProduct: State<Boolean>,
    val retryClicked: () -> Unit,
    val updateComboPage: (Int, String, String) -> Unit,
    val updateComboPageNavbar: (Int, String?, String?) -> Unit,
    val triggerEditItemEvent: (String) -> Unit,
    val hasTalkbackEnabled: State<Boolean>,
    val updateAccessibilityOnResume: () -> Unit,
    val showDressingChangeDialog: State<Boolean>,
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
