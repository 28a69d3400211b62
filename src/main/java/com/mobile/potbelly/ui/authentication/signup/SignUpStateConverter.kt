/*
 * Extension functions that turn a SignUpViewModel's flows into the Compose state objects and
 * callbacks used by the sign-up screen. toSignUpScreenState builds on toState, which in turn joins
 * the personal-info and account-info states. Every flow is read with collectAsState, so these
 * functions must run inside composition, and the screen recomposes when a flow emits. Callbacks
 * only forward to the view model's update and validate methods.
 */
package com.mobile.potbelly.ui.authentication.signup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.mobile.potbelly.compose.authentication.signup.AccountInfoState
import com.mobile.potbelly.compose.authentication.signup.PersonalInfoState
import com.mobile.potbelly.compose.authentication.signup.SignUpFormState
import com.mobile.potbelly.compose.authentication.signup.SignUpScreenState
import com.mobile.potbelly.compose.profile.EntryConfigEnum

// ----------------------------------------------------------------------------
// SignUpViewModel Extension
// ----------------------------------------------------------------------------
@Composable
fun SignUpViewModel.toSignUpScreenState(dismissable: Boolean = false): SignUpScreenState {
    // Adds loading, dismiss and sign-up-enabled state on top of the form state. The error message
    // is collected again here, giving a second State object for the same flow.
    return SignUpScreenState(
        formState = this.toState(),
        isLoading = showLoading.collectAsState(false),
        // A non-dismissable screen still gets a no-op dismiss callback.
        onDismissRequest = { if (dismissable) onDismissRequest() },
        actionSignUp = ::onSignUp,
        errorToastMessage = errorToastMessage.collectAsState(""),
        dismissSnackbar = { updateErrorToastMessage("") },
        signUpEnabled = signUpEnabled.collectAsState(false)
    )
}

@Composable
fun SignUpViewModel.toState(): SignUpFormState {
    // Both this form and the screen state route sign-up to the same onSignUp method. The snackbar
    // dismiss resets the message through updateErrorToastMessage.
    return SignUpFormState(
        personalInfoState = this.toContactInfoState(),
        accountInfoState = this.toAccountInfoState(),
        actionSignUp = ::onSignUp,
        errorToastMessage = errorToastMessage.collectAsState(""),
        dismissSnackbar = { updateErrorToastMessage("") }
    )
}

@Composable
fun SignUpViewModel.toContactInfoState(): PersonalInfoState {
    // Each field follows one pattern. Edits only update the value, and validation runs when the
    // focus callback reports false, meaning the field lost focus. Typing a first name therefore
    // calls validateFirstName once on leaving the field, not on each keystroke.
    return PersonalInfoState(
        firstName = firstName.collectAsState(""),
        firstNameError = firstNameError.collectAsState(false),
        onFirstNameChanged = { updateFirstName(it) },
        onFirstNameFocusChanged = { if (!it) validateFirstName() },
        lastName = lastName.collectAsState(""),
        lastNameError = lastNameError.collectAsState(false),
        onLastNameChanged = { updateLastName(it) },
        onLastNameFocusChanged = { if (!it) validateLastName() },
        email = email.collectAsState(""),
        emailError = emailError.collectAsState(false),
        onEmailChanged = { updateEmail(it) },
        onEmailFocusChanged = { if (!it) validateEmail() },
        phoneNumber = phoneNumber.collectAsState(""),
        phoneNumberError = phoneNumberError.collectAsState(false),
        onPhoneNumberChanged = { updatePhoneNumber(it) },
        onPhoneNumberFocusChanged = { if (!it) validatePhoneNumber() }
    )
}

@Composable
fun SignUpViewModel.toAccountInfoState(): AccountInfoState {
    // The password, birthday and opt-in flows are read with no initial value, which Compose allows
    // only for StateFlow. Birthday alone among these fields validates on focus loss; the password
    // fields get no focus handler from this mapping.
    return AccountInfoState(
        passwd = passwd.collectAsState(),
        passwdError = passwdError.collectAsState(false),
        onPasswdChanged = { updatePasswd(it) },
        confirmPasswd = confirmPasswd.collectAsState(),
        confirmPasswdError = confirmPasswdError.collectAsState(false),
        onConfirmPasswdChanged = { updateConfirmPasswd(it) },
        birthday = birthday.collectAsState(),
        birthdayError = birthdayError.collectAsState(false),
        onBirthdayChanged = { updateBirthday(it) },
        onBirthdayFocusChanged = { if (!it) validateBirthday() },
        optInOffersPromos = optInOffersPromos.collectAsState(),
        onOptInOffersPromosChanged = { updateOptInOffersPromos(it) },
        optInEmails = optInEmails.collectAsState(),
        onOptInEmailsChanged = { updateOptInEmails(it) },
        onClickTermsOfUse = { openUrlByEntryConfig(EntryConfigEnum.PERKS_TERMS) },
        onClickPrivacyPolicy = { openUrlByEntryConfig(EntryConfigEnum.PRIVACY_POLICY) },
        validationCriteria = validationCriteria.collectAsState(emptyList())
    )
}
