/*
 * Converts each emitted list of favorites to home UI models one to one, preserving order.
 */
package com.mobile.potbelly.ui.home

/**
 * Converts each list of favorites to home UI models.
 */
class HomeViewModelInlinedMap3Collector(
  private val downstream: kotlinx.coroutines.flow.FlowCollector<kotlin.collections.List<com.mobile.potbelly.ui.home.HomeUIModel>>
) : kotlinx.coroutines.flow.FlowCollector<kotlin.collections.List<com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel>> {

  override suspend fun emit(value: kotlin.collections.List<com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel>) {
    val collection = value.map { it.toHomeUIModel() }
    // One downstream emission per upstream list, so an empty favorites list is still passed on.
    downstream.emit(collection)
  }
}
