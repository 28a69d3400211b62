/*
 * Holds one point as latitude and longitude doubles, and does not check their ranges.
 */
package com.mobile.potbelly.domain.model.map

data class MapsLatLng(val latitude: Double, val longitude: Double)
