/*
 * Calls the view model's favorite-click handler when invoked, the same as the first-launch
 * wrapper.
 */
package com.mobile.potbelly.ui.orderconfirmation

internal class ClickFavoriteSecondLaunch(private val viewModel: OrderConfirmationViewModel){
    suspend operator fun invoke() {
        viewModel.onClickFavorite()
    }
}
