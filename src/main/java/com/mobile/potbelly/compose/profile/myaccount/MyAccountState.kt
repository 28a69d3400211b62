package com.mobile.potbelly.compose.profile.myaccount

import s1.w2_2

/**
 * Callbacks default to no-ops, so a state built without them ignores clicks and dismissals; only
 * showLoading is reassignable.
 */
data class MyAccountState(
    val formState: MyAccountFormState,
    val changePasswdFormState: ChangePasswordFormState,
    val confirmBiometricFormState: ConfirmBiometricFormState,
    val showSaveUpdatesButton: w2_2,
    var showLoading: w2_2,

    val oopsSomethingWentWrong: w2_2,
    val dismissSnackbar: () -> Unit = { },

    val updatedProfile: w2_2,
    val dismissUpdatedProfile: () -> Unit = { },

    val onClickTermsOfUse: () -> Unit = { },
    val onClickPrivacyPolicy: () -> Unit = { }
)
