package com.mobile.potbelly.compose.order.tracking.progressbar

import com.mobile.potbelly.compose.order.tracking.TrackOrderCustomerState
import s1.w2_2

/**
 * onStateChange defaults to a no-op, so omitting it drops updates.
 */
data class OrderTrackingProgressBarState(
    val order: w2_2,
    val onStateChange: (TrackOrderCustomerState) -> Unit = {}
)
