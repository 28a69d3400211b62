package com.mobile.potbelly.compose.cart

import androidx.compose.material3.TooltipState

import kotlinx.coroutines.CoroutineScope

/**
 * show() suspends, so call this from a coroutine, never during composition.
 */
suspend fun showTooltip(tooltipState: TooltipState, coroutineScope: CoroutineScope) {
    tooltipState.show()
}
