/*
 * The three steps a progress bar shows; toOrderTrackingProgress maps order states onto them.
 */
package com.mobile.potbelly.compose.order.tracking.progressbar

enum class OrderTrackingProgress {
    CREATED,
    PREPARING,
    READY
}
