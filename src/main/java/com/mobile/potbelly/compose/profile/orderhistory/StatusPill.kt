/*
 * Maps an order status string to a pill carrying its background color and label string resource,
 * matched exactly against the status constants.
 */
package com.mobile.potbelly.compose.profile.orderhistory

import androidx.compose.ui.graphics.Color
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.blue
import com.mobile.potbelly.compose.resources.errorRed
import com.mobile.potbelly.compose.resources.successGreen

enum class StatusPill(val backgroundColor: Color, val textId: Int) {
    /**
     * InProgress and Completed share one color, differing only in label.
     */
    InProgress(successGreen, R.string.in_progress),
    Scheduled(blue, R.string.profile_order_history_status_scheduled),
    Completed(successGreen, R.string.profile_order_history_status_completed),
    Cancelled(errorRed, R.string.profile_order_history_status_cancelled);

    companion object {
        fun fromValue(value: String): StatusPill {
            return when (value) {
                ORDER_STATUS_IN_PROGRESS -> InProgress
                ORDER_STATUS_SCHEDULED -> Scheduled
                ORDER_STATUS_COMPLETED -> Completed
                ORDER_STATUS_CANCELLED -> Cancelled
                else -> {
                    // Unknown, differently cased or empty strings land here, so "completed" shows
                    // the in-progress pill.
                    InProgress
                }
            }
        }
    }
}
