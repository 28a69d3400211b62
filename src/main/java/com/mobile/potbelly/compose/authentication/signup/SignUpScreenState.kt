package com.mobile.potbelly.compose.authentication.signup

import androidx.compose.runtime.State

/**
 * Screen inputs; the State fields let the screen recompose when their holder changes them.
 */
data class SignUpScreenState(
    val formState: SignUpFormState,
    var isLoading: State<Boolean>,
    val onDismissRequest: () -> Unit,
    val actionSignUp: () -> Unit,
    val errorToastMessage: State<String?>,
    val dismissSnackbar: () -> Unit = { },
    val signUpEnabled: State<Boolean>,
)
