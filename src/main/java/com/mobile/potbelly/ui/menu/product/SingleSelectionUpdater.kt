/*
 * Wraps the view model as a six-argument function; each call forwards option group, option, new
 * status, position, dialog flag and cached option list to updateOptionSelected unchanged.
 */
package com.mobile.potbelly.ui.menu.product

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel

private class SingleSelectionUpdater(
    private val viewModel: BaseProductCustomizationViewModel
) : Function6<ProductOptionGroupUIModel?, ProductOptionsUIModel, Boolean, Int, Boolean, List<String>, Unit> {

    override fun invoke(
        optionGroup: ProductOptionGroupUIModel?,
        option: ProductOptionsUIModel,
        optionStatus: Boolean,
        position: Int,
        showDialog: Boolean,
        cachedOptions: List<String>
    ) {
        // Unlike the five-argument updater, this one passes cachedOptions too.
        viewModel.updateOptionSelected(optionGroup, option, optionStatus, position, showDialog, cachedOptions)
    }
}
