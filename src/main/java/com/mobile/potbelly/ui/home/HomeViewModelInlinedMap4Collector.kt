/*
 * Filters each emitted list of tracked orders, passing on the rest in their original order.
 */
package com.mobile.potbelly.ui.home

/**
 * Drops the cancelled and expired orders from each emitted list.
 */
class HomeViewModelInlinedMap4Collector(
  private val downstream: kotlinx.coroutines.flow.FlowCollector<kotlin.collections.List<com.mobile.potbelly.compose.order.tracking.TrackOrder>>
) : kotlinx.coroutines.flow.FlowCollector<kotlin.collections.List<com.mobile.potbelly.compose.order.tracking.TrackOrder>> {

  override suspend fun emit(value: kotlin.collections.List<com.mobile.potbelly.compose.order.tracking.TrackOrder>) {
    // Only CANCELLED and EXPIRED are dropped: three orders with one EXPIRED leave two, and an
    // all-cancelled list is still emitted, empty.
    val collection = value.filter { it.state !in listOf(
        com.mobile.potbelly.compose.order.tracking.TrackOrderState.CANCELLED,
        com.mobile.potbelly.compose.order.tracking.TrackOrderState.EXPIRED
    ) }
    downstream.emit(collection)
  }
}
