/*
 * Holds the restaurant's id, coordinates and address, plus catering and handoff-method values, for
 * a location map.
 */
package com.mobile.potbelly.ui.order.details

data class LocationMapInfo(
    val restaurantId: String,
    val restaurantLatitude: Double,
    val restaurantLongitude: Double,
    val restaurantAddress: String,
    val isCatering: Boolean,
    val selectedHandoffMethod: String
)
