/*
 * Click handler for the minus button that reports the option group, the option selected now and
 * the preceding option to onClick.
 */
package com.mobile.potbelly.compose.menu.product.options

import com.mobile.potbelly.compose.menu.product.ProductOptionsUIGroup
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel

internal class LevelsButtonsPreviousOptionClick(
    private val index: Int,
    private val requestFocus: () -> Unit,
    private val onClick: (optionGroup: ProductOptionsUIGroup, previousOption: ProductOptionsUIModel?, nextOption: ProductOptionsUIModel?) -> Unit,
    private val data: LevelsUIData,
    private val previousOption: ProductOptionsUIModel?,
) : () -> Unit {
    override fun invoke() {
        // Focus is requested before stepping back from the first level.
        if (index == 0) requestFocus.invoke()
        // At index 0, previousOption is null, so onClick gets null as the target right after the
        // focus request; at index 2 it gets the item at index 1.
        onClick(data.optionGroup, data.selectedOption, previousOption)
    }
}
