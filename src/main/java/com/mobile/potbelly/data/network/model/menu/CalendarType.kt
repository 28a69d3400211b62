package com.mobile.potbelly.data.network.model.menu

/**
 * The kind of a restaurant calendar and of an order's hand-off: the older version's calendar "type"
 * (MenuTypeAdapter reads and writes the wire names).
 */
enum class CalendarType {
    BUSINESS,
    CURBSIDE,
    DELIVERY,
    DRIVE_THRU,
    IN_SHOP
}
