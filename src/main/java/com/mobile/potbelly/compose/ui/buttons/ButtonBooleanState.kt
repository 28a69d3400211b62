/*
 * Holds a button's on/off options, and its defaults describe an enabled, full-width, visible
 * button.
 */
package com.mobile.potbelly.compose.ui.buttons

data class ButtonBooleanState(
    val enabled: Boolean = true,
    val fillMaxWidth: Boolean = true,
    val singleLine: Boolean = false,
    val isSelected: Boolean = false,
    val addShadow: Boolean = false,
    val replaceContentDescription: Boolean = false,
    val isVisible: Boolean = true
)
