/*
 * Asks the view model for the favorite status of the chosen restaurant, but only after location
 * loading has finished and a location is actually selected.
 */
package com.mobile.potbelly.ui.orderconfirmation

import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel

/**
 * Loads the favorite-location status when a selected location exists.
 */
class FavoriteLocationUpdater(
    private val viewModel: OrderConfirmationViewModel
) {

    suspend operator fun invoke(
        isLocationLoaded: Boolean,
        selectedLocation: RestaurantUIModel?
    ) {
        if (isLocationLoaded && selectedLocation != null) {
            viewModel.getFavoriteLocationStatus()
        }
    }
}
