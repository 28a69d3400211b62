package com.mobile.potbelly.compose.dialogs.alert

import app.ui.j1
import kotlinx.coroutines.CoroutineScope
import app.ui4.ob

/**
 * Shows the fallback tooltip with default priority.
 */
internal fun showFallbackTooltip(tooltipState: ob): suspend CoroutineScope.() -> Unit = {
    tooltipState.c(j1.Default)
}
