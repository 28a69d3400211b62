package com.mobile.potbelly.ui.home

/**
 * Flow of the scheduled and in-progress orders as home UI models.
 */
class HomeViewModelInlinedMap1(
  private val upstream: kotlinx.coroutines.flow.Flow<kotlin.collections.List<app.entity.RecentOrder>>
) : kotlinx.coroutines.flow.Flow<kotlin.collections.List<com.mobile.potbelly.ui.home.HomeUIModel>> {

  override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<kotlin.collections.List<com.mobile.potbelly.ui.home.HomeUIModel>>) {
    // Each collector starts its own upstream collection; nothing is cached or shared between
    // collectors.
    upstream.collect(HomeViewModelInlinedMap1Collector(collector))
  }
}
