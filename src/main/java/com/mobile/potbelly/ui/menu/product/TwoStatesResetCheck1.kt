/*
 * Exposes the view model as a three-argument callback that forwards the option group, option and
 * onReset function to shouldShowResetModifierDialog; the class holds no state beyond the view
 * model.
 */
package com.mobile.potbelly.ui.menu.product

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel

private class TwoStatesResetCheck1(
    private val viewModel: BaseProductCustomizationViewModel
) : Function3<ProductOptionGroupUIModel?, ProductOptionsUIModel, Function0<Unit>, Unit> {

    override fun invoke(
            optionGroup: ProductOptionGroupUIModel?,
            option: ProductOptionsUIModel,
            onReset: Function0<Unit>
        ) {
            viewModel.shouldShowResetModifierDialog(optionGroup, option, onReset)
        }
}
