/*
 * Maps ForceUpdateViewModel to ForceUpdateState by collecting its title, message and cta flows as
 * Compose State, so the screen recomposes on change, and passes updateClicked as the click
 * callback.
 */
package com.mobile.potbelly.ui.forceupdate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.mobile.potbelly.compose.forceupdate.ForceUpdateState

@Composable
fun ForceUpdateViewModel.toState(): ForceUpdateState {
    val title = title.collectAsState()
    val message = message.collectAsState()
    val cta = cta.collectAsState()

    return ForceUpdateState(
        title = title,
        message = message,
        cta = cta,
        updateClicked = ::updateClicked
    )
}
