/*
 * Exposes the view model as a six-argument function; every invocation relays optionGroup, option,
 * optionStatus, position, showDialog and cachedOptions to updateOptionSelected in that order.
 */
package com.mobile.potbelly.ui.menu.product

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel

private class TwoStatesUpdater2(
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
        // Nothing is validated here; a null optionGroup or empty cachedOptions list reaches the
        // view model as given.
        viewModel.updateOptionSelected(optionGroup, option, optionStatus, position, showDialog, cachedOptions)
    }
}
