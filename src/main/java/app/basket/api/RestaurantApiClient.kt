/*
 * Wraps the restaurant endpoints as suspend calls that each return a Result. Every method builds
 * its address from ApiEndpoints, optionally writes the shared headers through HeaderWriter, and
 * adds query parameters with a URL-builder helper. It then sends a GET or POST on one HttpClient
 * and decodes the response body into the DTO named in its return type. The only shared state is
 * that client, taken lazily from Koin, so calls have no required order.
 */
package app.basket.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.util.NoSuchElementException
import app.network.ApiEndpoints
import app.network.ApiScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import restaurant.dto.BrandConfigurationDto
import restaurant.dto.CalendarsDto
import restaurant.dto.DeliveryCapabilityRequestDto
import restaurant.dto.DeliveryCapabilityResponseDto
import restaurant.dto.DisclaimersDto
import restaurant.dto.MenuCategoryWrapperDto
import restaurant.dto.RestaurantDto
import restaurant.dto.RestaurantsDto
import restaurant.dto.TimesDto
import app.gartatix.GartaTixRequestDto
import app.gartatix.GartaTixResponse

/**
 * API client for restaurant-related endpoints.
 */
internal class RestaurantApiClient : RestaurantApi, KoinComponent {
    /**
     * The client is resolved from Koin on the first request, not at construction, so the
     * HttpClient definition only has to exist by then. SYNCHRONIZED makes concurrent first calls
     * resolve it once.
     */
    private val client: HttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<HttpClient>() }

    override suspend fun getRestaurantById(id: Long, sendProxyHeader: Boolean): Result<RestaurantDto> {
        // Exceptions thrown while sending or decoding come back as a failed Result instead of
        // propagating. Every method here follows the same pattern.
        return runCatching {
            // The numeric id is written straight into the path and resolved under the ORDERING
            // scope.
            client.get(urlString = ApiEndpoints.buildUrl("restaurants/$id", ApiScope.ORDERING)) {
                // Only methods that take sendProxyHeader write the common headers. The slug,
                // reference, phone, calendar and brand lookups never write them.
                headers { HeaderWriter.writeHeaders(this, sendProxyHeader) }
                contentType(ContentType.Application.Json)
            }.body()
        }
    }

    override suspend fun getRestaurantsWithinRadius(
        lat: Float,
        lon: Float,
        distance: Float,
        limit: Int,
        dayStart: String?,
        dayEnd: String?,
        sendProxyHeader: Boolean
    ): Result<RestaurantsDto> {
        return runCatching {
            client.get(
                urlString = ApiEndpoints.nearbyRestaurantsUrl
            ) {
                headers { HeaderWriter.writeHeaders(this, sendProxyHeader) }
                // The url block runs on the builder already parsed from nearbyRestaurantsUrl, so
                // radiusEventsUrl adds lat, lon, distance, limit and the nullable day bounds to
                // that base.
                url { radiusEventsUrl(lat, lon, distance, limit, dayStart, dayEnd) }
            }.body()
        }
    }

    override suspend fun getRestaurantBySlug(slug: String): Result<RestaurantDto> {
        return runCatching {
            client.get(urlString = ApiEndpoints.buildUrl("restaurants/byslug/$slug", ApiScope.ORDERING)).body()
        }
    }

    override suspend fun getRestaurantByReference(externalReference: String): Result<RestaurantDto> {
        return runCatching {
            // The byref endpoint answers with the restaurants of that reference, and only the first
            // match is kept. An empty list becomes a NoSuchElementException, which runCatching
            // returns as a failed Result rather than a null restaurant.
            client.get(urlString = ApiEndpoints.buildUrl("restaurants/byref/$externalReference", ApiScope.ORDERING)).body<RestaurantsDto>()
                .restaurants.firstOrNull()
                ?: throw NoSuchElementException("No restaurant found with external reference: $externalReference")
        }
    }

    override suspend fun getRestaurantsNearby(
        latitude: Float,
        longitude: Float,
        limit: Int,
        calendarType: String?,
        dates: String?
    ): Result<RestaurantsDto> {
        return runCatching {
            // This method takes no sendProxyHeader, so it never writes the common headers. Its
            // location, limit, dates and calendar type go only into the query built by
            // nearbyEventsUrl.
            client.get(urlString = ApiEndpoints.deliveringToUrl) {
                url {
                    nearbyEventsUrl(
                        latitude,
                        longitude,
                        limit,
                        dates = dates,
                        calendarType = calendarType
                    )
                }
            }.body()
        }
    }

    /**
     * All three filters are non-null strings here and are handed to availableTimesUrl by name.
     * This keeps them from being swapped despite sharing a type.
     */
    override suspend fun getAvailableTimes(id: Long, calendarType: String, fulfillment: String, times: String): Result<TimesDto> {
        return runCatching {
            client.get(urlString = ApiEndpoints.buildUrl("restaurants/$id/availabletimes", ApiScope.ORDERING)) {
                url {
                    availableTimesUrl(
                        calendarType = calendarType,
                        fulfillment = fulfillment,
                        times = times
                    )
                }
            }.body()
        }
    }

    override suspend fun getDisclaimers(id: Long): Result<DisclaimersDto> {
        return runCatching {
            client.get(urlString = ApiEndpoints.buildUrl("restaurants/$id/disclaimers", ApiScope.ORDERING)).body()
        }
    }

    /**
     * The from and to bounds are nullable, and calendarsUrl receives them exactly as given.
     */
    override suspend fun getCalendars(id: Long, from: String?, to: String?): Result<CalendarsDto> {
        return runCatching {
            client.get(urlString = ApiEndpoints.buildUrl("restaurants/$id/calendars", ApiScope.ORDERING)) {
                url { calendarsUrl(from, to) }
            }.body()
        }
    }

    override suspend fun getRestaurantsByStoreNumber(storeNumber: String): Result<RestaurantsDto> {
        return runCatching {
            // Calls the same byref path as getRestaurantByReference but returns the whole
            // RestaurantsDto. An empty list is therefore a successful Result here rather than a
            // failure.
            client.get(urlString = ApiEndpoints.buildUrl("restaurants/byref/$storeNumber", ApiScope.ORDERING)).body()
        }
    }

    override suspend fun getRestaurantsByPhone(phoneNumber: String): Result<RestaurantsDto> {
        return runCatching {
            // The phone number becomes a path segment of the bytelephone endpoint exactly as
            // passed in.
            client.get(urlString = ApiEndpoints.buildUrl("restaurants/bytelephone/$phoneNumber", ApiScope.ORDERING)).body()
        }
    }

    override suspend fun getMenuCategories(id: Long, sendProxyHeader: Boolean, featuredOnly: Boolean?): Result<MenuCategoryWrapperDto> {
        return runCatching {
            // Unlike the other calls, this one carries a query parameter inside the path string
            // and uses the ORDERING_V1_1 scope. featuredOnlyUrl then adds the featured filter on
            // top, with the nullable flag passed through unchanged.
            client.get(urlString = ApiEndpoints.buildUrl("restaurants/$id/menu?content=mobile", ApiScope.ORDERING_V1_1)) {
                headers { HeaderWriter.writeHeaders(this, sendProxyHeader) }
                url { featuredOnlyUrl(featuredOnly) }
            }.body()
        }
    }

    override suspend fun checkDeliveryCoverage(
        id: Long,
        request: DeliveryCapabilityRequestDto?,
        sendProxyHeader: Boolean
    ): Result<DeliveryCapabilityResponseDto> {
        // Sends request as the POST body with a JSON content type. The reply is decoded into
        // DeliveryCapabilityResponseDto, and the restaurant id selects the path.
        return runCatching {
            client.post(urlString = ApiEndpoints.buildUrl("restaurants/$id/checkdeliverycoverage", ApiScope.ORDERING)) {
                contentType(ContentType.Application.Json)
                headers { HeaderWriter.writeHeaders(this, sendProxyHeader) }
                setBody(request)
            }.body()
        }
    }

    override suspend fun postGartaTix(sendProxyHeader: Boolean, request: GartaTixRequestDto?): Result<GartaTixResponse> {
        // Built the same way as checkDeliveryCoverage, a JSON POST with optional common headers,
        // but sent to a fixed path that carries no restaurant id.
        return runCatching {
            client.post(urlString = ApiEndpoints.buildUrl("dynamic-yield", ApiScope.ORDERING)) {
                contentType(ContentType.Application.Json)
                headers { HeaderWriter.writeHeaders(this, sendProxyHeader) }
                setBody(request)
            }.body()
        }
    }

    override suspend fun getBrandConfiguration(): Result<BrandConfigurationDto> {
        return runCatching {
            // brandUrl is used as a complete address, with no scope, headers or query parameters
            // added.
            client.get(urlString = ApiEndpoints.brandUrl).body()
        }
    }
}
