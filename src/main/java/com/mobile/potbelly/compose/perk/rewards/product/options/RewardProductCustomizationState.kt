package com.mobile.potbelly.compose.perk.rewards.product.options

import action.Action
import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks
import androidx.compose.runtime.State

/**
 * Holds the state and callbacks for the reward product customization screen. Fields typed
 * State<*> give their values only as Any?, so readers must cast. Data-class equality
 * also compares the function-typed fields, and lambdas compare by identity.
 */
data class RewardProductCustomizationState(
    val menuProduct: State<*>,
    val optionGroups: State<*>,
    val choiceList: State<*>,
    val optionClickCallbacks: OptionClickCallbacks,
    val productName: State<String>,
    val productDescription: State<*>,
    val productImage: State<String?>,
    val onAddItemClicked: Action,
    val updateMissingFeatureDialogInformation: Function2<String, String, Unit>,
    val isLoading: State<Boolean>,
    val isSimpleProduct: State<Boolean>,
    val onClosePressed: Action,
    val showMandatorySectionToast: (String) -> Unit,
    val showFeaturedDialog: State<Boolean>,
    val hasFeatureModalAlreadyShownOnSession: State<Boolean>,
    val featuredSectionDialog: State<*>,
    val productNoun: State<String?>,
    val onToppingsDialogAddToBagClicked: Action,
    val onHideToppingsDialog: Action,
    val productCategory: State<String?>,
    val featuredModifierHashmap: State<Map<String, String>?>,
    val hasTalkbackEnabled: State<Boolean>,
    val updateAccessibilityOnResume: Action,
    val showDressingChangeDialog: State<Boolean?>,
    val dismissDressingChangeDialog: Action,
    val isCatering: State<Boolean>,
)
