/*
 * Wraps a flow of favorite UI models; collecting it collects the upstream and pushes each list
 * through a collector that converts it to home UI models.
 */
package com.mobile.potbelly.ui.home

/**
 * Flow of the favorites as home UI models.
 */
class HomeViewModelInlinedMap3(
  private val upstream: kotlinx.coroutines.flow.Flow<kotlin.collections.List<com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel>>
) : kotlinx.coroutines.flow.Flow<kotlin.collections.List<com.mobile.potbelly.ui.home.HomeUIModel>> {

  override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<kotlin.collections.List<com.mobile.potbelly.ui.home.HomeUIModel>>) {
    upstream.collect(HomeViewModelInlinedMap3Collector(collector))
  }
}
