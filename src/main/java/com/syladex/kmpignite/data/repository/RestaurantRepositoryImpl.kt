/*
 * Maps the restaurant service's DTO results into catalog models, and adds caching and
 * delivery-restaurant selection on top. Restaurant-by-id lookups, menus and radius searches go
 * through per-key ExpiringCache instances, which clearCaches empties together; the other lookups
 * call the service every time. findSuitableDeliveryRestaurant is the main flow: it searches nearby
 * restaurants, filters and orders them by schedule, works out each one's order time with
 * getTimeWanted, then calls deliveryCapability at most twice per restaurant, with different street
 * text, until one can deliver. Suggestion requests go through a mutex that rejects overlapping
 * calls instead of queuing them.
 */
package com.syladex.kmpignite.data.repository

import app.cache.ExpiringCache
import app.catalog.BrandConfiguration
import app.catalog.Calendar
import app.catalog.CalendarType
import app.catalog.DeliveryCapability
import app.catalog.DeliveryCapabilityRequest
import app.catalog.DeliveryMode
import app.catalog.Disclaimer
import app.catalog.Disclaimers
import app.catalog.LoginProvider
import app.catalog.Menu
import app.catalog.MenuCategoryWrapper
import app.catalog.PushNotification
import app.catalog.Restaurant
import app.catalog.Time
import app.catalog.TimeMode
import app.service.api.RestaurantApi
import restaurant.dto.DeliveryCapabilityRequestDto
import app.gartatix.DynamicYieldPage
import app.gartatix.GartaTixRequestDto
import app.gartatix.GartaTixResponse
import location.LocationQuery
import app.checkout2.HandoffMode
import app.time.DateTimeUtils
import app.billing.OrderTimePreference
import app.basket.api.RestaurantApi as RestaurantClient
import kotlinx.coroutines.sync.Mutex
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.time.Duration.Companion.minutes

/**
 * Exception messages for the two failures of findSuitableDeliveryRestaurant: the first when no
 * candidate survived filtering, the second when candidates existed but none confirmed delivery.
 */
val NO_SUITABLE_RESTAURANT_FOUND_ALERT = "No suitable delivery restaurant found"
val NO_DELIVERY_SERVICES_AVAILABLE_TOAST = "No delivery services are available at this time"

class RestaurantRepositoryImpl : RestaurantApi, KoinComponent {

    private val restaurantService: RestaurantClient by inject()
    private val restaurantCache: ExpiringCache<Any> by inject()
    private val categoryCache: ExpiringCache<Any> by inject()
    /**
     * Suggestion and nearby-search entries expire after one minute, so repeated radius searches
     * within that window reuse the last result.
     */
    private val gartaTixCache = ExpiringCache<Any>(1.minutes)
    private val nearbyCache = ExpiringCache<List<Restaurant>>(1.minutes)
    /**
     * Used only with tryLock, so a second concurrent suggestion request fails at once instead of
     * suspending.
     */
    private val gartaTixMutex = Mutex()

    /**
     * Handoff mode is always DISPATCH, because this request checks delivery coverage. A null time
     * mode is sent as an empty string.
     */
    private fun buildDeliveryCapabilityRequest(request: DeliveryCapabilityRequest) = DeliveryCapabilityRequestDto(
        handoffMode = HandoffMode.DISPATCH.value,
        timeWantedMode = request.timeWantedMode?.value.orEmpty(),
        timeWantedUtc = request.timeWantedUtc,
        street = request.street,
        city = request.city,
        zipCode = request.zipCode
    )

    /**
     * Chooses the order-time mode and UTC time string for one restaurant. A requested time always
     * gives ADVANCE. Otherwise ASAP is used if the restaurant is open now, or else the start of
     * its next open range. If no range is found it falls back to ASAP with no time.
     */
    private fun getTimeWanted(restaurant: Restaurant, formatter: DateTimeFormatter, timeWanted: LocalDateTime?): Pair<OrderTimePreference, String?> {
        val offset = restaurant.utcOffset
        // The delivery schedule is preferred, and the business-hours schedule is used when the
        // restaurant has no delivery calendar.
        val fulfillmentCalendar = restaurant.findScheduleByMode(CalendarType.DELIVERY) ?: restaurant.findScheduleByMode(CalendarType.BUSINESS)
        val isOpenAt = restaurant.isOpenAt(fulfillmentCalendar, timeWanted)
        return when {
            // Local time is shifted to UTC by subtracting the offset. With offset -5, a wanted
            // 18:00 becomes 23:00 and is formatted as "yyyyMMdd 23:00". toLong drops any
            // fractional hour, so an offset of 5.5 shifts by 5 hours.
            timeWanted != null -> Pair(
                OrderTimePreference.ADVANCE,
                timeWanted.plusHours(-offset.toLong()).format(formatter)
            )
            isOpenAt -> Pair(OrderTimePreference.ASAP, null)
            else -> {
                // The current instant is moved to the restaurant's own offset (-5 gives -18000
                // seconds) and stripped to a LocalDateTime, so the next range is searched from the
                // restaurant's wall-clock time.
                fulfillmentCalendar?.findNextRange(date = LocalDateTime.from(ZonedDateTime.now().toOffsetDateTime().withOffsetSameInstant(ZoneOffset.ofTotalSeconds(Math.round(offset * 3600)))))?.let {
                    Pair(
                        OrderTimePreference.ADVANCE,
                        DateTimeUtils.parseDateTime(it.start).plusHours(-offset.toLong()).format(formatter)
                    )
                } ?: Pair(OrderTimePreference.ASAP, null)
            }
        }
    }

    /**
     * The BrandConfiguration arguments are positional, with inline comments naming each one, so
     * their order must match the constructor.
     */
    suspend fun brandConfiguration(): Result<BrandConfiguration> {
        return restaurantService.getBrandConfiguration().map { dto ->
            BrandConfiguration(
                /* advanceOrderDays = */ dto.advanceOrderDays,
                /* deliveryInstructionsMaxLength = */ dto.deliveryInstructionsMaxLength,
                /* deliveryModes = */ ArrayList(dto.deliveryModes.map { deliveryModeDto ->
                    DeliveryMode(
                        isDefault = deliveryModeDto.isDefault,
                        label = deliveryModeDto.label,
                        timeModes = deliveryModeDto.timeModes,
                        type = HandoffMode.values().firstOrNull { mode -> mode.value == deliveryModeDto.type }
                    )
                }),
                /* loginProviders = */ ArrayList(dto.loginProviders.map { loginDto ->
                    LoginProvider(
                        name = loginDto.name,
                        provider = loginDto.provider,
                        type = loginDto.type
                    )
                }),
                /* notifications = */ dto.pushNotifications.let { pushNotificationsDto ->
                    PushNotification(
                        androidSenderId = pushNotificationsDto.androidSenderId,
                        platforms = pushNotificationsDto.platforms
                    )
                },
                /* timeModes = */ ArrayList(dto.timeModes.map { timeModeDto ->
                    TimeMode(
                        type = timeModeDto.type?.let { type -> OrderTimePreference.values().firstOrNull { mode -> mode.value == type } },
                        label = timeModeDto.label
                    )
                })
            )
        }
    }

    override suspend fun clearCaches() {
        restaurantCache.clear()
        categoryCache.clear()
        gartaTixCache.clear()
        nearbyCache.clear()
    }

    /**
     * restaurantId.toLong() wraps values above Long.MAX_VALUE to negative numbers. Only canDeliver
     * and message are kept from the response.
     */
    suspend fun deliveryCapability(restaurantId: ULong, deliveryCapabilityRequest: DeliveryCapabilityRequest, isCatering: Boolean): Result<DeliveryCapability> {
        return restaurantService.checkDeliveryCoverage(restaurantId.toLong(), buildDeliveryCapabilityRequest(deliveryCapabilityRequest), isCatering).map { response ->
            DeliveryCapability(
                canDeliver = response.canDeliver,
                message = response.message
            )
        }
    }

    override suspend fun gartaTixSuggestions(dyUserId: String?, dySessionId: String?, restaurantId: ULong?, isCateringMenu: Boolean, isLoggedIn: Boolean, inAppLocation: String): Result<GartaTixResponse> {
        // tryLock does not suspend. An overlapping call returns a failure, and returns before the
        // try block, so it never reaches the unlock in finally.
        if (!gartaTixMutex.tryLock()) {
            return Result.failure(Exception("Dynamic Yields request already in progress"))
        }
        try {
            // The page is the caller's in-app location.
            val pageToUse = DynamicYieldPage(inAppLocation = inAppLocation)
            // Null user and session ids are sent as empty strings. userTime is the device's local
            // time in ISO format with no zone, and deviceType is the fixed value 1.
            return restaurantService.postGartaTix(
                isCateringMenu,
                GartaTixRequestDto(
                    dynamicYieldUserId = dyUserId.orEmpty(),
                    dynamicYieldSessionId = dySessionId.orEmpty(),
                    restaurantId = restaurantId,
                    userTime = LocalDateTime.now().format(DateTimeFormatter.ISO_DATE_TIME),
                    deviceType = 1,
                    dynamicYieldPage = pageToUse
                )
            )
        } finally {
            // Runs on both success and exception, so a failed request cannot leave later requests
            // permanently rejected.
            gartaTixMutex.unlock()
        }
    }

    /**
     * Returns the first restaurant whose coverage check says it can deliver to the location.
     * Candidates come from one nearby search with a radius of 30 and a limit of 10, so the
     * coverage endpoint is called at most 20 times, one after another.
     */
    override suspend fun findSuitableDeliveryRestaurant(location: LocationQuery, isCatering: Boolean, timeWanted: String?, calendarStart: String?, calendarEnd: String?): Result<Restaurant> {
        val timeWantedFormat = "yyyyMMdd HH:mm"
        val formatter = DateTimeFormatter.ofPattern(timeWantedFormat)
        // The incoming time uses a 12-hour clock with an AM/PM marker. Text that does not match
        // throws DateTimeParseException out of this function instead of returning a failure
        // Result.
        val timeWantedLocalDateTime = timeWanted?.let { LocalDateTime.parse(timeWanted, DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm a")) }
        val deliveryRestaurants = mutableListOf<Restaurant>()

        // A missing latitude or longitude becomes 0.0. A failed search leaves deliveryRestaurants
        // empty, which leads to the "no suitable restaurant" failure.
        restaurantsNearby(
            (location.latitude ?: 0.0).toFloat(),
            (location.longitude ?: 0.0).toFloat(),
            30f,
            10u,
            calendarStart,
            calendarEnd,
            isCatering
        ).onSuccess { list ->
            list.filter { it.supportsDispatch && it.supportsOnlineOrdering }.forEach { restaurant ->
                val fulfillmentCalendar = restaurant.findScheduleByMode(CalendarType.DELIVERY) ?: restaurant.findScheduleByMode(CalendarType.BUSINESS)

                // Catering kitchens that are open go to the front of the list
                when {
                    // Inserting at index 0 puts open catering kitchens first, but it reverses
                    // their order among themselves: the last one found is tried first.
                    isCatering && restaurant.hasCateringKitchen && restaurant.isOpenAt(fulfillmentCalendar, timeWantedLocalDateTime) -> {
                        deliveryRestaurants.add(0, restaurant)
                    }
                    // With no wanted time, every remaining restaurant is kept, whether or not it
                    // is open. With a wanted time, restaurants closed at that time are dropped.
                    restaurant.isOpenAt(fulfillmentCalendar, timeWantedLocalDateTime) || timeWantedLocalDateTime == null -> {
                        deliveryRestaurants.add(restaurant)
                    }
                }
            }
        }

        deliveryRestaurants.forEach { entity ->
            val (type, deliveryTime) = getTimeWanted(entity, formatter, timeWantedLocalDateTime)
            deliveryCapability(
                restaurantId = entity.id.ulongValue(),
                deliveryCapabilityRequest = DeliveryCapabilityRequest(
                    timeWantedMode = type,
                    timeWantedUtc = deliveryTime,
                    street = location.street.ifEmpty { entity.streetAddress },
                    city = location.city.ifEmpty { entity.city },
                    zipCode = location.postalCode.ifEmpty { entity.zip }
                ),
                isCatering = isCatering
            ).onSuccess { capability ->
                if (capability.canDeliver) {
                    // This return is non-local: it leaves findSuitableDeliveryRestaurant from
                    // inside the inline onSuccess lambda, so no later candidate is checked. A
                    // failed coverage call skips to the next restaurant.
                    return Result.success(entity)
                }
                // Retry with the location's other street address
                deliveryCapability(
                    restaurantId = entity.id.ulongValue(),
                    deliveryCapabilityRequest = DeliveryCapabilityRequest(
                        timeWantedMode = type,
                        timeWantedUtc = deliveryTime,
                        street = location.formattedAddress.ifEmpty { entity.streetAddress },
                        city = location.city.ifEmpty { entity.city },
                        zipCode = location.postalCode.ifEmpty { entity.zip }
                    ),
                    isCatering = isCatering
                ).onSuccess {
                    // The second attempt differs only in using formattedAddress as the street
                    // text.
                    if (it.canDeliver) {
                        return Result.success(entity)
                    }
                }
            }
        }

        // Getting here means every candidate, if there were any, failed or could not deliver.
        return when {
            deliveryRestaurants.isEmpty() -> Result.failure(Exception(NO_SUITABLE_RESTAURANT_FOUND_ALERT))
            else -> Result.failure(Exception(NO_DELIVERY_SERVICES_AVAILABLE_TOAST))
        }
    }

    override suspend fun menu(restaurantId: ULong, isCateringMenu: Boolean, includeDisabled: Boolean?): Result<MenuCategoryWrapper> {

        // Every argument is part of the key, so a null includeDisabled is stored separately as the
        // text "null".
        val key = "menu/$restaurantId/$isCateringMenu/$includeDisabled"
        return categoryCache.getOrLoad(key, false) {
            // A missing imagePath becomes "", and missing categories become an empty list, with
            // null entries dropped. singleUseCategories stays null when absent.
            restaurantService.getMenuCategories(restaurantId.toLong(), isCateringMenu, includeDisabled).map { dto ->
                MenuCategoryWrapper(
                    menu = dto.menu?.let { category ->
                        Menu(
                            imagePath = category.imagePath ?: "",
                            categories = category.categories?.mapNotNull { it?.convertToEntity() } ?: listOf(),
                            singleUseCategories = category.singleUseCategories?.mapNotNull { it?.convertToEntity() }
                        )
                    }
                )
            }
        }
    }

    suspend fun restaurantAvailableTimes(restaurantId: ULong, basketId: String?, startTime: String?, endTime: String?): Result<List<Time>> {
        // Null basket id, start and end are sent as empty strings. Each returned time string is
        // wrapped in Time unchanged.
        return restaurantService.getAvailableTimes(restaurantId.toLong(), basketId.orEmpty(), startTime.orEmpty(), endTime.orEmpty()).map { timesDto ->
            timesDto.times.map { Time(it.time) }
        }
    }

    override suspend fun restaurantByRestaurantId(restaurantId: ULong, isCatering: Boolean): Result<Restaurant> {
        // Catering and non-catering versions of the same restaurant are cached under separate
        // keys.
        val key = "restaurant/$restaurantId/$isCatering"
        return restaurantCache.getOrLoad(key, false) {
            restaurantService.getRestaurantById(restaurantId.toLong(), isCatering).map { it.convertToEntity() }
        }
    }

    suspend fun restaurantBySlug(slug: String): Result<Restaurant> {
        return restaurantService.getRestaurantBySlug(slug).map { it.convertToEntity() }
    }

    suspend fun restaurantByStoreNumber(storeNumber: String): Result<List<Restaurant>> {
        return restaurantService.getRestaurantsByStoreNumber(storeNumber).map { restaurantList ->
            restaurantList.restaurants.map { it.convertToEntity() }
        }
    }

    /**
     * Missing image paths, codes and names become "", while disclaimer text and images keep their
     * nullability.
     */
    suspend fun restaurantDisclaimers(restaurantId: ULong): Result<Disclaimers> {
        return restaurantService.getDisclaimers(restaurantId.toLong()).map { disclaimersDto ->
            Disclaimers(
                /* imagePath = */ disclaimersDto.imagePath ?: "",
                /* disclaimers = */ ArrayList(disclaimersDto.disclaimers.map { disclaimerDto ->
                    Disclaimer(
                        code = disclaimerDto.code ?: "",
                        name = disclaimerDto.name ?: "",
                        disclaimer = disclaimerDto.disclaimer,
                        images = disclaimerDto.images?.map { it.convertToEntity() }
                    )
                })
            )
        }
    }

    suspend fun restaurantOperatingHours(restaurantId: ULong, from: String?, to: String?): Result<List<Calendar>> {
        return restaurantService.getCalendars(restaurantId.toLong(), from, to).map { calendarsDto ->
            calendarsDto.calendars.map { it.convertToEntity() }
        }
    }

    suspend fun restaurantsByPhoneNumber(number: String): Result<List<Restaurant>> {
        return restaurantService.getRestaurantsByPhone(number).map { restaurantsDto ->
            restaurantsDto.restaurants.map { it.convertToEntity() }
        }
    }

    suspend fun restaurantsDelivering(lat: Float, long: Float, limit: UInt, calendarStart: String?, calendarEnd: String?): Result<List<Restaurant>> {
        // The limit is converted with toInt(), so values above Int.MAX_VALUE wrap to negative
        // numbers. This call is not cached.
        return restaurantService.getRestaurantsNearby(lat, long, limit.toInt(), calendarStart, calendarEnd).map { restaurantsDto ->
            restaurantsDto.restaurants.map { it.convertToEntity() }
        }
    }

    override suspend fun restaurantsNearby(lat: Float, long: Float, radius: Float, limit: UInt, calendarStart: String?, calendarEnd: String?, isCatering: Boolean): Result<List<Restaurant>> {
        // For lat 1.5, long -2.25, radius 30f and limit 10u, the key is
        // "menu/1.5/-2.25/30.0/10/null/null/false". It shares the "menu/" prefix with menu keys
        // but lives in nearbyCache, a separate cache, so the two cannot collide.
        val key = "menu/$lat/$long/$radius/$limit/$calendarStart/$calendarEnd/$isCatering"
        return nearbyCache.getOrLoad(key, false) {
            restaurantService.getRestaurantsWithinRadius(lat, long, radius, limit.toInt(), calendarStart, calendarEnd, isCatering).map { restaurantsDto ->
                restaurantsDto.restaurants.map { it.convertToEntity() }
            }
        }
    }

    /**
     * Not cached, so every call reaches the service.
     */
    override suspend fun searchRestaurantByExternalReference(externalReference: String): Result<Restaurant> {
        return restaurantService.getRestaurantByReference(externalReference).map { it.convertToEntity() }
    }
}
