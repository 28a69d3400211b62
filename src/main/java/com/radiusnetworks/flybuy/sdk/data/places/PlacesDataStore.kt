/*
 * Serves place search through the Mapbox API: suggest fetches suggestions for a query, and
 * retrieveCoordinate fetches the position of a place id. Each method hands executeApi the
 * application context, the API request, a conversion of the response and the caller's callback.
 */
package com.radiusnetworks.flybuy.sdk.data.places

import android.content.Context
import com.radiusnetworks.flybuy.api.mapbox.MapboxApi
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.common.executeApi

internal class PlacesDataStore(
    private val applicationContext: Context,
) : PlacesRepository {

    /**
     * Types, country codes and the optional proximity point go straight to the API call unchecked;
     * results arrive as Place objects.
     */
    override fun suggest(
        query: String,
        types: List<String>,
        countryCodes: List<String>,
        proximityLatitude: Double?,
        proximityLongitude: Double?,
        callback: Function2<List<Place>?, SdkError?, Unit>,
    ) = executeApi(
        applicationContext,
        apiFunction = {
            MapboxApi.getSearchBoxSuggestion(
                query,
                types,
                countryCodes,
                proximityLatitude,
                proximityLongitude,
            )
        },
        transform = { it.toSuggestions() },
        { },
        callback = callback,
    )

    override fun retrieveCoordinate(
        placeId: String,
        callback: Function2<PlaceLocation?, SdkError?, Unit>,
    ) = executeApi(
        applicationContext,
        apiFunction = { MapboxApi.getSearchBoxRetrieve(placeId) },
        transform = { it.toCoordinate() },
        { },
        callback = callback,
    )
}
