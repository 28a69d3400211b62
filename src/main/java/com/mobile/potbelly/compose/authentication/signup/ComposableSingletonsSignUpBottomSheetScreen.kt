/*
 * Renders SignUpBottomSheetScreen with a SignUpScreenState built without arguments, created anew
 * on each composition.
 */
package com.mobile.potbelly.compose.authentication.signup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

@Composable
fun signUpBottomSheetScreenPreview() {
    SignUpBottomSheetScreen(SignUpScreenState())
}
