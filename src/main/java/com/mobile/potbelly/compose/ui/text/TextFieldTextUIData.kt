/*
 * Bundles a text field's current value, its change and focus callbacks, error state and display
 * strings into one immutable value.
 */
package com.mobile.potbelly.compose.ui.text

import androidx.compose.ui.text.AnnotatedString

/**
 * Only value and onValueChange have no default, so every caller must supply them.
 */
data class TextFieldTextUIData(
    val value: String,
    val errorText: String = "",
    val onValueChange: (value: String) -> Unit,
    val onFocusChanged: (isFocused: Boolean) -> Unit = { },
    val hasError: Boolean = false,
    val isRequired: Boolean = false,
    val shouldIgnoreFocusErrors: Boolean = false,
    val label: String = "",
    val placeholder: String = "",
    val hint: String = "",
    val annotatedHint: AnnotatedString = AnnotatedString("")
)
