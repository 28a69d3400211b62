/*
 * Bundles a Compose State holding the current order, which may be null, with a callback that
 * reports a customer state change; the callback defaults to a no-op.
 */
package com.mobile.potbelly.compose.order.tracking.progressbar

import com.mobile.potbelly.compose.order.tracking.TrackOrder
import com.mobile.potbelly.compose.order.tracking.TrackOrderCustomerState
import androidx.compose.runtime.State

data class OrderTrackingProgressBarState(
    val order: State<TrackOrder?>,
    val onStateChange: (TrackOrderCustomerState) -> Unit = {}
)
