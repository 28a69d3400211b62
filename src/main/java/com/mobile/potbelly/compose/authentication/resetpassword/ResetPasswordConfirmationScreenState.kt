/*
 * Holds the back-to-sign-in callback that ResetPasswordConfirmationScreen passes to its button.
 */
package com.mobile.potbelly.compose.authentication.resetpassword

data class ResetPasswordConfirmationScreenState(
    val onBackToSignIn: () -> Unit,
)
