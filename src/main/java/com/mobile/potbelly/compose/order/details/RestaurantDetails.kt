package com.mobile.potbelly.compose.order.details

import androidx.compose.runtime.State
import app.catalog.Calendar
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * The chosen restaurant as the order details screen reads it: its id (none until one is chosen),
 * the handoffs it supports, its name and address, its calendar and its UTC offset.
 */
data class RestaurantDetails(
    val restaurantId: State<RestaurantId?>,
    val restaurantSupportsDriveThru: State<Boolean>,
    val restaurantSupportsPickup: State<Boolean>,
    val restaurantSupportsDispatch: State<Boolean>,
    val restaurantSupportsCatering: State<Boolean>,
    val restaurantName: State<String>,
    val restaurantAddress: State<String>,
    val restaurantCalendar: State<List<Calendar>>,
    val restaurantUtc: State<Float>
)
