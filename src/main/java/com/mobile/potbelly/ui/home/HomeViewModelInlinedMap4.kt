/*
 * Wraps a flow of tracked orders so that collecting it replays the upstream through a collector
 * that removes cancelled and expired orders before passing each list on.
 */
package com.mobile.potbelly.ui.home

/**
 * Flow of the tracked orders without the cancelled and expired ones.
 */
class HomeViewModelInlinedMap4(
  private val upstream: kotlinx.coroutines.flow.Flow<kotlin.collections.List<com.mobile.potbelly.compose.order.tracking.TrackOrder>>
) : kotlinx.coroutines.flow.Flow<kotlin.collections.List<com.mobile.potbelly.compose.order.tracking.TrackOrder>> {

  override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<kotlin.collections.List<com.mobile.potbelly.compose.order.tracking.TrackOrder>>) {
    upstream.collect(HomeViewModelInlinedMap4Collector(collector))
  }
}
