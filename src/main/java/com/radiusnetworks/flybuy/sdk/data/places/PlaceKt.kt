/*
 * Maps each suggestion in the response to a Place, keeping order; a null suggestion list gives
 * null.
 */
@file:JvmName("PlaceKt")

package com.radiusnetworks.flybuy.sdk.data.places

import com.radiusnetworks.flybuy.api.mapbox.model.GetSearchBoxSuggestionsResponse

internal fun GetSearchBoxSuggestionsResponse.toSuggestions(): List<Place>? =
    suggestions?.map { Place(it) }
