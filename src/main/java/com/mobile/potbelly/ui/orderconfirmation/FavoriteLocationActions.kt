/*
 * Adds or removes a restaurant from the user's favorite locations through the view model's
 * userRepo, and writes each success into the view model's _isFavoriteLocation flag.
 * toggleFavoriteLocation runs in the caller's coroutine and picks delete or create from the flag's
 * current value. A failure is logged with a favorite or unfavorite error string. When an offline
 * retry is offered, it hands off to launchCreateFavoriteIO or launchDeleteFavoriteIO. These repeat
 * the request in a new IO coroutine and can set themselves up again under the same retry tag.
 */
package com.mobile.potbelly.ui.orderconfirmation

import com.mobile.potbelly.R
import yl.RestaurantId

object FavoriteLocationActions {
    // Launched again when an offline create has to be retried
    fun launchCreateFavoriteIO(model: OrderConfirmationViewModel) {
        model.launchIO {
            with(model) {
                val result =
                    userRepo.createFavoriteLocation(currentStore.value.id.value, false)
                result.onFailureLogged(
                    "ORDER",
                    R.string.restaurants_favorite_error_message,
                    true
                )
                    .onSuccess { _isFavoriteLocation.value = true }
                    .onOfflineRetry("OrderConfirmationFavoriteLocation") { launchCreateFavoriteIO(model) }
            }
        }
    }

    // Launched again when an offline delete has to be retried
    fun launchDeleteFavoriteIO(model: OrderConfirmationViewModel) {
        model.launchIO {
            with(model) {
                val result = userRepo.deleteFavoriteLocation(
                    currentStore.value.id.value
                )
                result.onFailureLogged(
                    "RESTAURANT_PICKER",
                    R.string.restaurants_unfavorite_error_message,
                    true
                )
                    .onSuccess { _isFavoriteLocation.value = false }
                    .onOfflineRetry("OrderConfirmationFavoriteLocation") { launchDeleteFavoriteIO(model) }
            }
        }
    }

    suspend fun toggleFavoriteLocation(viewModel: OrderConfirmationViewModel, id: RestaurantId) {
        with(viewModel) {
            if (isFavoriteLocation.value) {
                val deleted = userRepo.deleteFavoriteLocation(id.value)
                deleted.onFailureLogged(
                    "RESTAURANT_PICKER",
                    R.string.restaurants_unfavorite_error_message,
                    true
                )
                    .onSuccess { _isFavoriteLocation.value = false }
                    .onOfflineRetry("OrderConfirmationFavoriteLocation") { launchDeleteFavoriteIO(viewModel) }
                return
            }
            // Retries launched below take the id from currentStore, not from the id argument.
            val result = userRepo.createFavoriteLocation(id.value, false)
            result.onFailureLogged(
                "ORDER",
                R.string.restaurants_favorite_error_message,
                true
            )
                .onSuccess { _isFavoriteLocation.value = true }
                .onOfflineRetry("OrderConfirmationFavoriteLocation") { launchCreateFavoriteIO(viewModel) }
        }
    }
}
