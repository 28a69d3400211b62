package com.mobile.potbelly.compose.ui.buttons

/**
 * Internal: the option buttons build it from an option.
 */
internal data class OptionModifierItemData(
    val name: String,
    val imageUrl: String,
    val calories: Int,
    val costString: String,
    val shouldShowCaloriesAndCost: Boolean,
    val caloriesAndCostText: String,
)
