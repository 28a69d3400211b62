/*
 * Order lifecycle states covering preparation, delivery handoff, failure and expiry;
 * toOrderTrackingProgress folds them into three progress steps.
 */
package com.mobile.potbelly.compose.order.tracking

enum class TrackOrderState {
    CREATED,
    PREPARING,
    READY,
    COMPLETED,
    DELAYED,
    CANCELLED,
    DELIVERY_DISPATCHED,
    DRIVER_ASSIGNED,
    DELIVERY_FAILED,
    PICKED_UP,
    OUT_FOR_DELIVERY,
    UNDELIVERABLE,
    EXPIRED,
    UNKNOWN;
}
