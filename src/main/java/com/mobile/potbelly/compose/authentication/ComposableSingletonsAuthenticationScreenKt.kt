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
 * states cover opposite cases. The first has isSignInMode false, with password reset shown, the
 * password visible and the login button enabled. The second has isSignInMode true, with the
 * biometrics option shown, the password hidden and the login button disabled. Both start with an
 * empty email and password, and all callbacks are no-ops, so interacting with a preview changes
 * nothing.
 */
object `ComposableSingletons$AuthenticationScreenKt` {

    /**
     * Label of the sign-up text button.
     */
    internal val `lambda$-1806530264`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.signup),
            color = blue,
            style = body2Bold,
        )
    }

    /**
     * Label of the reset password text button, kept to a single end-aligned line.
     */
    internal val `lambda$1399464836`: @Composable RowScope.() -> Unit = {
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
    internal val `lambda$447121286`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Fingerprint,
            contentDescription = null,
            tint = darkGrey,
        )
        Spacer(Modifier.width(dimens.smallSpacing))
        Text(
            text = stringResource(R.string.use_biometrics),
            color = darkGrey,
            style = buttonText,
        )
    }

    /**
     * Preview content with no-op callbacks.
     */
    internal val `lambda$-1764906974`: @Composable () -> Unit = {
        AuthenticationScreen(
            AuthenticationScreenState(
                email = mutableStateOf(""),
                password = mutableStateOf(""),
                rememberMe = mutableStateOf(false),
                biometricsEnabled = mutableStateOf(false),
                isLoading = mutableStateOf(false),
                showPasswordReset = mutableStateOf(true),
                showBiometricsOption = mutableStateOf(false),
                isPasswordVisible = mutableStateOf(true),
                isLoginButtonEnabled = mutableStateOf(true),
                isSignInMode = mutableStateOf(false),
                onEmailChange = {},
                onPasswordChange = {},
                onRememberMeChange = {},
                onBiometricsToggle = {},
                onPasswordVisibilityToggle = {},
                onSignIn = {},
                onPasswordReset = {},
                onSignUp = {},
                onBiometricSignIn = {},
                onBack = {},
            ),
        )
    }

    /**
     * Preview content with no-op callbacks.
     */
    internal val `lambda$923718734`: @Composable () -> Unit = {
        AuthenticationScreen(
            AuthenticationScreenState(
                email = mutableStateOf(""),
                password = mutableStateOf(""),
                rememberMe = mutableStateOf(false),
                biometricsEnabled = mutableStateOf(false),
                isLoading = mutableStateOf(false),
                showPasswordReset = mutableStateOf(false),
                showBiometricsOption = mutableStateOf(true),
                isPasswordVisible = mutableStateOf(false),
                isLoginButtonEnabled = mutableStateOf(false),
                isSignInMode = mutableStateOf(true),
                onEmailChange = {},
                onPasswordChange = {},
                onRememberMeChange = {},
                onBiometricsToggle = {},
                onPasswordVisibilityToggle = {},
                onSignIn = {},
                onPasswordReset = {},
                onSignUp = {},
                onBiometricSignIn = {},
                onBack = {},
            ),
        )
    }
}
