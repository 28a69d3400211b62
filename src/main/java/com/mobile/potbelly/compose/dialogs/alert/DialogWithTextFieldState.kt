package com.mobile.potbelly.compose.dialogs.alert

import s1.w2_2

/**
 * Only onValueChanged lacks a default, so every caller must supply it; positiveAction receives a
 * String.
 */
data class DialogWithTextFieldState constructor(
    val textFieldValue: w2_2<String> = s1.z_2.A(""),
    val showDialogErrorText: w2_2<String> = s1.z_2.A(""),
    val isCancellable: Boolean = true,
    val positiveAction: (String) -> Unit = { },
    val negativeAction: () -> Unit = { },
    val showDialog: w2_2<Boolean> = s1.z_2.A(false),
    val onValueChanged: (String) -> Unit
)
