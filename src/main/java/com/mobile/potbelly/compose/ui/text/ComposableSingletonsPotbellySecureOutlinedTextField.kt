/*
 * Supplies preview pieces for PotbellySecureOutlinedTextField: two Blue-tinted eye icons built
 * from drawable and string resources, and a sample field hosted in a white Surface. The sample
 * passes its TextFieldTextUIData, test tag and modifier by position, so their order must match the
 * callee's parameter order.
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
import androidx.compose.ui.text.AnnotatedString
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Blue
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.dimens

/**
 * Both the painter and the content description come from Android resources, so this lambda must
 * run inside a composition that can resolve them.
 */
internal val secureTextFieldVisibleIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_password_visible),
        contentDescription = stringResource(R.string.password_visible_ada),
        tint = Blue,
    )
}

internal val secureTextFieldInvisibleIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_password_invisible),
        contentDescription = stringResource(R.string.password_invisible_ada),
        tint = Blue,
    )
}

/**
 * The change handler is wrapped in remember so recomposition keeps the same lambda instance. The
 * hint is given as an AnnotatedString through annotatedHint, not as plain text.
 */
internal val secureOutlinedTextFieldPreviewContent: @Composable () -> Unit = {
    val modifier = Modifier.padding(dimens.space4)
    val hint = AnnotatedString("Hint")
    PotbellySecureOutlinedTextField(
        TextFieldTextUIData(
            value = "Pass@1234",
            errorText = "",
            onValueChange = remember<(String) -> Unit> { {} },
            label = "Password",
            placeholder = "PlaceHolder",
            annotatedHint = hint,
        ),
        "",
        modifier,
    )
}

internal val secureOutlinedTextFieldPreview: @Composable () -> Unit = {
    Surface(
        color = White,
        content = secureOutlinedTextFieldPreviewContent,
    )
}
