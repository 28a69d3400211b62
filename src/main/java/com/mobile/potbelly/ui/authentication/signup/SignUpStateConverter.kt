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
    // Every callback and field reads this view model, so the screen state lives only as long as
    // the composition that built it.
    return SignUpScreenState(
        state = this.toState(),
        showLoading = showLoading.collectAsState(false),
        // A non-dismissable screen still gets a no-op dismiss callback.
        onDismiss = if (dismissable) ::onDismissRequest else {},
        onSignUp = ::onSignUp,
        errorMessage = errorToastMessage.collectAsState(""),
        onErrorMessageDismiss = { updateErrorToastMessage("") },
        signUpEnabled = signUpEnabled.collectAsState(false)
    )
}

@Composable
fun SignUpViewModel.toState(): SignUpFormState {
    // This collects errorToastMessage on its own, apart from the screen state, and dismissing
    // resets it to the same empty value it starts from.
    return SignUpFormState(
        personalInfoState = this.toContactInfoState(),
        accountInfoState = this.toAccountInfoState(),
        onSignUp = ::onSignUp,
        errorMessage = errorToastMessage.collectAsState(""),
        onErrorMessageDismiss = { updateErrorToastMessage("") }
    )
}

@Composable
fun SignUpViewModel.toContactInfoState(): PersonalInfoState {
    // Each field is validated only when it loses focus (the callback gets false), never while the
    // user types. Until a flow emits, the fields show empty text and no error.
    return PersonalInfoState(
        firstNameState = firstName.collectAsState(""),
        firstNameErrorState = firstNameError.collectAsState(false),
        onFirstNameChanged = { updateFirstName(it) },
        onFirstNameFocusChanged = { if (!it) validateFirstName() },
        lastNameState = lastName.collectAsState(""),
        lastNameErrorState = lastNameError.collectAsState(false),
        onLastNameChanged = { updateLastName(it) },
        onLastNameFocusChanged = { if (!it) validateLastName() },
        emailState = email.collectAsState(""),
        emailErrorState = emailError.collectAsState(false),
        onEmailChanged = { updateEmail(it) },
        onEmailFocusChanged = { if (!it) validateEmail() },
        phoneNumberState = phoneNumber.collectAsState(""),
        phoneNumberErrorState = phoneNumberError.collectAsState(false),
        onPhoneNumberChanged = { updatePhoneNumber(it) },
        onPhoneNumberFocusChanged = { if (!it) validatePhoneNumber() }
    )
}

@Composable
fun SignUpViewModel.toAccountInfoState(): AccountInfoState {
    // The password, confirmation and opt-in values are collected with no initial value. Password
    // and confirmation have no focus callback, so no validation runs from here for them.
    return AccountInfoState(
        passwdState = passwd.collectAsState(),
        passwdErrorState = passwdError.collectAsState(false),
        onPasswdChanged = { updatePasswd(it) },
        confirmPasswdState = confirmPasswd.collectAsState(),
        confirmPasswdErrorState = confirmPasswdError.collectAsState(false),
        onConfirmPasswdChanged = { updateConfirmPasswd(it) },
        birthdayState = birthday.collectAsState(),
        birthdayErrorState = birthdayError.collectAsState(false),
        onBirthdayChanged = { updateBirthday(it) },
        onBirthdayFocusChanged = { if (!it) validateBirthday() },
        optInOffersPromosState = optInOffersPromos.collectAsState(),
        onOptInOffersPromosChanged = { updateOptInOffersPromos(it) },
        optInEmailsState = optInEmails.collectAsState(),
        onOptInEmailsChanged = { updateOptInEmails(it) },
        openPerksTerms = { openUrlByEntryConfig(EntryConfigEnum.PERKS_TERMS) },
        openPrivacyPolicy = { openUrlByEntryConfig(EntryConfigEnum.PRIVACY_POLICY) },
        validationCriteriaState = validationCriteria.collectAsState(emptyList())
    )
}
