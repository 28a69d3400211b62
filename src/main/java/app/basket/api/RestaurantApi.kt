/*
 * Declares the restaurant, menu and delivery-coverage calls of the ordering API, and the interface
 * is internal to this module. Lookups take either a numeric restaurant id or a string key such as
 * a slug, external reference, store number or phone number. Every call answers with a Result. Only
 * some calls carry the sendProxyHeader switch.
 */
package app.basket.api

import app.gartatix.GartaTixRequestDto
import app.gartatix.GartaTixResponse
import restaurant.dto.BrandConfigurationDto
import restaurant.dto.CalendarsDto
import restaurant.dto.DeliveryCapabilityRequestDto
import restaurant.dto.DeliveryCapabilityResponseDto
import restaurant.dto.DisclaimersDto
import restaurant.dto.MenuCategoryWrapperDto
import restaurant.dto.RestaurantDto
import restaurant.dto.RestaurantsDto
import restaurant.dto.TimesDto

/** The restaurant and menu calls of the ordering API; [RestaurantApiClient] makes them. */
internal interface RestaurantApi {
    suspend fun getRestaurantById(id: Long, sendProxyHeader: Boolean): Result<RestaurantDto>
    /**
     * Coordinates are Floats, which hold about seven significant digits. A longitude near -87.6 is
     * stored to steps of 2^-17, about 7.6e-6 degrees, which is under a metre.
     */
    suspend fun getRestaurantsWithinRadius(lat: Float, lon: Float, distance: Float, limit: Int, dayStart: String?, dayEnd: String?, sendProxyHeader: Boolean): Result<RestaurantsDto>
    suspend fun getRestaurantBySlug(slug: String): Result<RestaurantDto>
    suspend fun getRestaurantByReference(externalReference: String): Result<RestaurantDto>
    /**
     * calendarType and dates come here in the reverse of the order nearbyEventsUrl takes (dates,
     * calendarType). Both are String?, so a swap compiles silently.
     */
    suspend fun getRestaurantsNearby(latitude: Float, longitude: Float, limit: Int, calendarType: String?, dates: String?): Result<RestaurantsDto>
    suspend fun getAvailableTimes(id: Long, calendarType: String, fulfillment: String, times: String): Result<TimesDto>
    suspend fun getDisclaimers(id: Long): Result<DisclaimersDto>
    /**
     * from and to are nullable, and calendarsUrl leaves a null or empty bound off the query.
     */
    suspend fun getCalendars(id: Long, from: String?, to: String?): Result<CalendarsDto>
    suspend fun getRestaurantsByStoreNumber(storeNumber: String): Result<RestaurantsDto>
    suspend fun getRestaurantsByPhone(phoneNumber: String): Result<RestaurantsDto>
    suspend fun getMenuCategories(id: Long, sendProxyHeader: Boolean, featuredOnly: Boolean?): Result<MenuCategoryWrapperDto>
    suspend fun checkDeliveryCoverage(id: Long, request: DeliveryCapabilityRequestDto?, sendProxyHeader: Boolean): Result<DeliveryCapabilityResponseDto>
    suspend fun postGartaTix(sendProxyHeader: Boolean, request: GartaTixRequestDto?): Result<GartaTixResponse>
    suspend fun getBrandConfiguration(): Result<BrandConfigurationDto>
}
