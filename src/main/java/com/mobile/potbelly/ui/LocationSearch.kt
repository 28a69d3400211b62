package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

/**
 * Route arguments for the location search: the text to search for at first (empty for none).
 */
@Serializable
data class LocationSearch(val locationSearchTerm: String = "") : Route
