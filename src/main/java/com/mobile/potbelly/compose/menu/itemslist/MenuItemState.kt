/*
 * Bundles a menu item's display data: the first six fields are observable Compose State, while the
 * flags and index stay fixed per instance.
 */
package com.mobile.potbelly.compose.menu.itemslist

import androidx.compose.runtime.State

data class MenuItemState(
    val id: State<Int>,
    val title: State<String>,
    val imageUrl: State<String?>,
    val badgeImageUrl: State<String?>,
    val cost: State<Double>,
    val calories: State<String>,
    val onClickAddToCart: (isQuickAdd: Boolean) -> Unit,
    val isQuickAdd: Boolean,
    val shouldHideCalories: Boolean,
    val index: String = ""
)
