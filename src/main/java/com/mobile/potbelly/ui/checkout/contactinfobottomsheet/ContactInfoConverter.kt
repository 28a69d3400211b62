/*
 * Adapts ContactInfoViewModel into the ContactInfoState the sheet draws, reusing the sign-up
 * converters for the personal and account fields.
 */
package com.mobile.potbelly.ui.checkout.contactinfobottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.mobile.potbelly.compose.authentication.signup.AccountInfoState
import com.mobile.potbelly.compose.authentication.signup.PersonalInfoState
import com.mobile.potbelly.compose.checkout.contactinfobottomsheet.ContactInfoState
import com.mobile.potbelly.ui.authentication.signup.toAccountInfoState
import com.mobile.potbelly.ui.authentication.signup.toContactInfoState

@Composable
fun ContactInfoViewModel.toState(): ContactInfoState {
    val personalInfoState: PersonalInfoState = toContactInfoState()
    val accountInfoState: AccountInfoState = toAccountInfoState()

    // The loading and sign-up flags start as false, so the sheet shows no spinner and a disabled
    // sign-up until the flows emit. Each callback is a lambda that forwards to the matching view
    // model method.
    return ContactInfoState(
        personalInfoState = personalInfoState,
        accountInfoState = accountInfoState,
        isLoading = showLoading.collectAsState(false),
        signUpEnabled = signUpEnabled.collectAsState(false),
        onDismissRequest = { onDismissRequest() },
        onSignUp = { onSignUp() },
        onSignIn = { onSignIn() },
        onContinue = { onContinue() },
        onToggleJoinPerks = { onToggleJoinPerks(it) },
    )
}
