package com.mobile.potbelly.compose.authentication

import s1.ObservableState

/**
 * Only dismissSnackbar has a default, so every other callback must be supplied. As a data class,
 * equality and copy include the lambda fields, which compare by reference.
 */
data class AuthenticationScreenState(
    val email: ObservableState,
    val passwd: ObservableState,

    val emailError: ObservableState,
    val showLoading: ObservableState,
    val showGenericError: ObservableState,
    val signInEnabled: ObservableState,
    val biometricsAvailable: ObservableState,
    val biometricKeyInvalidated: ObservableState,
    val showBiometricToggle: ObservableState,
    val signInWithBiometricsToggle: ObservableState,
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
