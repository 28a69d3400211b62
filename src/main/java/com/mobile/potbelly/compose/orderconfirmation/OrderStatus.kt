/*
 * Maps status labels to order states.
 */
package com.mobile.potbelly.compose.orderconfirmation

enum class OrderStatus(val value: String) {
    COMPLETED("Completed"),
    CANCELED("Canceled"),
    TRANSMITTING("Transmitting"),
    SCHEDULED("Scheduled"),
    PENDING_MANUAL_FIRE("Pending Manual Fire"),
    IN_PROGRESS("In Progress");

    companion object {
        fun fromValue(value: String): OrderStatus {
            // Matching ignores case, and any unmatched label falls back to COMPLETED, e.g.
            // "scheduled" gives SCHEDULED but "Done" gives COMPLETED.
            return entries.firstOrNull { it.value.lowercase() == value.lowercase() } ?: COMPLETED
        }
    }
}
