/*
 * Holds dialog state for a current and a new dressing group; the defaults give a hidden dialog
 * with no reset callback.
 */
package com.mobile.potbelly.compose.menu.product

data class DressingChangeDialog(
    val showDialog: Boolean = false,
    val onReset: (() -> Unit)? = null,
    val sizeTitle: String = "",
    val currentDressing: ProductOptionGroupUIModel? = null,
    val newDressing: ProductOptionGroupUIModel? = null
)
