package com.mobile.potbelly.ui.home

/**
 * Fetches the selected restaurant's menu, passing `onSuccess` through.
 */
internal suspend fun HomeViewModel.fetchSelectedRestaurantMenuOnSuccess(onSuccess: () -> Unit) {
    // Adds no work beyond the delegated call.
    fetchSelectedRestaurantMenu(onSuccess)
}
