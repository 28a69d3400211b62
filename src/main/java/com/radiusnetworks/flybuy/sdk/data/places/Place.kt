/*
 * Holds one place search result and can be built from a Mapbox suggestion.
 */
package com.radiusnetworks.flybuy.sdk.data.places

import com.radiusnetworks.flybuy.api.mapbox.model.Suggestion

/**
 * Represents a place returned from a call to [PlacesRepository.suggest]
 */
data class Place(
    val name: String,
    val id: String,
    val placeFormatted: String,
    val address: String?,
    val distance: Double?,
) {
    /**
     * Fields are copied one to one, except that address is taken from the suggestion's full
     * address; a null address or distance stays null.
     */
    constructor(suggestion: Suggestion) : this(
        name = suggestion.name,
        id = suggestion.id,
        placeFormatted = suggestion.placeFormatted,
        address = suggestion.fullAddress,
        distance = suggestion.distance,
    )
}
