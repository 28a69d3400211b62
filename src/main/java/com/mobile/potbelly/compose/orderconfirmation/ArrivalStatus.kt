/*
 * Enumerates order arrival statuses, each carrying a readable string value.
 */
package com.mobile.potbelly.compose.orderconfirmation

enum class ArrivalStatus(val value: String) {
    ORDER_PLACED("Order Placed"),
    ARRIVED("Arrived"),
    PICKED_UP("Picked Up"),
    IN_PROGRESS("In Progress")
}
