/*
 * Renders the location search screen with a frozen state: empty text, no predictions, ignored
 * callbacks and a preview permission state.
 */
package com.mobile.potbelly.compose.order.location.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import location.LocationQuery
import com.mobile.potbelly.compose.order.location.getLocationPermissionStatePreview

/**
 * Holds the composable content that renders [LocationSearchScreen] with sample state and no-op callbacks.
 */
object ComposableSingletonsLocationSearchScreen {
  @Composable
  fun locationSearchScreenPreviewContent() {
    // Nothing writes to this state, so the field stays empty.
    val searchText = remember { mutableStateOf("") }
    // remember hands the same lambda to the screen on each recomposition.
    val onTextChange: (String) -> Unit = remember { { _: String -> } }
    val predictions = remember { mutableStateOf(emptyList<LocationQuery>()) }
    val onPredictionClick: (LocationQuery) -> Unit = remember { { _: LocationQuery -> } }
    val onDismiss: () -> Unit = remember { {} }
    val onRetry: () -> Unit = remember { {} }
    val locationPermissionStatePreview = getLocationPermissionStatePreview()
    // The last argument is positional after named ones, which compiles only while each named
    // argument keeps its declared position.
    LocationSearchScreen(
      LocationSearchScreenState(
        searchText = searchText,
        onTextChange = onTextChange,
        predictions = predictions,
        onPredictionClick = onPredictionClick,
        onDismiss = onDismiss,
        onRetry = onRetry,
        locationPermissionStatePreview,
      )
    )
  }
}
