/*
 * Holds a 256-character length constant and the error-free sample data shared by the previews.
 */
package com.mobile.potbelly.compose.ui.text

internal const val MAX_CHARACTERS_LENGTH = 256

internal val textFieldUiDataPreview = TextFieldTextUIData(
    value = "John",
    onValueChange = {},
    hasError = false,
    label = "First Name",
    placeholder = "placeHolder",
)
