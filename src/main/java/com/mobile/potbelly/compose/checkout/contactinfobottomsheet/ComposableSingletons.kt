/*
 * Renders ContactInfoBottomSheet with sample signup data and callbacks that do nothing, so the
 * sheet can be previewed without a real checkout flow.
 */
package com.mobile.potbelly.compose.checkout.contactinfobottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.mobile.potbelly.compose.authentication.signup.accountInfoPreviewData
import com.mobile.potbelly.compose.authentication.signup.personalInfoPreviewData

/**
 * Must be called during composition, because it uses remember.
 */
@Composable
fun renderPreview() {
    // remember keeps each MutableState across recompositions, and both flags start false, so the
    // sheet shows as not loading with sign-up disabled.
    ContactInfoBottomSheet(
        ContactInfoState(
            personalInfoState = personalInfoPreviewData,
            accountInfoState = accountInfoPreviewData,
            isLoading = remember { mutableStateOf(false) },
            signUpEnabled = remember { mutableStateOf(false) },
            onDismissRequest = { },
            onSignUp = { },
            onSignIn = { },
            onContinue = { },
            onToggleJoinPerks = { }
        )
    )
}
