/*
 * Applies suppressChipIfTracked to every order-again entry, checking against one set of the
 * tracked orders' non-null partner identifiers.
 */
package com.mobile.potbelly.ui.home

import com.mobile.potbelly.compose.home.model.RecentOrderUIModel
import com.mobile.potbelly.compose.order.tracking.TrackOrder

internal fun filterOrderAgainList(
    orderAgainList: List<RecentOrderUIModel>,
    trackOrders: List<TrackOrder>,
): List<RecentOrderUIModel> {
    // Built once, so every entry's check reuses the same set.
    val trackedIdentifiers = trackOrders.mapNotNull { it.partnerIdentifier }.toSet()
    return orderAgainList.map { line -> line.suppressChipIfTracked(trackedIdentifiers) }
}
