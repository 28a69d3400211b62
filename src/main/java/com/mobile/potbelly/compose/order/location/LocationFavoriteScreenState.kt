/*
 * Pairs an observable Compose State list of favorite restaurants with a sign-in click callback;
 * readers see list changes.
 */
package com.mobile.potbelly.compose.order.location

import androidx.compose.runtime.State
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel

data class LocationFavoriteScreenState(
    val favoriteRestaurant: State<List<RestaurantUIModel>>,
    val onSignInClick: () -> Unit,
)
