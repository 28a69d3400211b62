/*
 * Deletes a favorite after parsing its id as a Long. Only when the deletion succeeds does it log
 * the removal with the current cart and restaurant and then refetch the favorite orders. Failures
 * are reported under "unfavorite" with an empty handler.
 */
package com.mobile.potbelly.ui.menu

import com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics

internal suspend fun MenuPagerViewModel.removeFavoriteIoAction(favorite: MenuFavoriteUIModel) {
    userRepo.deleteFavorite(favorite.id.toLong())
        .also { response ->
            if (response.isSuccess) {
                PotbellyAnalytics.logOrderRemoveFromFavoritesEvent(
                    favorite,
                    sharedBasketViewModel.sharedCart.value,
                    sharedBasketViewModel.restaurant.value
                )
                sharedBasketViewModel.fetchFavoriteOrders()
            }
        }
        .onOfflineRetry("MenuPagerRemoveFavorite") {
            // The retry goes through the click action rather than calling this function again
            // directly.
            launchIO { onRemoveFavoriteClickIoAction(favorite) }
        }
        .onFailure(
            eventName = "unfavorite",
            true,
        ) { }
}
