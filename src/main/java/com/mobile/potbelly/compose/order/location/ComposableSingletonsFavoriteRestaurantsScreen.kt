/*
 * Compose previews of FavoriteRestaurantsScreen, both taking the sign-in flag and click callbacks
 * from getLocationScreenStatePreview() through with. One supplies a two-item restaurant list, the
 * other the preview state as is.
 */
package com.mobile.potbelly.compose.order.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.utils.map.restaurantPreview

@Preview
@Composable
internal fun restaurantsPreview() = with(getLocationScreenStatePreview()) {
    FavoriteRestaurantsScreen(
        state = locationFavoriteState.copy(
            remember { mutableStateOf(listOf(restaurantPreview, restaurantPreview)) }
        ),
        isSignedIn = isAuthenticated.value,
        onDetailsClick = onDetailsClick,
        onSelectShopClick = onSelectShopClick,
        onFavoriteClick = onFavoriteClick,
    )
}

@Preview
@Composable
internal fun defaultPreview() = with(getLocationScreenStatePreview()) {
    FavoriteRestaurantsScreen(
        state = locationFavoriteState,
        isSignedIn = isAuthenticated.value,
        onDetailsClick = onDetailsClick,
        onSelectShopClick = onSelectShopClick,
        onFavoriteClick = onFavoriteClick,
    )
}
