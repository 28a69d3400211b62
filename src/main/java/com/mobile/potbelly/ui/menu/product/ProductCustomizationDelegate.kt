package com.mobile.potbelly.ui.menu.product

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import dw.o_2
import dw.q_2
import dw.r_2
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Both lists are MutableStateFlow, so collectors see each new list an implementation emits.
 */
interface ProductCustomizationDelegate {
    val menuProductOptions: MutableStateFlow<List<ProductOptionGroupUIModel>>
    val choiceList: MutableStateFlow<List<ProductOptionsUIModel>>

    fun updateMenuProductOptions(optionsList: List<ProductOptionGroupUIModel>)
    fun updateChoiceList(choiceList: List<ProductOptionsUIModel>)
    /**
     * By default a selection is multi-select, outside the include section, with no reset-modifier
     * dialog callback.
     */
    fun selectOption(
        optionGroup: ProductOptionGroupUIModel,
        option: ProductOptionsUIModel,
        onClick: r_2,
        isSingleSelection: Boolean = false,
        isIncludeSection: Boolean = false,
        shouldShowResetModifierDialog: o_2? = null
    )
    fun updateQuantitySelection(
        optionGroup: ProductOptionGroupUIModel,
        option: ProductOptionsUIModel,
        quantity: Int,
        onClick: q_2
    )
}
