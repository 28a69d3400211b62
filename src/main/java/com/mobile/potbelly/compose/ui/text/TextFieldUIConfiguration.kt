/*
 * Groups a text field's length cap, enabled and single-line flags, keyboard and IME settings,
 * visual transformation and button toggles into one immutable value.
 */
package com.mobile.potbelly.compose.ui.text

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The defaults give an enabled, single-line plain-text field with no transformation, no
 * capitalization and every extra button off, while maxCharacters falls back to the shared
 * MAX_CHARACTERS_LENGTH constant.
 */
data class TextFieldUIConfiguration(
    val maxCharacters: Int = MAX_CHARACTERS_LENGTH,
    val enabled: Boolean = true,
    val singleLine: Boolean = true,
    val imeAction: ImeAction = ImeAction.Default,
    val showClearButton: Boolean = false,
    val keyboardType: KeyboardType = KeyboardType.Text,
    val keyboardCapitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val closeKeyboard: Boolean = false,
    val showApplyButton: Boolean = false
)
