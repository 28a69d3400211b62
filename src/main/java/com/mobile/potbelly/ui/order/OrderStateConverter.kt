/*
 * Builds the screen's OrderScreenState from an OrderViewModel, wrapping its click handler and
 * loading flow for Compose.
 */
package com.mobile.potbelly.ui.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.mobile.potbelly.compose.order.OrderScreenState

@Composable
fun OrderViewModel.toState(): OrderScreenState {
    val onFindLocation: () -> Unit = remember(this) {
        this::findALocationClicked
    }
    // Reports loading until the flow first emits.
    val isLoading = loadingIndicator.collectAsState(initial = true)
    return OrderScreenState(
        findALocationClicked = onFindLocation,
        isLoading = isLoading
    )
}
