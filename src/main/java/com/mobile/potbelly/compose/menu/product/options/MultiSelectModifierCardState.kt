/*
 * Holds one multi-select card's grid index, its option, an enabled flag, an optional group, and
 * the click callback that takes option, index and group.
 */
package com.mobile.potbelly.compose.menu.product.options

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel

data class MultiSelectModifierCardState(
    val index: Int,
    val option: ProductOptionsUIModel,
    val onClickCard: (ProductOptionsUIModel, Int, ProductOptionGroupUIModel) -> Unit,
    val enabled: Boolean,
    val optionGroup: ProductOptionGroupUIModel?
)
