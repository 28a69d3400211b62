/*
 * Wraps the view model's shouldShowResetModifierDialog as a three-argument function value, so the
 * check can be passed wherever this Function3 type is expected.
 */
package com.mobile.potbelly.ui.menu.product

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel

internal class OptionSelectedResetCallback(
    private val receiver: BaseProductCustomizationViewModel
) : Function3<ProductOptionGroupUIModel?, ProductOptionsUIModel, Function0<Unit>, Unit> {

    override operator fun invoke(
        p1: ProductOptionGroupUIModel?,
        p2: ProductOptionsUIModel,
        p3: Function0<Unit>
    ) {
        // This class never calls p3 itself; it only hands it on as onContinueTapped.
        receiver.shouldShowResetModifierDialog(
            updateOptionGroup = p1,
            updateOption = p2,
            onContinueTapped = p3
        )
    }
}
