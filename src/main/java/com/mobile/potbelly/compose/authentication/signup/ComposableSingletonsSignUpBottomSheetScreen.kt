package com.mobile.potbelly.compose.authentication.signup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

@Composable
fun signUpBottomSheetScreenPreview() {
    val preview = getSignUpFormPreviewData()
    // This is the same sample state as the create-account preview. Opt-in and error start false,
    // account details start empty, and every callback does nothing.
    SignUpBottomSheetScreen(
        SignUpScreenState(
            formData = preview,
            isOptInChecked = remember { mutableStateOf(false) },
            onOptInCheckedChanged = { },
            onSubmit = { },
            accountDetailsState = remember { mutableStateOf("") },
            onBackPressed = { },
            showError = remember { mutableStateOf(false) }
        )
    )
}
