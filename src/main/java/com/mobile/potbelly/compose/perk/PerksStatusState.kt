/*
 * Holds the status tab's nullable sale configuration, a flag for a failed fetch, and a retry
 * callback.
 */
package com.mobile.potbelly.compose.perk

import androidx.compose.runtime.State
import app.model.PerksSaleConfig

data class PerksStatusState(
    val saleConfig: State<PerksSaleConfig?>,
    val errorFetchingSalesConfig: State<Boolean>,
    val retryClicked: () -> Unit
)
