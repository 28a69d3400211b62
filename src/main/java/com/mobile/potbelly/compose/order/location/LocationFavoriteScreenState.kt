package com.mobile.potbelly.compose.order.location

import s1.w2_2

/**
 * Data-class equality compares onSignInClick by reference, so a new lambda makes states unequal.
 */
data class LocationFavoriteScreenState(
    val favoriteRestaurant: w2_2,
    val onSignInClick: () -> Unit,
)
