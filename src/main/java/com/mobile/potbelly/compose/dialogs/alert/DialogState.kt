package com.mobile.potbelly.compose.dialogs.alert

/**
 * Dialog State
 *
 * @property isCancellable True if Dialog is cancellable
 * @property positiveAction Positive action callback
 * @property negativeAction Negative action callback
 * @property showDialog Whether the dialog is shown
 */
data class DialogState(
    val isCancellable: Boolean = true,
    val positiveAction: () -> Unit = { },
    val negativeAction: () -> Unit = { },
    val showDialog: Boolean = false
)
