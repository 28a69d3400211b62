package com.mobile.potbelly.compose.authentication.signup

import s1.w2_2

/**
 * Each field pairs a value and its error with change and focus callbacks; lambdas compare by
 * reference, so new callbacks make equal-looking states unequal.
 */
data class PersonalInfoState(
    val firstName: w2_2,
    val firstNameError: w2_2,
    val onFirstNameChanged: (value: String) -> Unit,
    val onFirstNameFocusChanged: (hasFocus: Boolean) -> Unit,
    val lastName: w2_2,
    val lastNameError: w2_2,
    val onLastNameChanged: (value: String) -> Unit,
    val onLastNameFocusChanged: (hasFocus: Boolean) -> Unit,
    val email: w2_2,
    val emailError: w2_2,
    val onEmailChanged: (value: String) -> Unit,
    val onEmailFocusChanged: (hasFocus: Boolean) -> Unit,
    val phoneNumber: w2_2,
    val phoneNumberError: w2_2,
    val onPhoneNumberChanged: (value: String) -> Unit,
    val onPhoneNumberFocusChanged: (hasFocus: Boolean) -> Unit,
)
