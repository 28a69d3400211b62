/*
 * Groups four corner coordinates with a bounds box, without checking that the corners lie inside
 * the bounds.
 */
package com.mobile.potbelly.domain.model.map

data class MapsVisibleRegion(
    val nearLeft: MapsLatLng,
    val nearRight: MapsLatLng,
    val farLeft: MapsLatLng,
    val farRight: MapsLatLng,
    val bounds: MapsLatLngBounds
)
