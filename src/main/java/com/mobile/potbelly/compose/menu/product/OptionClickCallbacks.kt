package com.mobile.potbelly.compose.menu.product

/**
 * Groups all click callbacks for option selection actions.
 */
data class OptionClickCallbacks(
    val onOptionSelected: ((Any?, Any?) -> Unit),
    val onSingleSelectionClicked: ((Any?, Any?) -> Unit),
    val onTwoStateSelectionClicked: ((Any?, Any?, Any?) -> Unit),
    val onSectionIncludesClicked: ((Any?, Any?) -> Unit),
    val onQuantityOptionSelected: ((Any?, Any?) -> Unit),
    val onLevelsOptionsClicked: ((Any?, Any?) -> Unit)
)
