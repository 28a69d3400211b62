package com.mobile.potbelly.compose.menu.product

/**
 * Groups all click callbacks for option selection actions.
 */
data class OptionClickCallbacks(
    val onOptionSelected: ((ProductOptionGroupUIModel?, ProductOptionsUIModel, Boolean) -> Unit),
    val onSingleSelectionClicked: ((ProductOptionGroupUIModel?, ProductOptionsUIModel, Boolean) -> Unit),
    val onTwoStateSelectionClicked: ((ProductOptionGroupUIModel?, ProductOptionsUIModel?, ProductOptionsUIModel?, Boolean) -> Unit),
    val onSectionIncludesClicked: ((ProductOptionGroupUIModel?, ProductOptionsUIModel, Boolean) -> Unit),
    val onQuantityOptionSelected: ((ProductOptionGroupUIModel?, ProductOptionsUIModel, Int) -> Unit),
    val onLevelsOptionsClicked: ((ProductOptionGroupUIModel?, ProductOptionsUIModel?, ProductOptionsUIModel?) -> Unit)
)
