package com.mobile.potbelly.compose.authentication

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.blue
import com.mobile.potbelly.compose.resources.body2Bold
import com.mobile.potbelly.compose.resources.buttonText
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.subHeader2

/**
 * Holds the fixed composable content used by the authentication screen, one shared val per lambda,
 * so every use gets the same instance instead of a new lambda on each composition. The fingerprint
 * icon has no content description because the label beside it names the action. The two preview
 * states cover opposite cases. The first has the sign-in button enabled and no biometrics. The
 * second offers biometrics (button and toggle) with the sign-in button disabled. Both start with an
 * empty email and password, and all callbacks are no-ops, so interacting with a preview changes
 * nothing.
 */
object `ComposableSingletons$AuthenticationScreenKt` {

    /**
     * Label of the sign-up text button.
     */
    internal val signUpButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.signup),
            color = blue,
            style = body2Bold,
        )
    }

    /**
     * Label of the reset password text button, kept to a single end-aligned line.
     */
    internal val resetPasswordButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.signin_reset_password),
            color = blue,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = subHeader2,
        )
    }

    /**
     * Content of the biometric sign-in button: fingerprint icon followed by its label.
     */
    internal val useBiometricsButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Fingerprint,
            contentDescription = null,
            tint = darkGrey,
        )
        Spacer(Modifier.width(dimens.spacingSmall))
        Text(
            text = stringResource(R.string.use_biometrics),
            color = darkGrey,
            style = buttonText,
        )
    }

    /**
     * Preview content with no-op callbacks.
     */
    internal val signInEnabledPreview: @Composable () -> Unit = {
        AuthenticationScreen(
            AuthenticationScreenState(
                email = mutableStateOf(""),
                passwd = mutableStateOf(""),
                emailError = mutableStateOf(false),
                showLoading = mutableStateOf(false),
                showGenericError = mutableStateOf(false),
                signInEnabled = mutableStateOf(true),
                biometricsAvailable = mutableStateOf(false),
                biometricKeyInvalidated = mutableStateOf(false),
                showBiometricToggle = mutableStateOf(false),
                signInWithBiometricsToggle = mutableStateOf(false),
                onEmailChanged = {},
                onPasswdChanged = {},
                onPasswdFocusChanged = {},
                onEmailFocusChanged = {},
                onSignInWithBiometricsToggleChanged = {},
                actionSignIn = {},
                actionUseBiometrics = {},
                actionSignUp = {},
                actionResetPassword = {},
                dismissGenericSnackbar = {},
            ),
        )
    }

    /**
     * Preview content with no-op callbacks.
     */
    internal val biometricsAvailablePreview: @Composable () -> Unit = {
        AuthenticationScreen(
            AuthenticationScreenState(
                email = mutableStateOf(""),
                passwd = mutableStateOf(""),
                emailError = mutableStateOf(false),
                showLoading = mutableStateOf(false),
                showGenericError = mutableStateOf(false),
                signInEnabled = mutableStateOf(false),
                biometricsAvailable = mutableStateOf(true),
                biometricKeyInvalidated = mutableStateOf(false),
                showBiometricToggle = mutableStateOf(true),
                signInWithBiometricsToggle = mutableStateOf(false),
                onEmailChanged = {},
                onPasswdChanged = {},
                onPasswdFocusChanged = {},
                onEmailFocusChanged = {},
                onSignInWithBiometricsToggleChanged = {},
                actionSignIn = {},
                actionUseBiometrics = {},
                actionSignUp = {},
                actionResetPassword = {},
                dismissGenericSnackbar = {},
            ),
        )
    }
}
