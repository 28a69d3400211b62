/*
 * Wraps the customization view model as a five-argument function, so it can be handed out as an
 * option-change callback; each call goes straight to updateOptionSelected.
 */
package com.mobile.potbelly.ui.menu.product

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel

private class QuantityOptionUpdater(
    private val viewModel: BaseProductCustomizationViewModel
) : Function5<ProductOptionGroupUIModel?, ProductOptionsUIModel, Boolean, Int, Boolean, Unit> {

    override fun invoke(
        optionGroup: ProductOptionGroupUIModel?,
        option: ProductOptionsUIModel,
        optionStatus: Boolean,
        position: Int,
        showDialog: Boolean
    ) {
        // Same argument order; no cached option list is given.
        viewModel.updateOptionSelected(optionGroup, option, optionStatus, position, showDialog)
    }
}
