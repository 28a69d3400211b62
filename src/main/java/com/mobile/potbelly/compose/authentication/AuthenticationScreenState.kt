/*
 * Groups the authentication screen's observable values and user-event callbacks into one immutable
 * holder. A composable that reads a State's value recomposes when that state's owner changes it,
 * and the lambdas send input and actions back to that owner.
 */
package com.mobile.potbelly.compose.authentication

import androidx.compose.runtime.State

/**
 * Only dismissSnackbar has a default, a no-op, so callers must supply every other callback.
 */
data class AuthenticationScreenState(
    val email: State<String>,
    val passwd: State<String>,

    val emailError: State<Boolean>,
    val showLoading: State<Boolean>,
    val showGenericError: State<Boolean>,
    val signInEnabled: State<Boolean>,
    val biometricsAvailable: State<Boolean>,
    val biometricKeyInvalidated: State<Boolean>,
    val showBiometricToggle: State<Boolean>,
    val signInWithBiometricsToggle: State<Boolean>,
    val dismissSnackbar: () -> Unit = { },
    val onEmailChanged: (String) -> Unit,
    val onPasswdChanged: (String) -> Unit,
    val onPasswdFocusChanged: (Boolean) -> Unit,
    val onEmailFocusChanged: (Boolean) -> Unit,
    val onSignInWithBiometricsToggleChanged: (Boolean) -> Unit,
    val actionSignIn: () -> Unit,
    val actionUseBiometrics: () -> Unit,
    val actionSignUp: () -> Unit,
    val actionResetPassword: () -> Unit,
    val dismissGenericSnackbar: () -> Unit
)
