/*
 * Builds the confirmation screen's state by passing the view model's handler as a function
 * reference.
 */
package com.mobile.potbelly.ui.authentication.resetpassword

import androidx.compose.runtime.Composable
import com.mobile.potbelly.compose.authentication.resetpassword.ResetPasswordConfirmationScreenState

@Composable
fun ResetPasswordConfirmationViewModel.toState() = ResetPasswordConfirmationScreenState(
    onBackToSignIn = ::onBackToSignIn,
)
