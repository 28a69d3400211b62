package com.mobile.potbelly.compose.rewardguidance.selected

import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks
import androidx.compose.runtime.State

/**
 * Bundles the observable values and event callbacks for the reward product customization screen.
 * Being a data class, equality and copy cover every property, and function-typed properties
 * compare by reference, so instances built with new lambdas are never equal. Star-projected states
 * hand back values of unknown type that must be cast before use.
 */
data class RewardsProductCustomizationState(
    val menuProduct: State<*>,
    val optionGroups: State<*>,
    val choiceList: State<*>,
    val optionClickCallbacks: OptionClickCallbacks,
    val recipientText: State<String?>,
    val onRecipientTextChange: (String?) -> Unit,
    val specialInstructionsText: State<String?>,
    val onSpecialInstructionsTextChange: (String?) -> Unit,
    val productName: State<String>,
    val productDescription: State<String>,
    val productImage: State<String>,
    val onAddItemClicked: (sections: List<*>) -> Unit,
    val updateMissingFeatureDialogInformation: (probabilityKey: Int?, layer: Int?) -> Unit,
    val isLoading: State<Boolean>,
    val isSimpleProduct: State<Boolean>,
    val showMandatorySectionToast: (message: String) -> Unit,
    val showFeaturedDialog: State<Boolean>,
    val hasFeatureModalAlreadyShownOnSession: State<Boolean>,
    val featuredSectionDialog: State<*>,
    val productNoun: State<String?>,
    val onToppingsDialogAddToBagClicked: (sections: List<*>) -> Unit,
    val onHideToppingsDialog: () -> Unit,
    val productCategory: State<*>,
    val featuredModifierHashmap: State<HashMap<Int, Boolean>>,
    val hasTalkbackEnabled: State<Boolean>,
    val updateAccessibilityOnResume: () -> Unit,
    val showDressingChangeDialog: State<Boolean>,
    val dismissDressingChangeDialog: () -> Unit,
    val isCatering: State<Boolean>,
    val restaurant: State<*>,
    val showFailureToAddToBagSnackbar: State<Boolean>,
    val dismissSnackbar: () -> Unit,
)
