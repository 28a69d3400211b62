/*
 * Bundles read-only email, error and loading values with the callbacks the reset-password screen
 * calls on edit and click.
 */
package com.mobile.potbelly.compose.authentication.resetpassword

import androidx.compose.runtime.State

data class ResetPasswordScreenState(
    val onRecoveryEmail: () -> Unit,
    val email: State<String>,
    val emailError: State<Boolean>,
    val loadingIndicator: State<Boolean>,
    val onEmailChanged: (String) -> Unit,
)
