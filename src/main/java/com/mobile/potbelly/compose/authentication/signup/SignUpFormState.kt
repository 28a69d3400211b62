package com.mobile.potbelly.compose.authentication.signup

import androidx.compose.runtime.MutableState

/**
 * errorToastMessage is MutableState, so writes recompose its readers. It is nullable.
 */
data class SignUpFormState(
    val personalInfoState: PersonalInfoState,
    val accountInfoState: AccountInfoState,
    val actionSignUp: () -> Unit,
    val errorToastMessage: MutableState<String?>,
    val dismissSnackbar: () -> Unit = {},
)
