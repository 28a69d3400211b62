/*
 * When invoked, delegates to the view model's favorite-location status fetch.
 */
package com.mobile.potbelly.ui.orderconfirmation

internal class FavoriteLocationStatusLaunch(private val viewModel: OrderConfirmationViewModel) {
    suspend operator fun invoke() {
        viewModel.getFavoriteLocationStatus()
    }
}
