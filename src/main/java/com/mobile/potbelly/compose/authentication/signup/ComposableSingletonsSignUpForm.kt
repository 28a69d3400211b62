/*
 * Renders SignUpForm with the formState of an argument-less SignUpScreenState, and defines two
 * RowScope text labels in blue Body3Regular, centered and cut to one line with an ellipsis.
 */
package com.mobile.potbelly.compose.authentication.signup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Blue
import com.mobile.potbelly.compose.resources.Body3Regular

@Composable
fun signUpFormPreview() {
    SignUpForm(state = SignUpScreenState().formState)
}

/**
 * As a RowScope extension it can be called only with a RowScope receiver, such as inside a Row's
 * content.
 */
@Composable
fun RowScope.privacyPolicyText() {
    Text(
        text = stringResource(R.string.privacy_policy),
        color = Blue,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = Body3Regular,
    )
}

/**
 * Shares every styling argument with privacyPolicyText; only the string resource differs.
 */
@Composable
fun RowScope.termsOfUseText() {
    Text(
        text = stringResource(R.string.signup_terms_of_use),
        color = Blue,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = Body3Regular,
    )
}
