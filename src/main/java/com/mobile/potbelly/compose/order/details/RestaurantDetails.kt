package com.mobile.potbelly.compose.order.details

import androidx.compose.runtime.State

/**
 * All fields share one type, so swapped positional arguments still compile.
 */
data class RestaurantDetails(
    val restaurantId: w2_2,
    val restaurantSupportsDriveThru: w2_2,
    val restaurantSupportsPickup: w2_2,
    val restaurantSupportsDispatch: w2_2,
    val restaurantSupportsCatering: w2_2,
    val restaurantName: w2_2,
    val restaurantAddress: w2_2,
    val restaurantCalendar: w2_2,
    val restaurantUtc: w2_2
)
