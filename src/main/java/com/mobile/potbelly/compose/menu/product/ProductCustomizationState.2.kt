package com.mobile.potbelly.compose.menu.product

import com.mobile.potbelly.compose.utils.quantity.QuantityPickerState
import s1.w2_2

/**
 * Groups the product screen's observed values and its callbacks into one object. Many parameters
 * share a type, such as the () -> Unit callbacks, the w2_2<Boolean> flags and the two Set<Int>
 * arguments, so swapping positional arguments still compiles; pass them by name. Generated
 * equality also compares the lambdas, so building new ones makes otherwise identical instances
 * unequal.
 */
data class ProductCustomizationState(
    val menuProduct: w2_2<*>,
    val optionGroups: w2_2<List<*>>,
    val choiceList: w2_2<List<*>>,
    val optionClickCallbacks: OptionClickCallbacks,
    val recipientText: w2_2<String>,
    val productName: w2_2<String>,
    val productDescription: w2_2<String>,
    val productImage: w2_2<String?>,
    val isSimpleProduct: w2_2<Boolean>,
    val onRecipientTextChange: (String) -> Unit,
    val specialInstructionsText: w2_2<String>,
    val onSpecialInstructionsTextChange: (String) -> Unit,
    val quantityPickerState: QuantityPickerState,
    val onAddItemClicked: () -> Unit,
    val onUpdateItemClicked: () -> Unit,
    val updateMissingFeatureDialogInformation: (Set<Int>, Set<Int>) -> Unit,
    val editProduct: w2_2<*>,
    val isLoading: w2_2<Boolean>,
    val restaurant: w2_2<*>,
    val onClosePressed: () -> Unit,
    val showMandatorySectionToast: (Int) -> Unit,
    val showFeaturedDialog: w2_2<Boolean>,
    val hasFeatureModalAlreadyShownOnSession: w2_2<Boolean>,
    val featuredSectionDialog: w2_2<*>,
    val productNoun: w2_2<String?>,
    val onToppingsDialogAddToBagClicked: () -> Unit,
    val onHideToppingsDialog: () -> Unit,
    val productCategory: w2_2<*>,
    val showFailureToAddToBagSnackbar: w2_2<Boolean>,
    val dismissSnackbar: () -> Unit,
    val featuredModifierHashmap: w2_2<*>,
    val comboCurrentPage: w2_2<Int>,
    val isReviewEdit: w2_2<Boolean>,
    val isNewBeginningPosition: w2_2<Boolean>,
    val failedToLoadProduct: w2_2<Boolean>,
    val retryClicked: () -> Unit,
    val updateComboPage: (Int, String, String) -> Unit,
    val updateComboPageNavbar: (Int, String?, String?) -> Unit,
    val triggerEditItemEvent: (String) -> Unit,
    val hasTalkbackEnabled: w2_2<Boolean>,
    val updateAccessibilityOnResume: () -> Unit,
    val showDressingChangeDialog: w2_2<Boolean>,
    val dismissDressingChangeDialog: () -> Unit,
    val isCatering: w2_2<Boolean>
)
