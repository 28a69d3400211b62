/*
 * Defines the contract for holding a product's option groups and current choices as state flows
 * and for applying option taps and quantity changes. Selection results are not returned; they go
 * to the caller's onClick callback.
 */
package com.mobile.potbelly.ui.menu.product

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import kotlinx.coroutines.flow.StateFlow

interface ProductCustomizationDelegate {
    /**
     * The option groups, or null before any are set through updateMenuProductOptions.
     */
    val menuProductOptions: StateFlow<List<ProductOptionGroupUIModel>?>
    /**
     * The choices that are currently picked; this list is never null.
     */
    val choiceList: StateFlow<List<ProductOptionsUIModel>>

    fun updateMenuProductOptions(optionsList: MutableList<ProductOptionGroupUIModel>?)
    fun updateChoiceList(choiceList: List<ProductOptionsUIModel>)
    /**
     * Handles a tap on an option and reports the result through onClick, including its isSelected,
     * maxSelection and the ids to remove. An optional reset dialog hook gets a runCallback to
     * continue the selection.
     */
    fun selectOption(
        optionGroup: ProductOptionGroupUIModel?,
        option: ProductOptionsUIModel,
        onClick: (
            option: ProductOptionGroupUIModel?,
            productModifier: ProductOptionsUIModel,
            isSelected: Boolean,
            maxSelection: Int,
            isIncludeSection: Boolean,
            selectedOptionsToRemove: List<String>,
        ) -> Unit,
        isSingleSelection: Boolean = false,
        isIncludeSection: Boolean = false,
        shouldShowResetModifierDialog: ((
            optionGroup: ProductOptionGroupUIModel?,
            productModifier: ProductOptionsUIModel,
            runCallback: () -> Unit
        ) -> Unit)? = null
    )
    /**
     * Sets a quantity for an option in a group that must not be null; its onClick has no list of
     * options to remove.
     */
    fun updateQuantitySelection(
        optionGroup: ProductOptionGroupUIModel,
        option: ProductOptionsUIModel,
        quantity: Int,
        onClick: (
            option: ProductOptionGroupUIModel,
            productModifier: ProductOptionsUIModel,
            isSelected: Boolean,
            maxSelection: Int,
            isIncludeSection: Boolean,
        ) -> Unit
    )
}
