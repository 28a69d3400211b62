/*
 * Turns address queries into LocationQuery values, using the Google Places SDK first and an
 * injected AddressSearchSource as a fallback. autocompletePredictions asks Places for US
 * predictions, which carry a placeId but no coordinates. If that Places call throws, autocomplete
 * answers instead, with coordinates and no placeId. fetchLocationFromPlace then either looks up a
 * prediction's coordinates, street, city and postal code by its placeId, or hands back a query
 * that is already located. The Places client is built lazily from the injected Context, so Koin
 * must provide a Context and an AddressSearchSource before the first Places call.
 */
package com.syladex.kmpignite.data.repository

import android.content.Context
import app.basket.api.AddressSearchSource
import app.service.api.LocationApi
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import java.io.Closeable
import kotlinx.coroutines.tasks.await
import location.LocationQuery
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class IgniteLocalityRepositoryImpl : LocationApi, KoinComponent, Closeable {

    /**
     * Koin's inject delegates resolve on first access, not at construction, so a missing
     * definition fails inside the first method that uses it.
     */
    private val igniteLocalityService by inject<AddressSearchSource>()
    private val context by inject<Context>()
    /**
     * Built on the first fetchPlace or findAutocompletePredictions call; the default synchronized
     * lazy gives concurrent first callers one shared client.
     */
    private val placesClient: PlacesClient by lazy { Places.createClient(context) }

    /**
     * Never throws: a null placeId without coordinates, an empty place in the response, or any
     * exception from the lookup each become Result.failure.
     */
    override suspend fun fetchLocationFromPlace(place: LocationQuery): Result<LocationQuery> {
        return try {
            // Only a query with a place id triggers a network lookup; one without falls through to
            // the coordinate check below.
            place.placeId?.let { placeId ->
                val fields = listOf(Place.Field.LOCATION, Place.Field.ADDRESS_COMPONENTS)
                val request = FetchPlaceRequest.builder(placeId, fields).build()
                // await suspends until the Places Task completes and rethrows its failure, which
                // the catch below turns into Result.failure.
                val response = placesClient.fetchPlace(request).await()
                response.place?.let {
                    Result.success(
                        LocationQuery(
                            placeId = placeId,
                            name = place.name,
                            street = getStreetInformationFromPlaces(it).ifEmpty { place.name },
                            formattedAddress = place.formattedAddress,
                            city = getCityInformationFromPlaces(it),
                            postalCode = getPostalCode(it),
                            latitude = it.location?.latitude,
                            longitude = it.location?.longitude
                        )
                    )
                } ?: Result.failure(Exception("Location not found"))
            // A result of the address search (no place id) already carries its location.
            } ?: place.takeIf { it.latitude != null && it.longitude != null }?.let { Result.success(it) }
                ?: Result.failure(Exception("Place ID is null"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Prefers the first "locality" component with a non-empty name, then "sublocality_level_1",
     * and returns "" when neither matches or there are no components.
     */
    private fun getCityInformationFromPlaces(it: Place): String {
        val addressComponents = it.addressComponents?.asList()
        return when {
            addressComponents?.find { component -> component.types.contains("locality") }?.name?.isNotEmpty() == true -> addressComponents.find { component -> component.types.contains("locality") }?.name.orEmpty()
            addressComponents?.find { component -> component.types.contains("sublocality_level_1") }?.name?.isNotEmpty() == true -> addressComponents.find { component -> component.types.contains("sublocality_level_1") }?.name.orEmpty()
            else -> ""
        }
    }

    /**
     * Takes the first component typed "postal_code", or "" when none exists or the place has no
     * components.
     */
    private fun getPostalCode(place: Place) = place.addressComponents?.asList()?.find {
        it.types.contains("postal_code")
    }?.name.orEmpty()

    private fun getStreetInformationFromPlaces(it: Place): String {
        val addressComponents = it.addressComponents?.asList().orEmpty()

        // A street is built only when a route component has a non-empty short name, led by the
        // street number when there is one; otherwise the result is "".
        return if (addressComponents.find { component -> component.types.contains("route") }?.shortName?.isNotEmpty() == true) {
            // Example: street_number "12" and route "Main St" give "12 Main St"; a route with no
            // number gives just "Main St".
            val streetNumber = addressComponents.find { component -> component.types.contains("street_number") }?.shortName.orEmpty()
            val route = addressComponents.find { component -> component.types.contains("route") }?.shortName.orEmpty()
            if (streetNumber.isNotEmpty()) "$streetNumber $route" else route
        } else {
            ""
        }
    }

    /**
     * Results carry a null placeId and their own coordinates, which fetchLocationFromPlace hands
     * back as the location.
     */
    suspend fun autocomplete(query: String): Result<List<LocationQuery>> = igniteLocalityService.searchAddresses(query).map {
        // Result.map converts only a success; a failure from searchAddresses is passed through
        // unchanged.
        it.addresses.map { address ->
            val primaryText = address.placeLabel ?: address.formattedAddress.orEmpty()
            val secondaryText = address.placeLabel ?: address.formattedAddress.orEmpty()

            LocationQuery(
                placeId = null,
                name = primaryText,
                street = secondaryText,
                formattedAddress = address.formattedAddress ?: address.street.orEmpty(),
                city = address.city.orEmpty(),
                postalCode = address.postalCode ?: "",
                latitude = address.latitude,
                longitude = address.longitude
            )
        }
    }

    override suspend fun autocompletePredictions(query: String, useFilter: Boolean): Result<List<LocationQuery>> {
        return try {
            // With useFilter, predictions are limited to street-level address types; both branches
            // restrict results to the US.
            val builder = if (useFilter) {
                FindAutocompletePredictionsRequest.builder()
                    .setQuery(query)
                    .setTypesFilter(
                        listOf(
                            "street_number",
                            "street_address",
                            "premise",
                        )
                    )
                    .setCountries("US")
            } else {
                FindAutocompletePredictionsRequest.builder()
                    .setQuery(query)
                    .setCountries("US")
            }
            val response = placesClient.findAutocompletePredictions(builder.build()).await()
            // A null or empty list becomes a failure, not an empty success, and it does not reach
            // the address-search fallback, which only exceptions trigger.
            if (response.autocompletePredictions.isNullOrEmpty().not()) {
                Result.success(response.autocompletePredictions.map {
                    // Predictions hold only an id and display text, so coordinates stay null until
                    // fetchLocationFromPlace resolves the placeId; passing null to the text
                    // getters returns the text without style spans.
                    LocationQuery(
                        placeId = it.placeId,
                        name = it.getPrimaryText(null).toString(),
                        street = "",
                        formattedAddress = it.getSecondaryText(null).toString(),
                        city = "",
                        postalCode = "",
                        latitude = null,
                        longitude = null
                    )
                })
            } else {
                Result.failure(Exception("No predictions found"))
            }
        } catch (e: Exception) {
            // Places can't be reached: the address search answers instead.
            autocomplete(query)
        }
    }

    private fun isPlacesClientInitialized(): Boolean = (this::placesClient as Lazy<*>).isInitialized()

    override fun close() {
        // Only probes the lazy client; any failure is ignored and nothing is released.
        try {
            isPlacesClientInitialized()
        } catch (e: Exception) {
        }
    }
}
