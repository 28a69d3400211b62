package com.mobile.potbelly.compose.rewardguidance.selected

import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.product.DressingChangeDialog
import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.menu.product.RestaurantSpecialInstructionModel
import androidx.compose.runtime.State

/**
 * Bundles the observable values and event callbacks for the reward product customization screen.
 * Being a data class, equality and copy cover every property, and function-typed properties
 * compare by reference, so instances built with new lambdas are never equal.
 */
data class RewardsProductCustomizationState(
    val menuProduct: State<MenuProductUIModel?>,
    val optionGroups: State<List<ProductOptionGroupUIModel>?>,
    val choiceList: State<List<ProductOptionsUIModel>>,
    val optionClickCallbacks: OptionClickCallbacks,
    val recipientText: State<String>,
    val onRecipientTextChange: (String) -> Unit,
    val specialInstructionsText: State<String>,
    val onSpecialInstructionsTextChange: (String) -> Unit,
    val productName: State<String>,
    val productDescription: State<String>,
    val productImage: State<String>,
    val onAddItemClicked: (currentStep: Int) -> Unit,
    val updateMissingFeatureDialogInformation: (missingSection: String, currentStep: Int) -> Unit,
    val isLoading: State<Boolean>,
    val isSimpleProduct: State<Boolean>,
    val showMandatorySectionToast: (message: String) -> Unit,
    val showFeaturedDialog: State<Boolean>,
    val hasFeatureModalAlreadyShownOnSession: State<Boolean>,
    val featuredSectionDialog: State<String>,
    val productNoun: State<String>,
    val onToppingsDialogAddToBagClicked: (currentStep: Int) -> Unit,
    val onHideToppingsDialog: () -> Unit,
    val productCategory: State<String>,
    val featuredModifierHashmap: State<HashMap<String, Boolean>>,
    val hasTalkbackEnabled: State<Boolean>,
    val updateAccessibilityOnResume: () -> Unit,
    val showDressingChangeDialog: State<DressingChangeDialog>,
    val dismissDressingChangeDialog: () -> Unit,
    val isCatering: State<Boolean>,
    val restaurant: State<RestaurantSpecialInstructionModel?>,
    val showFailureToAddToBagSnackbar: State<Boolean>,
    val dismissSnackbar: () -> Unit,
)
