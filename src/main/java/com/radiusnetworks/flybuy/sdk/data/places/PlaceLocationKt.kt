/*
 * Converts a retrieve response into a place location holding its latitude and longitude as
 * doubles.
 */
@file:JvmName("PlaceLocationKt")

package com.radiusnetworks.flybuy.sdk.data.places

import com.radiusnetworks.flybuy.api.mapbox.model.GetSearchBoxRetrieveResponse
import com.radiusnetworks.flybuy.api.mapbox.model.latitude
import com.radiusnetworks.flybuy.api.mapbox.model.longitude

internal fun GetSearchBoxRetrieveResponse.toCoordinate(): PlaceLocation? {
    // Both coordinates must be present; if either is null the result is null, never a partial
    // location.
    return latitude?.toDouble()?.let { latitude ->
        longitude?.toDouble()?.let { longitude ->
            PlaceLocation(
                latitude,
                longitude,
            )
        }
    }
}
