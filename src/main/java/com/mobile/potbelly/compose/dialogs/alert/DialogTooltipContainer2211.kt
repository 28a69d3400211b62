package com.mobile.potbelly.compose.dialogs.alert

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the container tooltip with default priority.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun showContainerTooltip(tooltipState: TooltipState): suspend CoroutineScope.() -> Unit = {
    tooltipState.show(MutatePriority.Default)
}
