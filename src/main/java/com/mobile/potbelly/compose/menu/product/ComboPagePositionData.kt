/*
 * Mutable pair of a page index (default 0) and a modifier flag (default false).
 */
package com.mobile.potbelly.compose.menu.product

data class ComboPagePositionData(
    var currentPage: Int = 0,
    var isModifier: Boolean = false
)
