/*
 * Click handler for the plus button that reports the option group, the option selected now and the
 * following option to onClick.
 */
package com.mobile.potbelly.compose.menu.product.options

import com.mobile.potbelly.compose.menu.product.ProductOptionsUIGroup
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel

internal class LevelsButtonsNextOptionClick(
    private val onClick: (optionGroup: ProductOptionsUIGroup, previousOption: ProductOptionsUIModel?, nextOption: ProductOptionsUIModel?) -> Unit,
    private val data: LevelsUIData,
    private val nextOption: ProductOptionsUIModel?,
) : () -> Unit {
    override fun invoke() {
        // nextOption is fixed when the handler is built; the plus button is disabled when it is
        // null, so that button does not fire with a null target.
        onClick(data.optionGroup, data.selectedOption, nextOption)
    }
}
