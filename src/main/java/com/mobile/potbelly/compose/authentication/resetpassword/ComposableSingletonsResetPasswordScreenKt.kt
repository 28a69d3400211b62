/*
 * Supplies a preview composable that renders ResetPasswordScreen with placeholder state: an empty
 * email, both checkboxes unchecked, and no-op callbacks.
 */
package com.mobile.potbelly.compose.authentication.resetpassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

object ComposableSingletonsResetPasswordScreenKt {

    @JvmField
    val resetPasswordPreview: @Composable (() -> Unit) = {
        val onBackToSignIn = {}

        val email = mutableStateOf("")

        val rememberMe = mutableStateOf(false)

        val termsAccepted = mutableStateOf(false)

        val onChange: (String) -> Unit = {}

        ResetPasswordScreen(
            ResetPasswordScreenState(
                onBackToSignIn,
                email,
                rememberMe,
                termsAccepted,
                onChange
            )
        )
    }
}
