/*
 * Bundles read-only State values with callbacks for a password-confirm form, which reads the
 * values and reports edits, continue and dismissal through the lambdas.
 */
package com.mobile.potbelly.compose.profile.myaccount

import androidx.compose.runtime.State

/**
 * As a data class, equality also compares the lambdas, by reference.
 */
data class ConfirmBiometricFormState(
    val showBottomSheet: State<Boolean>,
    val password: State<String>,
    val passwordError: State<Boolean>,
    val onPasswordChanged: (password: String) -> Unit,
    val continueEnabled: State<Boolean>,
    val onContinue: () -> Unit,
    val onDismissRequest: () -> Unit,
    val oopsSomethingWentWrong: State<Boolean>,
    // Does nothing unless a handler is supplied
    val dismissSnackbar: () -> Unit = {},
)
