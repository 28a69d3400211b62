/*
 * Groups the observable text, error flags and change and focus callbacks for four
 * personal-information fields into one immutable holder that a signup form reads from and reports
 * edits through.
 */
package com.mobile.potbelly.compose.authentication.signup

import androidx.compose.runtime.State

/**
 * As a data class holding lambdas, equals compares callbacks by reference, so instances built with
 * fresh lambdas differ even when every State matches.
 */
data class PersonalInfoState(
    val firstName: State<String>,
    val firstNameError: State<Boolean>,
    val onFirstNameChanged: (value: String) -> Unit,
    val onFirstNameFocusChanged: (hasFocus: Boolean) -> Unit,
    val lastName: State<String>,
    val lastNameError: State<Boolean>,
    val onLastNameChanged: (value: String) -> Unit,
    val onLastNameFocusChanged: (hasFocus: Boolean) -> Unit,
    val email: State<String>,
    val emailError: State<Boolean>,
    val onEmailChanged: (value: String) -> Unit,
    val onEmailFocusChanged: (hasFocus: Boolean) -> Unit,
    val phoneNumber: State<String>,
    val phoneNumberError: State<Boolean>,
    val onPhoneNumberChanged: (value: String) -> Unit,
    val onPhoneNumberFocusChanged: (hasFocus: Boolean) -> Unit,
)
