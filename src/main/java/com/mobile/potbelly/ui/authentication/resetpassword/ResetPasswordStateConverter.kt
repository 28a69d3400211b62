/*
 * Turns the reset view model's flows into Compose state and wires its handlers into the screen
 * state.
 */
package com.mobile.potbelly.ui.authentication.resetpassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.mobile.potbelly.compose.authentication.resetpassword.ResetPasswordScreenState

@Composable
fun ResetPasswordViewModel.toState() = ResetPasswordScreenState(
    onRecoveryEmail = ::onRecoveryEmail,

    email = email.collectAsState(""),
    emailError = emailError.collectAsState(false),

    loadingIndicator = loadingIndicator.collectAsState(false),

    onEmailChanged = { onEmailChanged(it) },
)
