/*
 * Handles the first location from a flow: it stores the location on the view model, then asks for
 * the closest restaurant.
 */
package com.mobile.potbelly.ui.home

import com.mobile.potbelly.domain.model.map.MapsLatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job

internal class CurrentLocationCollector(
    private val viewModel: HomeViewModel,
    private val scope: CoroutineScope
) : FlowCollector<MapsLatLng> {
    override suspend fun emit(value: MapsLatLng) {
        viewModel.currentLocation = value
        viewModel.getClosestRestaurant(location = value)
        // Only the first location is needed, so stop collecting
        scope.coroutineContext.job.cancel()
    }
}
