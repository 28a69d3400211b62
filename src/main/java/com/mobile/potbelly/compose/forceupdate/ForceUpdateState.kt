package com.mobile.potbelly.compose.forceupdate

import androidx.compose.runtime.MutableState

/**
 * A null text makes ForceUpdateScreen use its default string.
 */
data class ForceUpdateState(
    val title: MutableState<String?>,
    val message: MutableState<String?>,
    val cta: MutableState<String?>,
    val updateClicked: () -> Unit,
)
