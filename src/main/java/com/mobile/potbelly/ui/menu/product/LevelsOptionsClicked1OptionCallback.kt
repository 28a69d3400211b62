/*
 * Wraps the view model's updateOptionSelected as a six-argument function value, so the view
 * model's option update can be passed wherever a Function6 with these parameter types is expected.
 */
package com.mobile.potbelly.ui.menu.product

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel

internal class LevelsOptionsClicked1OptionCallback(
    private val receiver: BaseProductCustomizationViewModel
) : Function6<ProductOptionGroupUIModel?, ProductOptionsUIModel, Boolean, Int, Boolean, List<String>, Unit> {

    override operator fun invoke(
        p1: ProductOptionGroupUIModel?,
        p2: ProductOptionsUIModel,
        p3: Boolean,
        p4: Int,
        p5: Boolean,
        p6: List<String>
    ) {
        // Each positional parameter maps, in order, to a named argument: p1 the option group (may
        // be null), p2 the forced-update option, p3 the repeat flag, p4 the new level, p5 the
        // decrement flag and p6 the unavailable modifiers.
        receiver.updateOptionSelected(
            optionGroupModel = p1,
            forceUpdateOptionGroupModel = p2,
            repeatOptionSelection = p3,
            newLevelSelected = p4,
            isDecremented = p5,
            unavailableModifiers = p6
        )
    }
}
