/*
 * Bundles the account form's read-only Compose State values with the callbacks that change them,
 * so a screen can show the fields and report edits without writing the state itself.
 */
package com.mobile.potbelly.compose.profile.myaccount

import androidx.compose.runtime.State

/**
 * Text fields pair a String State, a Boolean error State and a change callback, while opt-in and
 * biometric toggles have no error flag. State exposes only reads, so every change must come back
 * through the callbacks.
 */
data class MyAccountFormState(
    // First name
    val firstName: State<String>,
    val firstNameError: State<Boolean>,
    val onFirstNameChanged: (String) -> Unit,

    // Last name
    val lastName: State<String>,
    val lastNameError: State<Boolean>,
    val onLastNameChanged: (String) -> Unit,

    // Phone
    val phoneNumber: State<String>,
    val phoneNumberError: State<Boolean>,
    val onPhoneNumberChanged: (String) -> Unit,

    // CTA
    val onClickChangePasswdCta: () -> Unit,

    // Birthday
    val birthday: State<String>,
    val showBirthdayTextField: State<Boolean>,
    val birthdayError: State<Boolean>,
    val onBirthdayChanged: (String) -> Unit,

    // Opt-ins
    val optInOffersPromos: State<Boolean>,
    val onOptInOffersPromosChanged: (Boolean) -> Unit,
    val optInEmails: State<Boolean>,
    val onOptInEmailsChanged: (Boolean) -> Unit,

    // Biometric sign-in
    val showBiometricToggle: State<Boolean>,
    val biometricSignInEnabled: State<Boolean>,
    val onBiometricSignInChanged: (Boolean) -> Unit,

    // Actions
    val actionSaveUpdates: () -> Unit,
)
