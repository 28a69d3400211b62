/*
 * Groups the sign-up account form's inputs as read-only Compose State values, each paired with a
 * callback through which the UI reports edits, plus error flags, opt-in toggles, link actions and
 * password criteria.
 */
package com.mobile.potbelly.compose.authentication.signup

import androidx.compose.runtime.State
import com.mobile.potbelly.compose.ui.text.PasswordValidationCriterion

/**
 * Because State exposes no setter, the screen can read these values but changes them only by
 * calling the matching callbacks.
 */
data class AccountInfoState(
    // password
    val passwd: State<String>,
    val passwdError: State<Boolean>,
    val onPasswdChanged: (String) -> Unit,

    // confirm password
    val confirmPasswd: State<String>,
    val confirmPasswdError: State<Boolean>,
    val onConfirmPasswdChanged: (String) -> Unit,

    // birthdate
    val birthday: State<String>,
    val birthdayError: State<Boolean>,
    val onBirthdayChanged: (String) -> Unit,

    val onBirthdayFocusChanged: (Boolean) -> Unit,

    // opt-in to offers and promotions
    val optInOffersPromos: State<Boolean>,
    val onOptInOffersPromosChanged: (Boolean) -> Unit,

    val optInEmails: State<Boolean>,
    val onOptInEmailsChanged: (Boolean) -> Unit,

    val onClickTermsOfUse: () -> Unit,
    val onClickPrivacyPolicy: () -> Unit,
    val validationCriteria: State<List<PasswordValidationCriterion>>
)
