/*
 * Wraps a flow of recent-order UI models so each collection runs the upstream flow through a
 * collector that maps every list to home UI models.
 */
package com.mobile.potbelly.ui.home

/**
 * Flow of the recent orders as home UI models.
 */
class HomeViewModelInlinedMap2(
  private val upstream: kotlinx.coroutines.flow.Flow<kotlin.collections.List<com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel>>
) : kotlinx.coroutines.flow.Flow<kotlin.collections.List<com.mobile.potbelly.ui.home.HomeUIModel>> {

  override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<kotlin.collections.List<com.mobile.potbelly.ui.home.HomeUIModel>>) {
    upstream.collect(HomeViewModelInlinedMap2Collector(collector))
  }
}
