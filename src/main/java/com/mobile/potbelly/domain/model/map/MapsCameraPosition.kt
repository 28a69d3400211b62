/*
 * Describes a camera as a target coordinate plus a zoom that defaults to 16.
 */
package com.mobile.potbelly.domain.model.map

data class MapsCameraPosition(
    val target: MapsLatLng, val zoom: Float = 16F
)
