package com.mobile.potbelly.compose.profile.myaccount

import s1.w2_2

/**
 * Only dismissSnackbar has a default; every other field must be supplied by the caller.
 */
data class ConfirmBiometricFormState(
    val showBottomSheet: w2_2<Boolean>,
    val password: w2_2<String>,
    val passwordError: w2_2<String>,
    val onPasswordChanged: (password: String) -> Unit,
    val continueEnabled: w2_2<Boolean>,
    val onContinue: () -> Unit,
    val onDismissRequest: () -> Unit,
    val oopsSomethingWentWrong: w2_2<String>,
    // Does nothing unless a handler is supplied
    val dismissSnackbar: () -> Unit = {},
)
