package com.mobile.potbelly.compose.authentication.signup

import androidx.compose.runtime.State

/**
 * errorToastMessage is a State, so changes recompose its readers. It is nullable.
 */
data class SignUpFormState(
    val personalInfoState: PersonalInfoState,
    val accountInfoState: AccountInfoState,
    val actionSignUp: () -> Unit,
    val errorToastMessage: State<String?>,
    val dismissSnackbar: () -> Unit = {},
)
