/*
 * Holds the state of a dialog with a text field in Compose state holders, so composables that read
 * the text, error text or visibility recompose when these change.
 */
package com.mobile.potbelly.compose.dialogs.alert

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * onValueChanged has no default, so callers must pass it; copy() reuses the same MutableState
 * holders.
 */
data class DialogWithTextFieldState constructor(
    val textFieldValue: MutableState<String> = mutableStateOf(""),
    val showDialogErrorText: MutableState<String> = mutableStateOf(""),
    val isCancellable: Boolean = true,
    val positiveAction: (String) -> Unit = { },
    val negativeAction: () -> Unit = { },
    val showDialog: MutableState<Boolean> = mutableStateOf(false),
    val onValueChanged: (String) -> Unit
)
