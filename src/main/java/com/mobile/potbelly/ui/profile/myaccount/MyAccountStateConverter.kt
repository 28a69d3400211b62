/*
 * Turns a MyAccountViewModel's flows and update methods into Compose state holders for the My
 * Account screen. toState collects each value flow with collectAsState, wraps each update method
 * in a lambda remembered against the view model, and groups them into a MyAccountFormState. It
 * then nests the change-password and confirm-biometric sheet states, built by the two private
 * helpers, into one MyAccountState. Every function here calls composables, so all of them must run
 * during composition. The screen reads values through the State objects and calls back into the
 * view model through the lambdas.
 */
package com.mobile.potbelly.ui.profile.myaccount

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.mobile.potbelly.compose.profile.EntryConfigEnum
import com.mobile.potbelly.compose.profile.myaccount.ChangePasswordFormState
import com.mobile.potbelly.compose.profile.myaccount.ConfirmBiometricFormState
import com.mobile.potbelly.compose.profile.myaccount.MyAccountFormState
import com.mobile.potbelly.compose.profile.myaccount.MyAccountState
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

@Composable
fun MyAccountViewModel.toState(context: Context): MyAccountState {
    val firstName = firstName.collectAsState()
    // Passing false as the initial value lets this collect a plain Flow, not only a StateFlow. The
    // screen sees false, meaning no error, until the flow first emits.
    val firstNameError = firstNameError.collectAsState(false)
    // remember keeps one lambda instance across recompositions, so composables that receive it
    // don't see a changed parameter. Keying on this builds a fresh lambda only when the view model
    // instance changes.
    val onFirstNameChanged = remember(this) {
        { it: String -> updateFirstName(it) }
    }

    val lastName = lastName.collectAsState()
    val lastNameError = lastNameError.collectAsState(false)
    val onLastNameChanged = remember(this) {
        { it: String -> updateLastName(it) }
    }

    val phoneNumber = phoneNumber.collectAsState()
    val phoneNumberError = phoneNumberError.collectAsState(false)
    val onPhoneNumberChanged = remember(this) {
        { it: String -> updatePhoneNumber(it) }
    }

    val onClickChangePasswdCta = remember(this) {
        // A bound function reference, remembered the same way, so the callback keeps the
        // parameters of onClickChangePasswdCta.
        this::onClickChangePasswdCta
    }

    val birthday = birthday.collectAsState()
    // Starts as false, so the birthday field stays hidden until the flow emits true.
    val showBirthdayTextField = showBirthdayTextField.collectAsState(false)
    val birthdayError = birthdayError.collectAsState(false)
    val onBirthdayChanged = remember(this) {
        { it: String -> updateBirthday(it) }
    }

    val optInOffersPromos = optInOffersPromos.collectAsState()
    val onOptInOffersPromosChanged = remember(this) {
        { it: Boolean -> updateOptInOffersPromos(it) }
    }

    val optInEmails = optInEmails.collectAsState()
    val onOptInEmailsChanged = remember(this) {
        { it: Boolean -> updateOptInEmails(it) }
    }

    val showBiometricToggle = showBiometricToggle.collectAsState()
    val biometricSignInEnabled = biometricSignInEnabled.collectAsState()
    val onBiometricToggle = remember(this) {
        // This reference is passed on as onBiometricSignInChanged, so toggling the switch calls
        // updateBiometricSignInEnabled directly.
        this::updateBiometricSignInEnabled
    }

    val onSaveUpdates = remember(this) {
        this::onSaveUpdates
    }

    // The form gets State objects rather than their current values. A composable that reads .value
    // later will recompose on changes without toState reading them again.
    val myAccountState = MyAccountFormState(
        firstName = firstName,
        firstNameError = firstNameError,
        onFirstNameChanged = onFirstNameChanged,
        lastName = lastName,
        lastNameError = lastNameError,
        onLastNameChanged = onLastNameChanged,
        phoneNumber = phoneNumber,
        phoneNumberError = phoneNumberError,
        onPhoneNumberChanged = onPhoneNumberChanged,
        onClickChangePasswdCta = onClickChangePasswdCta,
        birthday = birthday,
        showBirthdayTextField = showBirthdayTextField,
        birthdayError = birthdayError,
        onBirthdayChanged = onBirthdayChanged,
        optInOffersPromos = optInOffersPromos,
        onOptInOffersPromosChanged = onOptInOffersPromosChanged,
        optInEmails = optInEmails,
        onOptInEmailsChanged = onOptInEmailsChanged,
        showBiometricToggle = showBiometricToggle,
        biometricSignInEnabled = biometricSignInEnabled,
        onBiometricSignInChanged = onBiometricToggle,
        actionSaveUpdates = onSaveUpdates,
    )

    val oopsSomethingWentWrong = oopsSomethingWentWrong.collectAsState(false)
    // The helpers are called unconditionally, in the same order on every composition. Compose
    // matches remembered slots by call position, so making one of these calls conditional would
    // shift that positional state.
    val changePasswdState = toChangePasswdState()
    val confirmBiometricFormState = toConfirmBiometricState(context)
    val showSaveUpdatesButton = showSaveUpdatesButton.collectAsState()
    val showLoading = showLoading.collectAsState()
    val updateProfile = updatedProfile.collectAsState()

    return MyAccountState(
        formState = myAccountState,
        changePasswdFormState = changePasswdState,
        confirmBiometricFormState = confirmBiometricFormState,
        showSaveUpdatesButton = showSaveUpdatesButton,
        showLoading = showLoading,
        oopsSomethingWentWrong = oopsSomethingWentWrong,
        dismissSnackbar = remember(this) {
            {
                // Sets the general error flag back to false. The snackbar is driven by that flag,
                // not by local UI state.
                updateOopsSomethingWentWrong(false)
            }
        },
        updatedProfile = updateProfile,
        dismissUpdatedProfile = remember(this) { { this.showUpdateProfile(false) } },
        onClickTermsOfUse = remember(this) { { this.openUrlByEntryConfig(EntryConfigEnum.PERKS_TERMS) } },
        onClickPrivacyPolicy = remember(this) { { this.openUrlByEntryConfig(EntryConfigEnum.PRIVACY_POLICY) } },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MyAccountViewModel.toChangePasswdState(): ChangePasswordFormState {
    // The cast gives ChangePasswordFormState a writable type. The value still comes from the
    // showBottomSheet flow through collectAsState.
    val showBottomSheet = showBottomSheet.collectAsState() as MutableState<Boolean>

    val newPasswd = newPasswd.collectAsState()
    val newPasswdError = newPasswdError.collectAsState()
    val onNewPasswdChanged = remember(this) {
        { it: String -> updateNewPasswd(it) }
    }

    val confirmPasswd = confirmPasswd.collectAsState()
    val confirmPasswdError = confirmPasswdError.collectAsState()
    val onConfirmPasswdChanged = remember(this) {
        { it: String -> updateConfirmPasswd(it) }
    }

    val oopsPasswordSomethingWentWrong = oopsPasswordSomethingWentWrong.collectAsState(false)

    // skipPartiallyExpanded = false allows the sheet to rest half open. This sheet state lives in
    // composition, not in the view model, so it resets if this composable leaves composition.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val onDismissRequest = remember(this) {
        this::onDismissRequest
    }

    // Wraps onChangePasswd as a lambda that takes no arguments, which is the form the
    // actionChangePasswd field receives.
    val onChangePasswd = remember(this) {
        { onChangePasswd() }
    }

    val validationCriteria = validationCriteria.collectAsState()
    val applyButtonEnabled = applyButtonEnabled.collectAsState()

    // Clears only the password-sheet error flag. The screen-level oopsSomethingWentWrong flag in
    // toState is separate and is not touched.
    val clearOopsPasswordSomethingWentWrong = remember(this) {
        { updateOopsPasswordSomethingWentWrong(false) }
    }

    // The password-specific flag is handed over under the field name oopsSomethingWentWrong. The
    // sheet and the main screen therefore show their own error snackbars independently.
    return ChangePasswordFormState(
        showBottomSheet = showBottomSheet,
        newPasswd = newPasswd,
        newPasswdError = newPasswdError,
        onNewPasswdChanged = onNewPasswdChanged,
        confirmPasswd = confirmPasswd,
        confirmPasswdError = confirmPasswdError,
        onConfirmPasswdChanged = onConfirmPasswdChanged,
        bottomSheetState = sheetState,
        onDismissRequest = onDismissRequest,
        actionChangePasswd = onChangePasswd,
        oopsSomethingWentWrong = oopsPasswordSomethingWentWrong,
        applyButtonEnabled = applyButtonEnabled,
        dismissSnackbar = clearOopsPasswordSomethingWentWrong,
        validationCriteria = validationCriteria,
    )
}

@Composable
private fun MyAccountViewModel.toConfirmBiometricState(context: Context): ConfirmBiometricFormState {
    // Read during composition and may be null.
    val controller = LocalSoftwareKeyboardController.current

    // The confirm-biometric sheet has its own visibility flow, separate from the showBottomSheet
    // flow used by the change-password sheet.
    val showConfirmBiometricSheet = showConfirmBiometricSheet.collectAsState()
    val confirmBiometricPassword = confirmBiometricPassword.collectAsState()
    val confirmBiometricPasswordError = confirmBiometricPasswordError.collectAsState(false)
    val onConfirmBiometricPasswordChanged = remember(this) {
        { it: String -> updateConfirmBiometricPassword(it) }
    }

    val confirmBiometricContinueEnabled = confirmBiometricContinueEnabled.collectAsState()

    // Also keyed on controller and context. Otherwise the lambda would keep using the keyboard
    // controller and Context captured on its first composition after either one changes.
    val onContinue = remember(controller, this, context) {
        {
            // Hides the soft keyboard, when a controller exists, before the view model handles
            // Continue. With a null controller, only the view model call runs.
            if (controller != null) {
                controller.hide()
            }
            onConfirmBiometricContinue(context = context)
        }
    }

    // Dismissing the sheet goes straight to onConfirmBiometricDismiss, with no keyboard handling,
    // unlike onContinue.
    val onDismiss = remember(this) { this::onConfirmBiometricDismiss }
    val confirmBiometricOops = confirmBiometricOops.collectAsState(false)

    // Resets only the biometric sheet's error flag, so its snackbar can be dismissed without
    // affecting the other two error flags.
    val clearOops = remember(this) {
        { updateConfirmBiometricOops(false) }
    }

    return ConfirmBiometricFormState(
        showBottomSheet = showConfirmBiometricSheet,
        password = confirmBiometricPassword,
        passwordError = confirmBiometricPasswordError,
        onPasswordChanged = onConfirmBiometricPasswordChanged,
        continueEnabled = confirmBiometricContinueEnabled,
        onContinue = onContinue,
        onDismissRequest = onDismiss,
        oopsSomethingWentWrong = confirmBiometricOops,
        dismissSnackbar = clearOops,
    )
}
