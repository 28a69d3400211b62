/*
 * Builds preview pieces for PotbellySecureWithCheckmarkOutlinedTextField: Blue-tinted visibility
 * icons drawn from resources, and a sample password field hosted in a white Surface. Besides the
 * TextFieldTextUIData, test tag and modifier passed by position, the sample hands over a criteria
 * list of PasswordValidationCriterion entries, each pairing a string resource with an isMet flag.
 */
package com.mobile.potbelly.compose.ui.text

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Blue
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.dimens

internal val checkmarkTextFieldVisibleIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_password_visible),
        contentDescription = stringResource(R.string.password_visible_ada),
        tint = Blue,
    )
}

/**
 * Differs from the visible icon only in its drawable and description resources.
 */
internal val checkmarkTextFieldInvisibleIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_password_invisible),
        contentDescription = stringResource(R.string.password_invisible_ada),
        tint = Blue,
    )
}

/**
 * Passes a plain hint string rather than an annotated one. The criteria list holds five entries,
 * three met and two unmet, so the preview receives both true and false values.
 */
internal val secureWithCheckmarkOutlinedTextFieldPreviewContent: @Composable () -> Unit = {
    val modifier = Modifier.padding(dimens.space4)
    PotbellySecureWithCheckmarkOutlinedTextField(
        TextFieldTextUIData(
            value = "Pass@1234",
            errorText = "",
            onValueChange = remember<(String) -> Unit> { {} },
            label = "Password",
            placeholder = "PlaceHolder",
            hint = "Password must contain:",
        ),
        "",
        modifier,
        criteria = listOf(
            PasswordValidationCriterion(R.string.one_uppercase_letter, true),
            PasswordValidationCriterion(R.string.one_lowercase_letter, true),
            PasswordValidationCriterion(R.string.one_number, true),
            PasswordValidationCriterion(R.string.one_special_character, false),
            PasswordValidationCriterion(R.string.minimum_12_characters, false),
        ),
    )
}

/**
 * Hosts the checkmark sample in a white Surface.
 */
internal val secureWithCheckmarkOutlinedTextFieldPreview: @Composable () -> Unit = {
    Surface(
        color = White,
        content = secureWithCheckmarkOutlinedTextFieldPreviewContent,
    )
}
