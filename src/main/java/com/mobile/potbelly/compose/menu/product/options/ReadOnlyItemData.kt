/*
 * Groups the display strings and their test tags for one read-only item.
 */
package com.mobile.potbelly.compose.menu.product.options

internal data class ReadOnlyItemData(
    val description: String,
    val productsText: String,
    val titleTestTag: String,
    val productsTestTag: String,
    val caloriesToDisplay: String,
    val caloriesToDisplayTestTag: String
)
