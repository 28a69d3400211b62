package com.mobile.potbelly.compose.authentication.signup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

@Composable
fun createAccountScreenPreview() {
    val preview = getSignUpFormPreviewData()
    // Each state holder is wrapped in remember so it survives recomposition. The callbacks do
    // nothing, so the opt-in box never toggles.
    CreateAccountScreen(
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
