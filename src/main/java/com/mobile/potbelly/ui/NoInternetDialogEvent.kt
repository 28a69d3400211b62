/*
 * Pairs a retry callback with a string tag and holds no logic of its own.
 */
package com.mobile.potbelly.ui

data class NoInternetDialogEvent(
    val onRetry: () -> Unit,
    val tag: String,
)
