package com.mobile.potbelly.compose.perk.rewards.product.options

import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.product.DressingChangeDialog
import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import androidx.compose.runtime.State

/**
 * Holds the state and callbacks for the reward product customization screen. Data-class equality
 * also compares the function-typed fields, and lambdas compare by identity.
 */
data class RewardProductCustomizationState(
    val menuProduct: State<MenuProductUIModel?>,
    val optionGroups: State<List<ProductOptionGroupUIModel>?>,
    val choiceList: State<List<ProductOptionsUIModel>>,
    val optionClickCallbacks: OptionClickCallbacks,
    val productName: State<String>,
    val productDescription: State<String>,
    val productImage: State<String>,
    val onAddItemClicked: () -> Unit,
    val updateMissingFeatureDialogInformation: (String, Int) -> Unit,
    val isLoading: State<Boolean>,
    val isSimpleProduct: State<Boolean>,
    val onClosePressed: () -> Unit,
    val showMandatorySectionToast: (String) -> Unit,
    val showFeaturedDialog: State<Boolean>,
    val hasFeatureModalAlreadyShownOnSession: State<Boolean>,
    val featuredSectionDialog: State<String>,
    val productNoun: State<String>,
    val onToppingsDialogAddToBagClicked: () -> Unit,
    val onHideToppingsDialog: () -> Unit,
    val productCategory: State<String>,
    val featuredModifierHashmap: State<HashMap<String, Boolean>>,
    val hasTalkbackEnabled: State<Boolean>,
    val updateAccessibilityOnResume: () -> Unit,
    val showDressingChangeDialog: State<DressingChangeDialog>,
    val dismissDressingChangeDialog: () -> Unit,
    val isCatering: State<Boolean>,
)
