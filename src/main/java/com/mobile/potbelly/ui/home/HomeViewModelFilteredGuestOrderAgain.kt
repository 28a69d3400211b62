/*
 * Passes the set of tracked orders' partner identifiers to the guest order-again entry's
 * suppressChipIfTracked, so a null entry returns null.
 */
package com.mobile.potbelly.ui.home

import com.mobile.potbelly.compose.home.model.RecentOrderUIModel
import com.mobile.potbelly.compose.order.tracking.TrackOrder

internal fun filterGuestOrderAgain(
    guestOrderAgain: RecentOrderUIModel?,
    trackOrders: List<TrackOrder>,
): RecentOrderUIModel? {
    // Tracked orders with a null partner identifier are dropped from the set.
    return guestOrderAgain?.suppressChipIfTracked(
        trackOrders.mapNotNull { it.partnerIdentifier }.toSet()
    )
}
