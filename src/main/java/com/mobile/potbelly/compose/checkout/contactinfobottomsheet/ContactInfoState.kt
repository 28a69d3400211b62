/*
 * Carries what the contact-info sheet needs: the nested signup form states, loading and sign-up
 * flags as Compose State, and callbacks for dismissing, signing up, signing in, continuing and
 * toggling perks membership.
 */
package com.mobile.potbelly.compose.checkout.contactinfobottomsheet

import androidx.compose.runtime.State

import com.mobile.potbelly.compose.authentication.signup.AccountInfoState
import com.mobile.potbelly.compose.authentication.signup.PersonalInfoState

data class ContactInfoState(
    val personalInfoState: PersonalInfoState,
    val accountInfoState: AccountInfoState,
    val isLoading: State<Boolean>,
    val signUpEnabled: State<Boolean>,
    val onDismissRequest: () -> Unit,
    val onSignUp: () -> Unit,
    val onSignIn: () -> Unit,
    val onContinue: () -> Unit,
    val onToggleJoinPerks: (Boolean) -> Unit
)
