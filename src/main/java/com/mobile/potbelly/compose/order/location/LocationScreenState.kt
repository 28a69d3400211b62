package com.mobile.potbelly.compose.order.location

import androidx.compose.runtime.State

/**
 * Equality covers the callback lambdas, which compare by reference, so instances built with fresh
 * lambdas never compare equal.
 */
data class LocationScreenState(
    val isAccessibilityEnabled: ObservableState,
    val isAuthenticated: ObservableState,

    // actions
    val onTabSelected: (Int) -> Unit,
    val onFavoriteClick: (ShopAbstract, Boolean) -> Unit,
    val onDetailsClick: (ShopAbstract) -> Unit,
    val onSelectShopClick: (ShopAbstract) -> Unit,

    // states
    val mapTabSelected: ObservableState,
    val locationMapState: LocationMapScreenState,
    val locationFavoriteState: LocationFavoriteScreenState,
    val linearLoading: ObservableState,
)
