/*
 * Renders the forced-update prompt through FullScreenWarning, preferring texts held in
 * ForceUpdateState over built-in string resources.
 */
package com.mobile.potbelly.compose.forceupdate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.errors.FullScreenWarning
import com.mobile.potbelly.compose.resources.PotbellyUITheme

@Composable
fun ForceUpdateScreen(state: ForceUpdateState) {
    // Each of the three State values is read here, so a later change to it recomposes the screen;
    // a null value means the matching resource string is used, and only that fallback title is
    // uppercased.
    FullScreenWarning(
        title = state.title.value ?: stringResource(R.string.force_update_title).uppercase(),
        message = state.message.value ?: stringResource(R.string.force_update_message),
        cta = state.cta.value ?: stringResource(R.string.force_update_cta),
        retryClicked = state.updateClicked,
    )
}

@Preview
@Composable
fun PreviewForceUpdateError() {
    PotbellyUITheme {
        // With every value null, the preview shows all three resource defaults.
        ForceUpdateScreen(
            state = ForceUpdateState(
                title = mutableStateOf(null),
                message = mutableStateOf(null),
                cta = mutableStateOf(null),
                updateClicked = { },
            ),
        )
    }
}
