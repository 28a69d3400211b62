/*
 * Holds one review row's display values as a module-internal immutable value with generated
 * equality.
 */
package com.mobile.potbelly.compose.menu.product

internal data class ReviewItemData(
    val title: String,
    val itemList: String,
    val calories: Int,
    val isModifiable: Boolean,
    val editText: String,
    val imageUrl: String,
    val firstSelectedOptionName: String,
)
