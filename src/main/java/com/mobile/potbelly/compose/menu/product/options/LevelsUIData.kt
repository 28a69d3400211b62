/*
 * Bundles the selected option with the full option list and its group, as built in
 * LevelsModifierCardLambda8 and handed to LevelsButtons.
 */
package com.mobile.potbelly.compose.menu.product.options

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel

data class LevelsUIData(
    val selectedOption: ProductOptionsUIModel,
    val optionsItems: List<ProductOptionsUIModel>,
    val optionGroup: ProductOptionGroupUIModel
)
