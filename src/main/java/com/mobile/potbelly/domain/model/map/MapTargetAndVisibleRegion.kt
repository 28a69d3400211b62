/*
 * Pairs a target coordinate with a visible region; neither may be null.
 */
package com.mobile.potbelly.domain.model.map

data class MapTargetAndVisibleRegion(
    val target: MapsLatLng, val visibleRegion: MapsVisibleRegion
)
