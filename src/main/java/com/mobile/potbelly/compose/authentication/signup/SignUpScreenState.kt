package com.mobile.potbelly.compose.authentication.signup

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * Screen inputs; the State fields let the screen recompose when their holder changes them.
 * The defaults are the previews' sample form with no-op callbacks.
 */
data class SignUpScreenState(
    val formState: SignUpFormState = SignUpFormState(
        personalInfoPreviewData, accountInfoPreviewData, {}, mutableStateOf(null)
    ),
    var isLoading: State<Boolean> = mutableStateOf(false),
    val onDismissRequest: () -> Unit = { },
    val actionSignUp: () -> Unit = { },
    val errorToastMessage: State<String?> = mutableStateOf(null),
    val dismissSnackbar: () -> Unit = { },
    val signUpEnabled: State<Boolean> = mutableStateOf(false),
)
