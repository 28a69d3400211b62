package com.mobile.potbelly.compose.authentication.signup

import s1.w2_2

/**
 * Bundles each sign-up field with its error and change callback. copy() is shallow, so a copied
 * state shares the same w2_2 holders and callbacks as the original.
 */
data class AccountInfoState(
    // password
    val passwd: w2_2<String>,
    val passwdError: w2_2<String?>,
    val onPasswdChanged: (String) -> Unit,

    // confirm password
    val confirmPasswd: w2_2<String>,
    val confirmPasswdError: w2_2<String?>,
    val onConfirmPasswdChanged: (String) -> Unit,

    // birthdate
    val birthday: w2_2<String>,
    val birthdayError: w2_2<String?>,
    val onBirthdayChanged: (String) -> Unit,

    val onBirthdayFocusChanged: (Boolean) -> Unit,

    // opt-in to offers and promotions
    val optInOffersPromos: w2_2<Boolean>,
    val onOptInOffersPromosChanged: (Boolean) -> Unit,

    val optInEmails: w2_2<Boolean>,
    val onOptInEmailsChanged: (Boolean) -> Unit,

    val onClickTermsOfUse: () -> Unit,
    val onClickPrivacyPolicy: () -> Unit,
    val validationCriteria: w2_2<List<String>>
)
