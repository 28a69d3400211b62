/*
 * Preview of NearbyScreen that passes the map state, flags and callbacks of the shared
 * locationScreenStatePreview into its parameters.
 */
package com.mobile.potbelly.compose.order.location

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun nearbyScreenPreview() = with(locationScreenStatePreview) {
    NearbyScreen(
        locationMapState = locationMapState,
        isAuthenticated = isAuthenticated.value,
        isAccessibilityEnabled = isAccessibilityEnabled.value,
        onDetailsClick = onDetailsClick,
        onSelectShopClick = onSelectShopClick,
        onFavoriteClick = onFavoriteClick,
    )
}
