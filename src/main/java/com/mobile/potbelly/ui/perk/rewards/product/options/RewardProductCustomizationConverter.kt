/*
 * Turns the reward product customization view model into one Compose state object for the
 * customization screen. Each view model stream is collected as Compose State, so the screen
 * recomposes when any of them emits. Each user action is wrapped in a lambda that forwards to the
 * matching view model method, so the screen gets callbacks and no reference to the view model
 * itself.
 */
package com.mobile.potbelly.ui.perk.rewards.product.options

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.mobile.potbelly.compose.menu.product.DressingChangeDialog
import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks
import com.mobile.potbelly.compose.perk.rewards.product.options.RewardProductCustomizationState

/**
 * Must be called from composition, because collectAsState subscribes for as long as this call
 * stays in the composition. The lambdas and the OptionClickCallbacks object are not remembered, so
 * they are rebuilt on every recomposition.
 */
@Composable
fun RewardProductCustomizationViewModel.toState(): RewardProductCustomizationState {

    // Product and options start as null until the first value arrives, so the screen has to handle
    // a missing product.
    val menuProduct = menuProduct.collectAsState(null)
    val menuProductOptions = menuProductOptions.collectAsState(null)
    // Starts empty, so no choices show before the first emission.
    val choiceList = choiceList.collectAsState(listOf())
    // Groups the option handlers in one object. Each handler passes its arguments unchanged to the
    // view model method of the same kind.
    val optionClickCallbacks = OptionClickCallbacks(
        onOptionSelected = { optionGroup, modifier, isChecked ->
            onOptionSelected(optionGroup, modifier, isChecked)
        }, onSingleSelectionClicked = { optionGroup, modifier, isChecked ->
            onSingleSelectionClicked(optionGroup, modifier, isChecked)
        }, onTwoStateSelectionClicked = { optionGroup, modifier, newModifierOnSelected, isChecked ->
            onTwoStatesOptionClicked(optionGroup, modifier, newModifierOnSelected, isChecked)
        }, onSectionIncludesClicked = { optionGroup, modifier, isChecked ->
            onSectionIncludesClicked(optionGroup, modifier, isChecked)
        }, onQuantityOptionSelected = { optionGroup, modifier, quantity ->
            onQuantityOptionSelected( optionGroup,modifier,quantity)
        }, onLevelsOptionsClicked = { optionGroup, selectedModifier, newModifierOnSelected ->
            onLevelsOptionsClicked(optionGroup, selectedModifier, newModifierOnSelected)
        })

    // These three take no initial value, so they read the flow's current value.
    val productName = productName.collectAsState()
    val productDescription = productDescription.collectAsState()
    val productImage = productImage.collectAsState()
    val checkFeaturedAdded = { onCheckFeaturedAdded() }
    val updateMissingFeatureDialogInformation = { groupId: String, modifierId: Int ->
        updateMissingFeatureDialogInformation(groupId, modifierId)
    }
    // Starts true, so the screen shows loading until the stream first emits.
    val isLoading = isLoading.collectAsState(true)
    // Also starts true, so the product is treated as simple until the stream says otherwise.
    val isSimpleProduct = isSimpleProduct.collectAsState(true)
    val productNoun = productNoun.collectAsState("")
    // Ends with Unit so the lambda is typed as returning Unit, whatever onClosePressed returns.
    val onCloseDetailRequest = {
        onClosePressed()
        Unit
    }
    val showMandatorySectionToast = { text: String ->
        showMandatorySectionToast(text)
        Unit
    }

    val showFeaturedDialog = showFeaturedDialog.collectAsState()
    val hasFeatureAlreadyShownOnSession = hasFeatureModalAlreadyShownOnSession.collectAsState()
    val featuredSectionDialog = featuredSectionDialog.collectAsState()
    // This is passed to the state as the toppings dialog's add-to-bag action.
    val onContinueDialogWithoutFeatured = { onToppingsDialogContinueClicked() }
    val onHideFeaturedDialog = { onHideToppingsDialog() }

    val productCategory = productCategory.collectAsState()
    val featuredModifierHashMap = featuredModifierHashmap.collectAsState()

    // TalkBack is treated as off until the stream reports it.
    val isTalkbackEnabled = hasTalkbackEnabled.collectAsState(false)
    val updateAccessibilityOnResume = { updateAccessibilityOnResume() }
    // The default has showDialog false and no onReset, so no dressing dialog shows before the
    // first emission.
    val showDressingChangeDialog = showDressingChangeDialog.collectAsState(
        DressingChangeDialog(
            showDialog = false,
            onReset = null
        )
    ) // allow to show a dialog with extra information about dressing changes
    val isCateringOrder = isCateringOrder.collectAsState(false)
    // Dismissing sends false and null, the same values as the default above, which puts the dialog
    // back in its hidden state.
    val updateShowDressingChangeDialog = {
        updateShowDressingChangeDialog(
            false,
            null
        )
    }

    // Collected State objects are passed as they are rather than as read values. This lets the
    // screen read them at the point of use.
    return RewardProductCustomizationState(
        menuProduct = menuProduct,
        optionGroups = menuProductOptions,
        choiceList = choiceList,
        optionClickCallbacks = optionClickCallbacks,
        productName = productName,
        productDescription = productDescription,
        productImage = productImage,
        onAddItemClicked = checkFeaturedAdded,
        updateMissingFeatureDialogInformation = updateMissingFeatureDialogInformation,
        isLoading = isLoading,
        isSimpleProduct = isSimpleProduct,
        showMandatorySectionToast = showMandatorySectionToast,
        onClosePressed = onCloseDetailRequest,
        showFeaturedDialog = showFeaturedDialog,
        hasFeatureModalAlreadyShownOnSession = hasFeatureAlreadyShownOnSession,
        featuredSectionDialog = featuredSectionDialog,
        productNoun = productNoun,
        onToppingsDialogAddToBagClicked = onContinueDialogWithoutFeatured,
        onHideToppingsDialog = onHideFeaturedDialog,
        productCategory = productCategory,
        featuredModifierHashmap = featuredModifierHashMap,
        hasTalkbackEnabled = isTalkbackEnabled,
        updateAccessibilityOnResume = updateAccessibilityOnResume,
        showDressingChangeDialog = showDressingChangeDialog,
        dismissDressingChangeDialog = updateShowDressingChangeDialog,
        isCatering = isCateringOrder
    )
}
