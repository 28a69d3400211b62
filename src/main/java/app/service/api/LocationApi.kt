package app.service.api

import location.LocationQuery

/**
 * autocompletePredictions takes raw text, while fetchLocationFromPlace takes a structured
 * LocationQuery.
 */
interface LocationApi {
    suspend fun autocompletePredictions(query: String, useFilter: Boolean): Result<List<LocationQuery>>

    suspend fun fetchLocationFromPlace(place: LocationQuery): Result<LocationQuery>
}
