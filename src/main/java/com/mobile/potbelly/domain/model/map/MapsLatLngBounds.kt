/*
 * Describes a rectangle by its southwest and northeast corners, without checking their order.
 */
package com.mobile.potbelly.domain.model.map

data class MapsLatLngBounds(val southwest: MapsLatLng, val northeast: MapsLatLng)
