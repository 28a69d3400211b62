/*
 * A single stateless composable draws the sign-in form from an AuthenticationScreenState, reading
 * each value through `.value` so the screen recomposes when the state changes, and handing user
 * actions straight to the state's callbacks. A full-screen white Box stacks three layers in
 * declaration order: the scrolling form, the failure snackbar pinned to the bottom, and the
 * loading overlay. The overlay comes last, so while showLoading is true it covers both the form
 * and the snackbar. Optional parts of the form (the biometric toggle, the invalidated-key message
 * and the biometrics button) are composed only while their flags are true, and take no space
 * otherwise.
 */
package com.mobile.potbelly.compose.authentication

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.authentication.signup.OptInToggleSwitch
import com.mobile.potbelly.compose.resources.body2Regular
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.errorRed
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.ui.CustomSnackbar
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultPrimaryButtonBooleanState
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextField
import com.mobile.potbelly.compose.ui.text.PotbellySecureOutlinedTextField
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData
import com.mobile.potbelly.compose.ui.text.TextFieldUIConfiguration
import com.mobile.potbelly.compose.utils.ToastData
import com.mobile.potbelly.compose.utils.ToastType

/**
 * The sign-in screen: email and password, the reset-password and sign-up links, the biometric
 * toggle and button when the device offers them, and the sign-in failure snackbar. Stateless: every
 * value comes from [state] and every edit goes back through its callbacks.
 */
@Composable
fun AuthenticationScreen(state: AuthenticationScreenState) {
    // A Box draws its children in order, so whatever is declared later here is drawn on top of the
    // column.
    Box(modifier = Modifier.fillMaxSize().background(white)) {
        // verticalScroll lets the form scroll when it is taller than the screen, for example while
        // the keyboard is open. The padding is applied after the scroll, so it scrolls together
        // with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(dimens.paddingMedium),
        ) {
            // The email's value, error flag and focus changes all come from or go back to the
            // state. The error message is always the same string; whether it shows depends only on
            // emailError. ImeAction.Next together with the email keyboard means the keyboard's
            // action key moves on rather than submitting.
            PotbellyOutlinedTextField(
                data = TextFieldTextUIData(
                    value = state.email.value,
                    onValueChange = state.onEmailChanged,
                    onFocusChanged = state.onEmailFocusChanged,
                    hasError = state.emailError.value,
                    errorText = stringResource(R.string.email_error),
                    label = stringResource(R.string.email_hint),
                ),
                modifier = Modifier.fillMaxWidth(),
                testTag = "sign_in_email",
                configuration = TextFieldUIConfiguration(
                    imeAction = ImeAction.Next,
                    keyboardType = KeyboardType.Email,
                ),
            )
            // No error flag or configuration is passed for the password, so this field keeps the
            // secure field's defaults.
            PotbellySecureOutlinedTextField(
                data = TextFieldTextUIData(
                    value = state.passwd.value,
                    onValueChange = state.onPasswdChanged,
                    onFocusChanged = state.onPasswdFocusChanged,
                    label = stringResource(R.string.passwd_hint),
                ),
                testTag = "sign_in_passwd",
                modifier = Modifier.fillMaxWidth().padding(top = dimens.spacingMedium),
            )
            // align(Alignment.End) places the reset-password link at the right edge of the column,
            // not at its start.
            TextButton(
                onClick = state.actionResetPassword,
                modifier = Modifier.align(Alignment.End).testTag("reset_password_button"),
                content = `ComposableSingletons$AuthenticationScreenKt`.resetPasswordButtonContent,
            )
            // While showBiometricToggle is false, the toggle is not composed at all.
            if (state.showBiometricToggle.value) {
                OptInToggleSwitch(
                    checked = state.signInWithBiometricsToggle.value,
                    onCheckedChange = state.onSignInWithBiometricsToggleChanged,
                    title = stringResource(R.string.biometric_toggle_title),
                    description = stringResource(R.string.biometric_toggle_description),
                    testTag = "sign_in_biometric_toggle",
                )
            }
            // The invalidated-key message depends only on its own flag, so it can show even when
            // the toggle above is hidden.
            if (state.biometricKeyInvalidated.value) {
                Text(
                    text = stringResource(R.string.biometric_key_invalidated_error),
                    color = errorRed,
                    style = body2Regular,
                    modifier = Modifier.testTag("biometric_key_invalidated_text"),
                )
            }
            // Starts from the default button state and overrides only enabled, so the other fields
            // keep their defaults.
            LargePrimaryButton(
                modifier = Modifier.padding(vertical = dimens.paddingMedium),
                text = stringResource(R.string.sign_in),
                onClick = state.actionSignIn,
                testTag = "sign_in_button",
                state = defaultPrimaryButtonBooleanState().copy(enabled = state.signInEnabled.value),
            )
            if (state.biometricsAvailable.value) {
                TextButton(
                    onClick = state.actionUseBiometrics,
                    modifier = Modifier.align(Alignment.CenterHorizontally).testTag("use_biometrics_button"),
                    content = `ComposableSingletons$AuthenticationScreenKt`.useBiometricsButtonContent,
                )
            }
            TextButton(
                onClick = state.actionSignUp,
                modifier = Modifier.align(Alignment.CenterHorizontally).testTag("sign_up_button"),
                content = `ComposableSingletons$AuthenticationScreenKt`.signUpButtonContent,
            )
        }

        // The host state is remembered, so the same instance survives recompositions.
        // showGenericError is passed as the state object itself rather than its value, and
        // dismissGenericSnackbar is how the snackbar reports that it was closed.
        CustomSnackbar(
            showSnackbar = state.showGenericError,
            toastData = ToastData(
                title = stringResource(R.string.oops_sign_in_failure),
                type = ToastType.ERROR,
            ),
            snackbarHostState = remember { SnackbarHostState() },
            dismissSnackbar = state.dismissGenericSnackbar,
            modifier = Modifier.align(Alignment.BottomCenter),
        )

        // Drawn last inside the Box, so while it is enabled it sits over everything else on the
        // screen.
        LoadingScreen(enabled = state.showLoading.value)
    }
}
