/*
 * The steps a customer goes through for an order, from CREATED to COMPLETED, plus UNKNOWN.
 */
package com.mobile.potbelly.compose.order.tracking

enum class TrackOrderCustomerState {
    CREATED,
    EN_ROUTE,
    NEARBY,
    ARRIVED,
    WAITING,
    DEPARTED,
    COMPLETED,
    UNKNOWN;
}
