package com.mobile.potbelly.compose.ui.buttons

/**
 * Private, so it can only be used inside this file.
 */
internal data class OptionModifierItemData(
    val name: String,
    val imageUrl: String,
    val calories: Int,
    val costString: String,
    val shouldShowCaloriesAndCost: Boolean,
    val caloriesAndCostText: String,
)
