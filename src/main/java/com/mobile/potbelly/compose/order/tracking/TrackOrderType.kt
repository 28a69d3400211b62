package com.mobile.potbelly.compose.order.tracking

/**
 * Enum representing the possible types of track orders.
 */
enum class TrackOrderType {
    PICKUP,
    CURBSIDE,
    DELIVERY,
    UNKNOWN
}
