/*
 * Loads the user's favorite locations and sets the favorite flag from the entry that matches the
 * current restaurant. Failures are logged, and offline errors retry through the launch wrapper.
 */
package com.mobile.potbelly.ui.orderconfirmation

import com.mobile.potbelly.R

internal class FavoriteLocationStatusFetch(private val viewModel: OrderConfirmationViewModel) {
    suspend operator fun invoke() = with(viewModel) {
        viewModel.userRepo.favoriteLocations()
            .onSuccess {
                // If no entry matches, this is null and the flag becomes false; a match counts
                // only when it is highlighted.
                val isFavorite = it.firstOrNull { it.restaurantId == viewModel.restaurant.value?.id }
                viewModel._isFavoriteLocation.value = isFavorite?.highlighted == true
            }
            .onFailureLogged("ORDER", R.string.order_confirmation_favorite_location_fetch_error, true)
            .onOfflineRetry("OrderConfirmationFavoriteLocation") {
                // Starts the whole status fetch again on a fresh launch.
                viewModel.launchIO { FavoriteLocationStatusLaunch(viewModel)() }
            }
    }
}
