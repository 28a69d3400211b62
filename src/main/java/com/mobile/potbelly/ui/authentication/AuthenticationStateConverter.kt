/*
 * Turns an AuthenticationViewModel into the authentication screen's state. Each view-model flow is
 * collected as Compose State, and each screen callback is routed to a small helper function.
 * Editing the email or password stores the new value and clears the generic error flag. Moving
 * focus away from either field runs that field's validation. Both snackbar dismiss actions clear
 * the same generic error flag. Biometric sign-in passes the caller's Context on to the view model.
 */
package com.mobile.potbelly.ui.authentication

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.mobile.potbelly.compose.authentication.AuthenticationScreenState

/**
 * Hides the generic error. toState uses this for dismissGenericSnackbar.
 */
internal fun onDismissGenericError(
    viewModel: AuthenticationViewModel
) {
    viewModel.updateGenericError(false)
}

internal fun onEmailChanged(
    viewModel: AuthenticationViewModel,
    value: String
) {
    viewModel.setEmail(value)
    // Any edit clears a generic error that is already showing, so it does not stay up once the
    // input changes.
    viewModel.updateGenericError(false)
}

internal fun onPasswordChanged(
    viewModel: AuthenticationViewModel,
    value: String
) {
    viewModel.setPassword(value)
    viewModel.updateGenericError(false)
}

internal fun onPasswordFocusStateChanged(
    viewModel: AuthenticationViewModel,
    isFocused: Boolean
) {
    // Validation runs only when focus is lost. Gaining focus does nothing.
    if (!isFocused) {
        viewModel.validatePassword()
    }
}

internal fun onEmailFocusStateChanged(
    viewModel: AuthenticationViewModel,
    isFocused: Boolean
) {
    if (!isFocused) {
        viewModel.validateEmail()
    }
}

/**
 * Private because only actionUseBiometrics in toState calls it. The Context is passed on
 * unchanged.
 */
private fun onBiometricSignIn(
    viewModel: AuthenticationViewModel,
    context: Context
) {
    viewModel.tryBiometricSignIn(context)
}

/**
 * Has the same effect as onDismissGenericError and backs the separate dismissSnackbar callback.
 */
internal fun onErrorMessageCleared(
    viewModel: AuthenticationViewModel
) {
    viewModel.updateGenericError(false)
}

/**
 * Must run inside composition. Each collectAsState subscribes while composed and shows its initial
 * value (an empty string or false) until the flow emits.
 */
@Composable
internal fun AuthenticationViewModel.toState(
    context: Context
): AuthenticationScreenState {
    // The method references and lambdas capture this view model, so every callback acts on the
    // instance toState was called on.
    return AuthenticationScreenState(
        email = email.collectAsState(initial = ""),
        passwd = passwd.collectAsState(initial = ""),
        emailError = emailError.collectAsState(initial = false),
        showLoading = showLoading.collectAsState(initial = false),
        showGenericError = showGenericError.collectAsState(initial = false),
        signInEnabled = signInEnabled.collectAsState(initial = false),
        biometricsAvailable = biometricsAvailable.collectAsState(initial = false),
        biometricKeyInvalidated = biometricKeyInvalidated.collectAsState(initial = false),
        showBiometricToggle = showBiometricToggle.collectAsState(initial = false),
        signInWithBiometricsToggle = signInWithBiometricsToggle.collectAsState(initial = false),
        onSignInWithBiometricsToggleChanged = this::setSignInWithBiometricsToggle,
        actionSignIn = this::onSignIn,
        actionSignUp = this::onSignUp,
        actionResetPassword = this::onResetPassword,
        dismissGenericSnackbar = { onDismissGenericError(this) },
        onEmailChanged = { value: String -> onEmailChanged(this, value) },
        onPasswdChanged = { value: String -> onPasswordChanged(this, value) },
        onPasswdFocusChanged = { isFocused ->
            onPasswordFocusStateChanged(
                viewModel = this,
                isFocused = isFocused
            )
        },
        onEmailFocusChanged = { isFocused ->
            onEmailFocusStateChanged(
                viewModel = this,
                isFocused = isFocused
            )
        },
        actionUseBiometrics = { onBiometricSignIn(this, context) },
        dismissSnackbar = { onErrorMessageCleared(this) },
    )
}
