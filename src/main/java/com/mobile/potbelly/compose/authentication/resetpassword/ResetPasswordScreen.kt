/*
 * Renders the reset-password form from a ResetPasswordScreenState: a title with a description, an
 * email field, and a button that sends the recovery email. The screen only reads the state's
 * values and passes user input and the button click to the state's callbacks. Whoever owns the
 * state must update email, emailError and loadingIndicator, and recomposition then shows the
 * change. LoadingScreen is emitted after the main column and is driven by loadingIndicator.
 * SplashPreview builds a fixed state so the screen can be shown in a preview.
 */
package com.mobile.potbelly.compose.authentication.resetpassword

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.body2Regular
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.getDimens
import com.mobile.potbelly.compose.resources.header1
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextField
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData
import com.mobile.potbelly.compose.ui.text.TextFieldUIConfiguration
import com.mobile.potbelly.compose.utils.Preview

@Composable
fun ResetPasswordScreen(state: ResetPasswordScreenState) {
    // Read once and reused for every padding and spacing value below.
    val dimens = getDimens()

    // SpaceBetween with exactly two children pushes the form group to the top and the button to
    // the bottom, and all spare height goes between them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // wrapContentHeight keeps this group only as tall as its content, which leaves the free
        // space for SpaceBetween to put above the button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(white)
        ) {
            // Title and description are read out as a single accessibility node
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .semantics(mergeDescendants = true) {}
            ) {
                // The resource text is uppercased when composed, with Kotlin's locale-invariant
                // uppercase(), so the string resource itself can stay in mixed case.
                Text(
                    text = stringResource(id = R.string.need_reset_password).uppercase(),
                    modifier = Modifier
                        .padding(
                            start = dimens.paddingMedium,
                            top = dimens.paddingLarge,
                            end = dimens.paddingMedium
                        )
                        .testTag("reset_password_title"),
                    color = darkGrey,
                    textAlign = TextAlign.Center,
                    style = header1
                )
                // Uses spacingMedium rather than paddingLarge on top, so it sits closer to the
                // title than the title sits to the top edge.
                Text(
                    text = stringResource(id = R.string.need_reset_password_description),
                    modifier = Modifier
                        .padding(
                            start = dimens.paddingMedium,
                            top = dimens.spacingMedium,
                            end = dimens.paddingMedium
                        )
                        .testTag("reset_password_description"),
                    color = neutralGrey,
                    textAlign = TextAlign.Center,
                    style = body2Regular
                )
            }

            // The field is controlled: the value shown is always state.email, and each edit goes
            // only to onEmailChanged, so the text changes only when the state owner writes the new
            // value back. The error string is always passed, and hasError from emailError decides
            // the error state.
            PotbellyOutlinedTextField(
                data = TextFieldTextUIData(
                    value = state.email.value,
                    errorText = stringResource(id = R.string.email_error),
                    onValueChange = state.onEmailChanged,
                    hasError = state.emailError.value,
                    label = stringResource(id = R.string.email_hint)
                ),
                modifier = Modifier
                    .padding(
                        start = dimens.paddingMedium,
                        top = dimens.paddingLarge,
                        end = dimens.paddingMedium
                    )
                    .fillMaxWidth(),
                testTag = "reset_password_email_field",
                configuration = TextFieldUIConfiguration(
                    imeAction = ImeAction.Done,
                    keyboardType = KeyboardType.Email
                )
            )
        }

        // The click goes straight to onRecoveryEmail with no check of the email here, so any
        // validation and the setting of emailError are left to the state owner.
        LargePrimaryButton(
            modifier = Modifier
                .padding(horizontal = dimens.paddingMedium, vertical = dimens.paddingMedium),
            text = stringResource(id = R.string.send_recovery_email),
            onClick = state.onRecoveryEmail,
            testTag = "recovery_email_button"
        )
    }

    // Emitted outside the Column, after the form in this composable's output, and enabled exactly
    // while loadingIndicator holds true.
    LoadingScreen(enabled = state.loadingIndicator.value)
}

/**
 * Shows the screen with an empty email, no error, loading off and no-op callbacks.
 */
@Composable
fun SplashPreview() {
    Preview {
        // The values are plain mutableStateOf holders that no callback writes, so typing in the
        // preview leaves the field empty.
        ResetPasswordScreen(
            state = ResetPasswordScreenState(
                onRecoveryEmail = {},
                email = mutableStateOf(""),
                emailError = mutableStateOf(false),
                loadingIndicator = mutableStateOf(false),
                onEmailChanged = { }
            )
        )
    }
}
