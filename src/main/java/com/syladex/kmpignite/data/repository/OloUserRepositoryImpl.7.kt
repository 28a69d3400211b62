package com.syladex.kmpignite.data.repository

import app.cache.ExpiringCache
import app.catalog.Label
import app.catalog.Restaurant
import com.syladex.ignitedomain.domain.util.error.AuthenticationException
import data.model.user.CreateFaveDto
import data.model.user.UserPerkInfoDto
import faves.toDomainModel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mapping.toCustomField
import mapping.toPairDto
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools
import perks.PerkInfoMapper
import pricing.toContextualPricing
import repository.UserRepository

/**
 * Both caches and the mutex are injected. Every read waits on refreshTokenMutex, so this mutex
 * must be the same instance the token refresh holds.
 */
class OloUserRepositoryImpl(
    private val favoritesCache: ExpiringCache,
    private val favLocationCache: ExpiringCache,
    private val refreshTokenMutex: Mutex = Mutex()
) : UserRepository, KoinComponent {
    /**
     * Dependencies such as the user service and token repository are resolved from the global
     * default Koin context.
     */
    override fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()

    override suspend fun getPerksInfo(
        paytronixCard: String?,
        transactionLimit: Int
    ): Result<UserPerkInfoDto> {
        // Waits until any token refresh in progress has finished
        refreshTokenMutex.withLock {}
        // The lock is only used to wait. The token is read after it is released, so a refresh that
        // starts afterwards is not blocked by this read.
        val token = getAuthTokenRepository().fetchToken()
        // A null or empty token yields an InvalidAuthTokenException failure. Unlike favorites(), a
        // whitespace-only token passes this check and is sent to the service.
        return if ((token?.length ?: 0) > 0) {
            // The "" fallback is never used, because the check above has already ruled out a null
            // token.
            getUserService().getUserPerkInfo(token ?: "", paytronixCard, transactionLimit)
                .map {
                    // Only a successful response is mapped; a service failure passes through
                    // unchanged.
                    PerkInfoMapper.toDomain(it)
                }
        } else {
            //No token found
            Result.failure(
                AuthenticationException.InvalidAuthTokenException(
                    cause = IllegalStateException("Provided invalid auth token")
                )
            )
        }
    }

    override suspend fun favoriteLocations(): Result<List<Restaurant>> {
        // A logged-out user gets an empty success rather than a failure. Nothing is read from or
        // written to the cache in that case.
        if (!isLoggedIn()) return Result.success(emptyList())
        // Waits until any token refresh in progress has finished
        refreshTokenMutex.withLock {}
        // With shouldRefresh = false, a cached list is returned without calling the service until
        // the cache entry expires.
        return favLocationCache.getOrLoad(
            key = favLocationCacheKey(),
            shouldRefresh = false,
            loader = {
                val response = getUserService().getFaveLocations(getAuthTokenString())
                return@getOrLoad response.map {
                    it.map { fav ->
                        val restaurant = fav.restaurant
                        // Null brand, extref and availabilityMessage become "", and null calendars
                        // become an empty list. Null customFields and metadata stay null.
                        Restaurant(
                            restaurantId = restaurant.restaurantId,
                            name = restaurant.name,
                            brand = restaurant.brand ?: "",
                            storeName = restaurant.storeName,
                            telephone = restaurant.telephone,
                            crossStreet = restaurant.crossStreet,
                            streetAddress = restaurant.streetAddress,
                            city = restaurant.city,
                            contextualPricing = restaurant.contextualPricing?.toContextualPricing(),
                            state = restaurant.state,
                            zip = restaurant.zip,
                            country = restaurant.country,
                            latitude = restaurant.latitude,
                            longitude = restaurant.longitude,
                            utcOffset = restaurant.utcOffset,
                            url = restaurant.url,
                            mobileUrl = restaurant.mobileUrl,
                            distance = restaurant.distance,
                            extref = restaurant.extref ?: "",
                            advanceOnly = restaurant.advanceOnly,
                            advanceOrderDays = restaurant.advanceOrderDays,
                            supportsCoupons = restaurant.supportsCoupons,
                            supportsLoyalty = restaurant.supportsLoyalty,
                            supportedCardTypes = restaurant.supportedCardTypes,
                            supportsManualFire = restaurant.supportsManualFire,
                            canDeliver = restaurant.canDeliver,
                            canPickup = restaurant.canPickup,
                            supportsCurbside = restaurant.supportsCurbside,
                            supportsDispatch = restaurant.supportsDispatch,
                            supportsDineIn = restaurant.supportsDineIn,
                            deliveryArea = restaurant.deliveryArea,
                            minDeliveryOrder = restaurant.minDeliveryOrder,
                            maxDeliveryOrder = restaurant.maxDeliveryOrder,
                            minPickupOrder = restaurant.minPickupOrder,
                            maxPayInStoreOrder = restaurant.maxPayInStoreOrder,
                            deliveryFee = restaurant.deliveryFee,
                            deliveryFeeTiers = restaurant.deliveryFeeTiers.map { com.google.common.util.concurrent.u_2.D(it) },
                            supportsTip = restaurant.supportsTip,
                            supportsSpecialInstructions = restaurant.supportsSpecialInstructions,
                            specialInstructionsMaxLength = restaurant.specialInstructionsMaxLength,
                            supportsGuestOrdering = restaurant.supportsGuestOrdering,
                            requiresPhoneNumber = restaurant.requiresPhoneNumber,
                            requiresOnlineOrdering = restaurant.requiresOnlineOrdering,
                            supportsFeedback = restaurant.supportsFeedback,
                            supportsSplitPayment = restaurant.supportsSplitPayment,
                            supportsNationalMenu = restaurant.supportsNationalMenu,
                            slug = restaurant.slug,
                            isAvailable = restaurant.isAvailable,
                            isCurrentlyOpen = restaurant.isCurrentlyOpen,
                            supportsGroupOrders = restaurant.supportsGroupOrders,
                            supportsProductRecipientNames = restaurant.supportsProductRecipientNames,
                            supportBasketTransfers = restaurant.supportBasketTransfers,
                            allowHandoffChoiceAtManualFire = restaurant.allowHandoffChoiceAtManualFire,
                            productRecipientNameLabel = restaurant.productRecipientNameLabel,
                            customerFacingMessage = restaurant.customerFacingMessage,
                            availabilityMessage = restaurant.availabilityMessage ?: "",
                            supportsDriveThru = restaurant.supportsDriveThru,
                            showCalories = restaurant.showCalories,
                            acceptsOrdersUntilClose = restaurant.acceptsOrdersUntilClose,
                            acceptsOrdersBeforeOpen = restaurant.acceptsOrdersBeforeOpen,
                            suggestedTipPercentage = restaurant.suggestedTipPercentage,
                            customFields = restaurant.customFields?.map { it.toCustomField() },
                            labels = restaurant.labels.map { Label(it.key, it.value) },
                            metadata = restaurant.metadata?.map { it.toPairDto() },
                            supportedTimeModes = restaurant.supportedTimeModes,
                            attributes = restaurant.attributes,
                            supportedCountries = restaurant.supportedCountries,
                            supportedArrivalMessageHandoffModes = restaurant.supportedArrivalMessageHandoffModes,
                            supportsOnlineOrdering = restaurant.supportsOnlineOrdering,
                            calendars = restaurant.calendars?.map { com.bumptech.glide.c_2.M(it) } ?: emptyList(),
                        ).apply {
                            // Every restaurant returned from favourites is marked highlighted.
                            // Callers that merge these with other location lists rely on this flag
                            // to tell them apart.
                            highlighted = true
                        }
                    }
                }
            })
    }

    override suspend fun favorites(): Result<List<CreateFaveDto>> {
        // Waits until any token refresh in progress has finished
        refreshTokenMutex.withLock {}
        val authToken = getAuthTokenRepository().fetchToken()
        // A missing or blank token returns an empty success here, not the authentication failure
        // that getPerksInfo returns.
        if (authToken.isNullOrBlank()) {
            return Result.success(emptyList())
        }

        // Only the first load per cache key calls getFaves; later calls reuse the stored result
        // until it expires.
        return favoritesCache.getOrLoad(
            key = favoritesCacheKey(),
            shouldRefresh = false,
            loader = {
                val response = getUserService().getFaves(getAuthTokenString())
                return@getOrLoad response.map { it.faves.map { domainModel -> domainModel.toDomainModel() } }
            })
    }
}
