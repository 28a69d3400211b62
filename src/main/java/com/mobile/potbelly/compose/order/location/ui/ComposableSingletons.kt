/*
 * Supplies three fixed composable lambdas that each render RestaurantItem for the same preview
 * restaurant and key, differing only in the boolean flag and the restaurant's availability fields.
 */
package com.mobile.potbelly.compose.order.location.ui

import androidx.compose.runtime.Composable
import com.mobile.potbelly.compose.utils.map.getRestaurantPreview

// Sample RestaurantItem contents built from the preview restaurant with no-op callbacks.
internal object ComposableSingletons {
    /**
     * Baseline case: the unmodified preview restaurant with the flag set to false; both other
     * variants pass true.
     */
    val enabledRestaurantItemContent: @Composable () -> Unit = {
        RestaurantItem(
            getRestaurantPreview(),
            "restaurant_1",
            false,
            RestaurantItemCallbacks(onFavoriteClick = {}, onDetailsClick = {}, onSelectShopClick = {}),
        )
    }
    /**
     * Same restaurant as the enabled variant; only the boolean changes to true.
     */
    val disabledRestaurantItemContent: @Composable () -> Unit = {
        RestaurantItem(
            getRestaurantPreview(),
            "restaurant_1",
            true,
            RestaurantItemCallbacks(onFavoriteClick = {}, onDetailsClick = {}, onSelectShopClick = {}),
        )
    }
    /**
     * Copies the preview with isAvailable false and a message to exercise the unavailable case,
     * leaving the other preview fields unchanged.
     */
    val unavailableRestaurantItemContent: @Composable () -> Unit = {
        RestaurantItem(
            getRestaurantPreview().copy(
                isAvailable = false,
                unavailableMessage = "Currently unavailable to accept online orders.",
            ),
            "restaurant_1",
            true,
            RestaurantItemCallbacks(onFavoriteClick = {}, onDetailsClick = {}, onSelectShopClick = {}),
        )
    }
}
