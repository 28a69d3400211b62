package com.mobile.potbelly.compose.rewardguidance.selected

import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks
import state.ObservableState

/**
 * Bundles the observable values and event callbacks for the reward product customization screen.
 * Being a data class, equality and copy cover every property, and function-typed properties
 * compare by reference, so instances built with new lambdas are never equal. Star-projected states
 * hand back values of unknown type that must be cast before use.
 */
data class RewardsProductCustomizationState(
    val menuProduct: ObservableState<*>,
    val optionGroups: ObservableState<*>,
    val choiceList: ObservableState<*>,
    val optionClickCallbacks: OptionClickCallbacks,
    val recipientText: ObservableState<String?>,
    val onRecipientTextChange: (String?) -> Unit,
    val specialInstructionsText: ObservableState<String?>,
    val onSpecialInstructionsTextChange: (String?) -> Unit,
    val productName: ObservableState<String>,
    val productDescription: ObservableState<String>,
    val productImage: ObservableState<String>,
    val onAddItemClicked: (sections: List<*>) -> Unit,
    val updateMissingFeatureDialogInformation: (probabilityKey: Int?, layer: Int?) -> Unit,
    val isLoading: ObservableState<Boolean>,
    val isSimpleProduct: ObservableState<Boolean>,
    val showMandatorySectionToast: (message: String) -> Unit,
    val showFeaturedDialog: ObservableState<Boolean>,
    val hasFeatureModalAlreadyShownOnSession: ObservableState<Boolean>,
    val featuredSectionDialog: ObservableState<*>,
    val productNoun: ObservableState<String?>,
    val onToppingsDialogAddToBagClicked: (sections: List<*>) -> Unit,
    val onHideToppingsDialog: () -> Unit,
    val productCategory: ObservableState<*>,
    val featuredModifierHashmap: ObservableState<HashMap<Int, Boolean>>,
    val hasTalkbackEnabled: ObservableState<Boolean>,
    val updateAccessibilityOnResume: () -> Unit,
    val showDressingChangeDialog: ObservableState<Boolean>,
    val dismissDressingChangeDialog: () -> Unit,
    val isCatering: ObservableState<Boolean>,
    val restaurant: ObservableState<*>,
    val showFailureToAddToBagSnackbar: ObservableState<Boolean>,
    val dismissSnackbar: () -> Unit,
)
