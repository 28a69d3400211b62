package com.mobile.potbelly.compose.order.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.utils.map.restaurantPreview

@Preview
@Composable
internal fun restaurantsPreview() = with(locationScreenStatePreview) {
    // Replaces the first property of the favorite state with a two-item list; remember keeps that
    // state object across preview recompositions.
    FavoriteRestaurantsScreen(
        locationFavoriteState = locationFavoriteState.copy(
            remember { mutableStateOf(listOf(restaurantPreview, restaurantPreview)) }
        ),
        isAuthenticated = isAuthenticated.value,
        onDetailsClick = onDetailsClick,
        onSelectShopClick = onSelectShopClick,
        onFavoriteClick = onFavoriteClick,
    )
}

@Preview
@Composable
internal fun defaultPreview() = with(locationScreenStatePreview) {
    // Uses the shared preview state as is, without the two sample restaurants.
    FavoriteRestaurantsScreen(
        locationFavoriteState = locationFavoriteState,
        isAuthenticated = isAuthenticated.value,
        onDetailsClick = onDetailsClick,
        onSelectShopClick = onSelectShopClick,
        onFavoriteClick = onFavoriteClick,
    )
}
