package com.mobile.potbelly.compose.perk.rewards.product.options

import action.Action
import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks
import state.ObservableState

/**
 * Holds the state and callbacks for the reward product customization screen. Fields typed
 * ObservableState<*> give their values only as Any?, so readers must cast. Data-class equality
 * also compares the function-typed fields, and lambdas compare by identity.
 */
data class RewardProductCustomizationState(
    val menuProduct: ObservableState<*>,
    val optionGroups: ObservableState<*>,
    val choiceList: ObservableState<*>,
    val optionClickCallbacks: OptionClickCallbacks,
    val productName: ObservableState<String>,
    val productDescription: ObservableState<*>,
    val productImage: ObservableState<String?>,
    val onAddItemClicked: Action,
    val updateMissingFeatureDialogInformation: Function2<String, String, Unit>,
    val isLoading: ObservableState<Boolean>,
    val isSimpleProduct: ObservableState<Boolean>,
    val onClosePressed: Action,
    val showMandatorySectionToast: (String) -> Unit,
    val showFeaturedDialog: ObservableState<Boolean>,
    val hasFeatureModalAlreadyShownOnSession: ObservableState<Boolean>,
    val featuredSectionDialog: ObservableState<*>,
    val productNoun: ObservableState<String?>,
    val onToppingsDialogAddToBagClicked: Action,
    val onHideToppingsDialog: Action,
    val productCategory: ObservableState<String?>,
    val featuredModifierHashmap: ObservableState<Map<String, String>?>,
    val hasTalkbackEnabled: ObservableState<Boolean>,
    val updateAccessibilityOnResume: Action,
    val showDressingChangeDialog: ObservableState<Boolean?>,
    val dismissDressingChangeDialog: Action,
    val isCatering: ObservableState<Boolean>,
)
