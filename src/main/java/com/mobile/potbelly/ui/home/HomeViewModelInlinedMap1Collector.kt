/*
 * Turns each upstream list of orders into home UI models, keeping only scheduled and in-progress
 * orders, and hands the result downstream.
 */
package com.mobile.potbelly.ui.home

/**
 * Keeps the scheduled and in-progress orders and converts them to home UI models.
 */
class HomeViewModelInlinedMap1Collector(
  private val downstream: kotlinx.coroutines.flow.FlowCollector<kotlin.collections.List<com.mobile.potbelly.ui.home.HomeUIModel>>
) : kotlinx.coroutines.flow.FlowCollector<kotlin.collections.List<app.entity.RecentOrder>> {

  override suspend fun emit(value: kotlin.collections.List<app.entity.RecentOrder>) {
    val collection = value.filter {
        // Order is kept: SCHEDULED, another status, IN_PROGRESS yields two models; if none match,
        // an empty list still goes downstream.
        com.mobile.potbelly.compose.orderconfirmation.OrderStatus.fromValue(it.status).let { status -> status == com.mobile.potbelly.compose.orderconfirmation.OrderStatus.SCHEDULED || status == com.mobile.potbelly.compose.orderconfirmation.OrderStatus.IN_PROGRESS }
    }.map { it.toHomeUIModel() }
    downstream.emit(collection)
  }
}
