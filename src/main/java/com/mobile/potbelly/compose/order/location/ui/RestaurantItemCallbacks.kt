/*
 * Groups restaurant item click handlers; only onCardClick is optional, defaulting to null.
 */
package com.mobile.potbelly.compose.order.location.ui

data class RestaurantItemCallbacks(
    val onFavoriteClick: (Boolean) -> Unit,
    val onDetailsClick: () -> Unit,
    val onSelectShopClick: () -> Unit,
    val onCardClick: (() -> Unit)? = null,
)
