/*
 * Wraps the view model's favorite-click handler as a suspend callable.
 */
package com.mobile.potbelly.ui.orderconfirmation

internal class ClickFavoriteFirstLaunch(private val viewModel: OrderConfirmationViewModel) {
    suspend operator fun invoke() {
        viewModel.onClickFavorite()
    }
}
