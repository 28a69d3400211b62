/*
 * Holds the account screen's three form states, Compose State flags for the save button, loading,
 * error and update notices, and click callbacks.
 */
package com.mobile.potbelly.compose.profile.myaccount

import androidx.compose.runtime.State

/**
 * Every callback defaults to an empty lambda, so callers may omit any of them.
 */
data class MyAccountState(
    val formState: MyAccountFormState,
    val changePasswdFormState: ChangePasswordFormState,
    val confirmBiometricFormState: ConfirmBiometricFormState,
    val showSaveUpdatesButton: State<Boolean>,
    var showLoading: State<Boolean>,

    val oopsSomethingWentWrong: State<Boolean>,
    val dismissSnackbar: () -> Unit = { },

    val updatedProfile: State<Boolean>,
    val dismissUpdatedProfile: () -> Unit = { },

    val onClickTermsOfUse: () -> Unit = { },
    val onClickPrivacyPolicy: () -> Unit = { }
)
