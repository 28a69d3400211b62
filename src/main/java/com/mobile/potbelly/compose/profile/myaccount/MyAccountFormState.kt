package com.mobile.potbelly.compose.profile.myaccount

import action.UiAction
import state.ObservableState

/**
 * Holds the My Account form as one state per input, each with its value and error text paired with
 * a change callback. Visibility of the birthday field and biometric toggle comes from separate
 * flags, and saving goes through actionSaveUpdates.
 */
data class MyAccountFormState(
    // First name
    val firstName: ObservableState<String>,
    val firstNameError: ObservableState<String>,
    val onFirstNameChanged: (String) -> Unit,

    // Last name
    val lastName: ObservableState<String>,
    val lastNameError: ObservableState<String>,
    val onLastNameChanged: (String) -> Unit,

    // Phone
    val phoneNumber: ObservableState<String>,
    val phoneNumberError: ObservableState<String>,
    val onPhoneNumberChanged: (String) -> Unit,

    // CTA
    val onClickChangePasswdCta: UiAction<Unit>,

    // Birthday
    val birthday: ObservableState<String>,
    val showBirthdayTextField: ObservableState<Boolean>,
    val birthdayError: ObservableState<String>,
    val onBirthdayChanged: (String) -> Unit,

    // Opt-ins
    val optInOffersPromos: ObservableState<Boolean>,
    val onOptInOffersPromosChanged: (Boolean) -> Unit,
    val optInEmails: ObservableState<Boolean>,
    val onOptInEmailsChanged: (Boolean) -> Unit,

    // Biometric sign-in
    val showBiometricToggle: ObservableState<Boolean>,
    val biometricSignInEnabled: ObservableState<Boolean>,
    val onBiometricSignInChanged: (Boolean) -> Unit,

    // Actions
    val actionSaveUpdates: UiAction<Unit>,
)
