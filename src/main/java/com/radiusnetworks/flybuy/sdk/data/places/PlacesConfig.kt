package com.radiusnetworks.flybuy.sdk.data.places

/**
 * A config class for places search capabilities.
 *
 * @property mapboxAccessToken a Mapbox access token used for places search
 * @property suggestionRequestDelayMillis the minimum amount of time between two calls to
 *  [PlacesRepository.suggest]
 */
data class PlacesConfig(
    val mapboxAccessToken: String,
    val suggestionRequestDelayMillis: Long,
)
