/*
 * Maps each emitted recent-order list element by element to home UI models, keeping size and
 * order.
 */
package com.mobile.potbelly.ui.home

/**
 * Converts each list of recent orders to home UI models.
 */
class HomeViewModelInlinedMap2Collector(
  private val downstream: kotlinx.coroutines.flow.FlowCollector<kotlin.collections.List<com.mobile.potbelly.ui.home.HomeUIModel>>
) : kotlinx.coroutines.flow.FlowCollector<kotlin.collections.List<com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel>> {

  override suspend fun emit(value: kotlin.collections.List<com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel>) {
    val collection = value.map { it.toHomeUIModel() }
    // Every upstream emission produces exactly one downstream emission, even for an empty list.
    downstream.emit(collection)
  }
}
