/*
 * Carries observable store-detail flags and a nullable selected restaurant, with in-shop and
 * drive-thru callbacks that each take a restaurant model.
 */
package com.mobile.potbelly.compose.order.location.store

import androidx.compose.runtime.State
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel

data class StoreDetailsState(
    val isAccessibilityEnabled: State<Boolean>,
    val selectedRestaurant: State<RestaurantUIModel?>,
    val onInShopClick: (RestaurantUIModel) -> Unit,
    val onDriveThruClick: (RestaurantUIModel) -> Unit,
    val isLoading: State<Boolean>,
    val isCatering: State<Boolean>
)
