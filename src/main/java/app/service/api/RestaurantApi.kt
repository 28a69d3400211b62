package app.service.api

import app.catalog.MenuCategoryWrapper
import app.catalog.Restaurant
import app.gartatix.GartaTixResponse
import location.LocationQuery

/**
 * Suspending restaurant lookups, as RestaurantApi.java declares them in their compiled form (the
 * ULong ids there are raw longs). Restaurant ids are ULong here, not RestaurantId.
 */
interface RestaurantApi {
    suspend fun clearCaches()

    suspend fun gartaTixSuggestions(
        dyUserId: String?,
        dySessionId: String?,
        restaurantId: ULong?,
        isCateringMenu: Boolean,
        isLoggedIn: Boolean,
        inAppLocation: String,
    ): Result<GartaTixResponse>

    suspend fun findSuitableDeliveryRestaurant(
        location: LocationQuery,
        isCatering: Boolean,
        timeWanted: String?,
        calendarStart: String?,
        calendarEnd: String?,
    ): Result<Restaurant>

    suspend fun menu(restaurantId: ULong, isCateringMenu: Boolean, includeDisabled: Boolean?): Result<MenuCategoryWrapper>

    suspend fun restaurantByRestaurantId(restaurantId: ULong, isCatering: Boolean): Result<Restaurant>

    /**
     * The limit is always 10 and both calendar strings are null unless given; the radius defaults
     * to 30.0 and the catering flag to false.
     */
    suspend fun restaurantsNearby(
        lat: Float,
        long: Float,
        radius: Float = 30.0f,
        limit: UInt = 10u,
        calendarStart: String? = null,
        calendarEnd: String? = null,
        isCatering: Boolean = false,
    ): Result<List<Restaurant>>

    suspend fun searchRestaurantByExternalReference(externalReference: String): Result<Restaurant>
}
