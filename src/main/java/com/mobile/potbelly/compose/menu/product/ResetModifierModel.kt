/*
 * Holds whether the reset dialog is shown and an optional reset action; by default it is hidden
 * with no action.
 */
package com.mobile.potbelly.compose.menu.product

data class ResetModifierModel(
    val showDialog: Boolean = false,
    val onReset: (() -> Unit)? = null
)
