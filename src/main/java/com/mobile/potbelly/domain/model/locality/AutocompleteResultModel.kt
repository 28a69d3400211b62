/*
 * Holds one autocomplete suggestion as two display strings and an optional coordinate that
 * defaults to null.
 */
package com.mobile.potbelly.domain.model.locality

import com.mobile.potbelly.domain.model.map.MapsLatLng

data class AutocompleteResultModel(
    val primaryText: String,
    val secondaryText: String,
    val latLong: MapsLatLng? = null
)
