/*
 * Holds the observable, nullable texts and the click action for the force-update screen.
 */
package com.mobile.potbelly.compose.forceupdate

import androidx.compose.runtime.State

data class ForceUpdateState(
    val title: State<String?>,
    val message: State<String?>,
    val cta: State<String?>,
    val updateClicked: () -> Unit,
)
