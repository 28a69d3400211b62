/*
 * Implements AccountApi on top of an injected UserService. Each call reads tokens from StorageApi,
 * calls the service, and maps the DTOs it gets back into app entities inside a kotlin Result.
 * Sign-in, registration and token refresh write the returned tokens and profile fields back to
 * StorageApi. refreshAuthenticate holds refreshTokenMutex while it writes them, and most
 * token-reading methods first take and release that lock so they read the new values. Favorites,
 * favorite locations and recent orders are cached per token and registered in CacheStore under
 * shared names. Loyalty answers and the last refresh answer sit in private expiring caches.
 */
package com.syladex.kmpignite.data.repository

import app.cache.ExpiringCache
import app.cache.TwoTierCache
import app.service.api.StorageApi
import data.model.user.AddSavedProductDto
import data.model.user.AddSavedProductEntityDto
import data.model.user.CommunicationPreferencesDto
import data.model.user.RequestSavedProductChoiceDto
import data.model.user.SavedProductChoiceCustomFieldDto
import data.model.user.UpdateProfileRequestDto
import data.model.user.UserInfoDto
import app.entity.CommunicationPreferences
import app.entity.RequestSavedProductChoice
import app.entity.UserInfo
import kotlinx.coroutines.sync.Mutex
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.basket.api.UserService
import app.network.SessionProvider
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import app.entity.AuthenticationToken
import app.entity.User
import data.model.user.UserDto
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import com.syladex.ignitedomain.domain.util.error.AuthenticationException
import data.model.user.AuthenticateRequestDto
import kotlinx.coroutines.sync.withLock
import app.service.api.AccountApi
import app.cache.CacheStore
import data.model.user.CreateFaveDto
import data.model.user.CreateFaveFromOrderDto
import app.basket.api.ApiService
import data.model.user.UserExistsRequestDto
import app.catalog.Label
import app.catalog.Restaurant
import data.model.user.UserPerkInfoDto
import org.koin.core.Koin
import org.koin.mp.KoinPlatformTools
import app.model.ItemConfig
import app.model.PaymentMethodType
import app.model.PerksSaleConfig
import app.model.ProductReference
import app.model.Program
import app.billing.OrderTimePreference
import app.checkout2.DeliveryMode
import app.entity.RecentOrder
import app.order.OrderFee
import data.model.user.CreateUserFromGuestOrderDto
import data.model.user.ForgotPasswordRequestDto
import data.model.user.RefreshAuthenticateRequestDto
import app.billing.dto.DeliveryAddressDto
import data.model.user.ContactNumberDto
import data.model.user.DeliveryAddressIdDto
import app.perks.model.ItemConfigDto
import app.perks.model.PaymentMethodTypeDto
import data.model.user.UpdateProfileResponseDto
import app.billing.DeliveryAddress
import app.checkout2.CartChoiceCustomField
import app.checkout2.LoyaltyReward
import app.order.OrderProduct
import app.checkout2.Discount
import app.billing.dto.BillingBalanceDto
import cart.LoyaltyRewardDto
import com.mobile.potbelly.compose.orderconfirmation.ArrivalStatus
import com.mobile.potbelly.utils.error.isAuthenticationError
import app.network.SessionTracker
import app.catalog.DeliveryFeeTier
import app.catalog.FeeType
import app.catalog.QualificationCriteria
import app.catalog.RestaurantCustomField
import app.catalog.RestaurantMetadata
import app.entity.UserDetails
import data.model.user.FaveDto
import data.model.user.LocationDto
import data.model.user.SavedProductsSavedProductDto as SavedProduct
import com.ionspin.kotlin.bignum.decimal.BigDecimal as EntityId


/**
 * Lead time used to refresh the token before it expires.
 */
const val PROACTIVE_TOKEN_REFRESH_TIME = 28L

/**
 * The three injected fields are Koin lazy delegates resolved through the getKoin override below,
 * so building an instance does no lookups. The init block's CacheStore registration is its only
 * effect outside the object.
 */
internal class OloUserRepositoryImpl : AccountApi, KoinComponent {

    /**
     * Holds several separate stored values. fetchToken(), fetchOloToken() and fetchRefreshToken()
     * each return a different token, and all of them are written by the sign-in and refresh paths
     * through the StorageApi extensions below.
     */
    private val authTokenRepository: StorageApi by inject()
    /**
     * Every network call goes through this. Several methods cast it to ApiService, so the bound
     * instance must implement both interfaces or those casts throw ClassCastException.
     */
    private val userService: UserService by inject()
    /**
     * Used only by logoutUser, which casts it to SessionTracker in order to rotate the session.
     */
    private val sessionManager: SessionProvider by inject()

    /**
     * Registered in CacheStore under RECENT_ORDERS_CACHE_KEY. recentOrders(true) and
     * invalidateRecentsCache clear every key in it, not only the current user's entry.
     */
    private val recentsCache = TwoTierCache<List<RecentOrder>>(30.seconds, 2.minutes)
    /**
     * Both caches are keyed through favoritesCacheKey and favLocationCacheKey. Entries from an
     * earlier token stay under their old keys until clearUserCache or a CacheStore eviction
     * removes them.
     */
    private val favoritesCache = ExpiringCache<List<FaveDto>>(null)
    private val favLocationCache = ExpiringCache<List<Restaurant>>(null)

    /**
     * Holds the last refreshAuthenticate answer under the single key "refreshAuthenticate". It is
     * built with 28 minutes, the same span parseRefreshTime adds to the stored refresh time.
     */
    private val refreshTokenCache = ExpiringCache<AuthenticationToken>(28L.minutes)
    /**
     * refreshAuthenticate holds this for the whole refresh, including writing the new tokens, and
     * readers call withLock {} to wait until it is free. kotlinx Mutex is not reentrant, so code
     * that runs under the lock must not call any of those waiting methods, or it suspends forever.
     */
    private val refreshTokenMutex = Mutex()

    /**
     * Keyed by card, as "qualifyingRewards/<card>" and "saleConfig/<card>". invalidateLoyaltyCache
     * clears both, and neither cache is registered in CacheStore here.
     */
    private val loyaltyQualifyingRewardsCache = ExpiringCache<Any>(10.minutes)
    private val loyaltySaleConfigCache = ExpiringCache<Any>(10.minutes)

    /**
     * Converts domain choices into the request DTO. A null customFields list stays null, and
     * entries that are not CartChoiceCustomField are dropped by filterIsInstance rather than
     * causing a failure.
     */
    private fun buildAddSavedProductRequest(
        name: String,
        chainProductId: String,
        recipient: String,
        specialInstructions: String,
        quantity: Int,
        choices: List<RequestSavedProductChoice>
    ) = AddSavedProductDto(
        name = name,
        product = AddSavedProductEntityDto(
            chainProductId = chainProductId,
            recipient = recipient,
            specialInstructions = specialInstructions,
            quantity = quantity,
            choices = choices.map { choice ->
                RequestSavedProductChoiceDto(
                    chainChoiceId = choice.chainChoiceId,
                    quantity = choice.quantity,
                    customFields = choice.customFields?.filterIsInstance<CartChoiceCustomField>()?.map { customField ->
                        SavedProductChoiceCustomFieldDto(
                            fieldId = customField.fieldId.toStringExpanded(),
                            value = customField.value
                        )
                    }
                )
            }
        )
    )

    /**
     * basketId is always sent as null. birthday has every slash replaced by a dash before sending,
     * so a value written with slashes goes out with dashes, and a null birthday stays null.
     */
    private fun buildRegisterRequest(
        userInfo: UserInfo
    ) = UserInfoDto(
        firstName = userInfo.firstName,
        lastName = userInfo.lastName,
        emailAddress = userInfo.emailAddress,
        password = userInfo.password,
        authToken = userInfo.authToken,
        contactNumber = userInfo.contactNumber,
        smsOptIn = userInfo.smsOptIn,
        emailOptIn = userInfo.emailOptIn,
        birthday = userInfo.birthday?.replace("/", "-"),
        basketId = null
    )

    private fun buildUpdateCommunicationPreferencesRequest(
        preferences: CommunicationPreferences
    ) = CommunicationPreferencesDto(
        marketingSms = preferences.marketingSms,
        optIn = preferences.optIn,
        upsell = preferences.upsell,
        emailReceipts = preferences.emailReceipts,
        followUps = preferences.followUps
    )

    /**
     * Suspends to read fetchToken() while the request is built, so the request carries whatever
     * token is stored when updateProfile runs. A null card is sent through orEmpty().
     */
    private suspend fun buildUpdateProfileRequest(
        firstName: String?,
        lastName: String?,
        emailAddress: String?,
        phone: String?,
        birthday: String?,
        smsOptIn: Boolean,
        emailOptIn: Boolean,
        paytronixCard: String?
    ) = UpdateProfileRequestDto(
        paytronixToken = authTokenRepository.fetchToken(),
        paytronixCard = paytronixCard.orEmpty(),
        firstName = firstName,
        lastName = lastName,
        email = emailAddress,
        phone = phone,
        birthday = birthday,
        smsOptin = smsOptIn,
        emailOptin = emailOptIn
    )

    // Cache keys are scoped to the current Olo token.
    private suspend fun favLocationCacheKey() = "${getAuthTokenString()}favLocations/"
    /**
     * For example, a stored token T gives the key T followed by "favorites/". After a refresh or a
     * re-login changes the token, reads and evictions point at a different entry.
     */
    private suspend fun favoritesCacheKey() = "${getAuthTokenString()}favorites/"
    /**
     * getAuthTokenString and getOloAccessToken both return fetchOloToken(). fetchToken() is a
     * different stored token, and the perks, profile, password and sale-config methods read it
     * directly.
     */
    private suspend fun getAuthTokenString() = authTokenRepository.fetchOloToken()
    private suspend fun getOloAccessToken() = authTokenRepository.fetchOloToken()
    /**
     * Read inside refreshAuthenticate's loader, so it sees the refresh token stored by the last
     * successful sign-in or refresh.
     */
    private suspend fun getPaytronixRefreshToken() = authTokenRepository.fetchRefreshToken()
    /**
     * Sent with the token in profile() to fetch user details.
     */
    private suspend fun getUserEmail() = authTokenRepository.fetchUserEmail()

    /**
     * Update the token and user information.
     * Store the [response] data in the data store for token and user information.
     */
    private suspend fun StorageApi.updateTokenAndUserInfo(response: UserDto): User {
        // Writes the four token values first, then the timestamp that refreshAuthenticate parses,
        // then the profile fields. This variant takes the UserDto returned by registration and
        // returns the converted User.
        storeToken(response.paytronixAccessToken)
        storeRefreshToken(response.paytronixRefreshToken)
        storeTokenExpiration(response.paytronixExpiration)
        storeOloToken(response.oloAccessToken)
        val time = LocalDateTime.now()
        // The pattern must match the one parseRefreshTime uses in refreshAuthenticate. If
        // formatting throws, the stored fallback does not parse, so refreshAuthenticate treats the
        // time as missing and skips its cached answer.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val timeStr = try {
            time.format(formatter)
        } catch (e: Exception) {
            ""
        }
        storeLastTokenRefreshTimeStr(timeStr)
        val user = response.toUser()
        storeUserEmail(user.emailAddress)
        storeUserLastSuccessfulEmailLogin(user.emailAddress)
        storeFirstName(user.firstName)
        storeLastName(user.lastName)
        storeCurrentTierLevelName(user.currentTierLevelName)
        storeCoinsPerSpend(user.coinsPerSpend)
        storePaytronixCard(response.paytronixCard)

        storePhoneNumber(response.contactNumber)
        // An empty balance is stored as 0. Any other text goes through toInt(), so "120" is stored
        // as 120, while non-numeric text throws NumberFormatException out of this call.
        val coinsBalance = if (user.coinBalance.isNotEmpty()) user.coinBalance.toInt() else 0
        storeCoinsBalance(coinsBalance)
        return user
    }

    /**
     * Update the user's token and information details.
     * Takes the response data and stores the values in the datastore.
     *
     * @param [response] the authentication response with token and user information.
     */
    private suspend fun StorageApi.updateTokenAndUserInformation(response: AuthenticationToken) {
        // Does the same writes as updateTokenAndUserInfo, but reads them from an
        // AuthenticationToken and returns nothing. authenticate and refreshAuthenticate both call
        // it.
        storeToken(response.paytronixAccessToken)
        storeRefreshToken(response.paytronixRefreshToken)
        storeTokenExpiration(response.paytronixExpiration)
        storeOloToken(response.oloAccessToken)
        val time = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val timeStr = try {
            time.format(formatter)
        } catch (e: Exception) {
            ""
        }
        storeLastTokenRefreshTimeStr(timeStr)
        storeUserEmail(response.emailAddress)
        storeUserLastSuccessfulEmailLogin(response.emailAddress)
        storeFirstName(response.firstName)
        storeLastName(response.lastName)
        storeCurrentTierLevelName(response.currentTierLevelName)
        storeCoinsPerSpend(response.coinsPerSpend)
        storePaytronixCard(response.paytronixCard)

        storePhoneNumber(response.contactNumber)
        val coinsBalance = if (response.coinBalance.isNotEmpty()) response.coinBalance.toInt() else 0
        storeCoinsBalance(coinsBalance)
    }

    /**
     * Sends the built saved-product request with fetchOloToken() and returns the service's Result
     * without mapping it.
     */
    suspend fun addSavedProduct(
        name: String,
        chainProductId: String,
        recipient: String,
        specialInstructions: String,
        quantity: Int,
        choices: List<RequestSavedProductChoice>,
    ) = buildAddSavedProductRequest(name, chainProductId, recipient, specialInstructions, quantity, choices)
        .let { request ->
            userService.addSavedProduct(authToken = getAuthTokenString(), request = request)
        }

    /**
     * Signs in with email and password. Tokens and profile are written to storage only on success;
     * a failure comes back without touching stored state. basketId is forwarded as given.
     */
    override suspend fun authenticate(
        login: String,
        password: String,
        basketId: String?,
    ) = userService
        .signIn(
            AuthenticateRequestDto(
                email = login,
                password = password,
                basketId = basketId,
            ),
        )
        .map { response ->
            val authToken = response.toAuthenticationToken()
            authTokenRepository.updateTokenAndUserInformation(authToken)
            authToken
        }

    /**
     * Returns only the contactDetails field of the service response.
     */
    suspend fun contactNumber() =
        userService.getContactDetails(authToken = getAuthTokenString()).map { response ->
            response.contactDetails
        }

    suspend fun communicationPreferences() =
        userService.getCommunicationPreferences(authToken = getAuthTokenString()).map { response ->
            response.toCommunicationPreferences()
        }

    /**
     * An empty fetchToken() value returns an InvalidAuthTokenException failure without a network
     * call. Otherwise the new password is sent as a profile update for the given card.
     */
    override suspend fun changePassword(paytronixCard: String, newPassword: String): Result<Any?> {
        /**
         * Wait for any token refresh in progress to finish before reading the token.
         */
        refreshTokenMutex.withLock {}

        val authToken = authTokenRepository.fetchToken()
        val paytronixToken: String = if (authToken.isNotEmpty()) {
            authToken
        } else {
            return Result.failure(AuthenticationException.InvalidAuthTokenException(IllegalStateException("Provided invalid auth token")))
        }

        return userService
            .updateProfile(
                UpdateProfileRequestDto(
                    paytronixToken = paytronixToken,
                    paytronixCard = paytronixCard,
                    password = newPassword,
                ),
            )
    }

    /**
     * Drops every entry from the three per-token caches and the cached refresh answer. Loyalty
     * caches are left to invalidateLoyaltyCache, and stored tokens are not touched.
     */
    override suspend fun clearUserCache() {
        recentsCache.clear()
        favoritesCache.clear()
        favLocationCache.clear()
        refreshTokenCache.clear()
    }

    override suspend fun billingAccounts() =
        userService.getBillingAccounts(authToken = getAuthTokenString()).map { response ->
            response.billingAccounts.map { billingAccount -> billingAccount.toBillingAccount() }
        }

    /**
     * Adds a favorite built from a basket. Only on success are the favorites cache name and this
     * token's key passed to CacheStore.storeMultiLocation; a failure skips that step.
     */
    suspend fun createFavorite(basketId: String, description: String, isDefault: Boolean): Result<List<FaveDto>> {
        val userService = userService
        val authTokenString = getOloAccessToken()
        return userService.addFave(authTokenString, CreateFaveDto(basketId, description, isDefault)).map { faves -> faves.faves }.onSuccess {
            // The literal equals FAVORITES_CACHE_KEY in the companion, which is the name init
            // registers favoritesCache under.
            CacheStore.storeMultiLocation("FAVORITES_CACHE_KEY", favoritesCacheKey())
        }
    }

    /**
     * Works like createFavorite, but builds the favorite from a past order.
     * ignoreUnavailableProducts is passed to the service unchanged.
     */
    override suspend fun createFavoriteFromOrder(orderId: String, ignoreUnavailableProducts: Boolean, description: String, isDefault: Boolean): Result<List<FaveDto>> {
        val userService = userService
        val authTokenString = getOloAccessToken()
        return userService.createFaveFromOrder(authTokenString, CreateFaveFromOrderDto(orderId, description, ignoreUnavailableProducts, isDefault)).map { faves -> faves.faves }.onSuccess {
            CacheStore.storeMultiLocation("FAVORITES_CACHE_KEY", favoritesCacheKey())
        }
    }

    /**
     * Calls setFaveLocationDefault with the restaurant and the isDefault flag. On success the
     * location cache name and this token's key go to CacheStore.storeMultiLocation.
     */
    override suspend fun createFavoriteLocation(restaurantId: Long, isDefault: Boolean): Result<LocationDto> {
        val userService = userService
        val authTokenString = getAuthTokenString()
        return userService.setFaveLocationDefault(authTokenString, restaurantId, isDefault).onSuccess {
            CacheStore.storeMultiLocation("FAV_LOCATIONS_CACHE_KEY", favLocationCacheKey())
        }
    }

    /**
     * Any success maps to true whatever the response body holds, and failures pass through
     * unchanged.
     */
    override suspend fun deleteBillingAccount(billingAccountId: Long): Result<Boolean> {
        val userService = userService
        val authTokenString = getAuthTokenString()
        return userService.deleteBillingAccount(authTokenString, billingAccountId).map { true }
    }

    /**
     * Same pattern as deleteBillingAccount: any success maps to true.
     */
    suspend fun deleteDeliveryAddress(addressId: Long): Result<Boolean> {
        val userService = userService
        val authTokenString = getAuthTokenString()
        return userService.deleteDeliveryAddress(authTokenString, addressId).map { true }
    }

    /**
     * Names shared with CacheStore. init registers the three caches under these names, and the
     * delete methods pass the same names to CacheStore.evict.
     */
    companion object {
        private const val FAVORITES_CACHE_KEY = "FAVORITES_CACHE_KEY"
        private const val FAV_LOCATIONS_CACHE_KEY = "FAV_LOCATIONS_CACHE_KEY"
        private const val RECENT_ORDERS_CACHE_KEY = "RECENT_ORDERS_CACHE_KEY"
        /**
         * Public suffix appended to fetchOloToken() to form each key in recentsCache.
         */
        const val ENDPOINT_RECENTS: String = "recentOrders/"
    }

    override suspend fun deleteFavorite(faveId: Long): Result<Unit> {
        // Requires userService to also be an ApiService. A failed delete is returned as is and the
        // cache is not touched.
        val result = (userService as ApiService).deleteFave(getOloAccessToken(), faveId)
        when {
            result.isFailure -> return result
            else -> {
                // Only the entry under the current token's favorites key is passed to
                // CacheStore.evict.
                val key: String = favoritesCacheKey()
                CacheStore.evict(FAVORITES_CACHE_KEY, key)
                return result
            }
        }
    }

    override suspend fun deleteFavoriteLocation(restaurantId: Long): Result<Unit> {
        // Same flow as deleteFavorite, using the favorite-locations name and key.
        val result = (userService as ApiService).deleteFaveLocation(getAuthTokenString(), restaurantId)
        when {
            result.isFailure -> return result
            else -> {
                val key: String = favLocationCacheKey()
                CacheStore.evict(FAV_LOCATIONS_CACHE_KEY, key)
                return result
            }
        }
    }

    /**
     * Returned unmapped. The ApiService cast applies here as well.
     */
    suspend fun deleteSavedProduct(savedProductId: String) =
        (userService as ApiService).deleteSavedProduct(getAuthTokenString(), savedProductId)

    /**
     * Only calls deleteAccount; stored tokens and caches are cleared separately through logoutUser
     * and clearUserCache.
     */
    suspend fun deleteUser() =
        (userService as ApiService).deleteAccount(getAuthTokenString())

    /**
     * A null deliveryAddresses list becomes a null list inside a success, not an empty one.
     */
    override suspend fun deliveryAddresses() =
        (userService as ApiService).getDeliveryAddresses(getAuthTokenString()).map { result ->
            val addresses = result.deliveryAddresses
            addresses?.map {
                it.toDeliveryAddress()
            }
        }

    /**
     * Needs no token: only the email is sent.
     */
    suspend fun doesUserExist(emailAddress: String) =
        (userService as ApiService).checkUserExists(UserExistsRequestDto(email = emailAddress))

    /**
     * Koin's inject() delegates on this class resolve through this method, so the fields above
     * come from the platform default context.
     */
    override fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()

    /**
     * Reads fetchToken() after the wait. A null or empty value gives an InvalidAuthTokenException
     * failure; otherwise the service is called with the card and limit, and nothing is cached.
     */
    override suspend fun getPerksInfo(
        paytronixCard: String?,
        transactionLimit: Int
    ): Result<UserPerkInfoDto> {
        // Waits until any token refresh in progress has finished
        refreshTokenMutex.withLock {}
        val token = authTokenRepository.fetchToken()
        return if ((token?.length ?: 0) > 0) {
            // A missing card is sent as "".
            userService.getUserPerkInfo(token, paytronixCard.orEmpty(), transactionLimit)
        } else {
            //No token found
            Result.failure(
                AuthenticationException.InvalidAuthTokenException(
                    cause = IllegalStateException("Provided invalid auth token")
                )
            )
        }
    }

    /**
     * A signed-out user gets an empty success before any lock or network use. Otherwise
     * favLocationCache is read under this token's key with refresh = false, and the loader maps
     * every favorite's restaurant.
     */
    override suspend fun favoriteLocations(): Result<List<Restaurant>> {
        if (!isLoggedIn()) return Result.success(emptyList())
        // Waits until any token refresh in progress has finished
        refreshTokenMutex.withLock {}
        return favLocationCache.getOrLoad(
            key = favLocationCacheKey(),
            refresh = false,
            loader = {
                val response = userService.getFaveLocations(getAuthTokenString())
                return@getOrLoad response.map {
                    // Null brand, extref and availabilityMessage become empty strings.
                    // supportedTimeModes drops modes with no matching OrderTimePreference, and a
                    // null calendars list becomes an empty one.
                    it.map { fav ->
                        val restaurant = fav.restaurant
                        Restaurant(
                            id = restaurant.id,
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
                            deliveryFeeTiers = restaurant.deliveryFeeTiers.map { DeliveryFeeTier(FeeType.fromValue(it.feeType), it.amount, it.subtotalMinimum) },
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
                            supportsBasketTransfers = restaurant.supportBasketTransfers,
                            allowHandoffChoiceAtManualFire = restaurant.allowHandoffChoiceAtManualFire,
                            productRecipientNameLabel = restaurant.productRecipientNameLabel,
                            customerFacingMessage = restaurant.customerFacingMessage,
                            availabilityMessage = restaurant.availabilityMessage ?: "",
                            supportsDriveThru = restaurant.supportsDriveThru,
                            showCalories = restaurant.showCalories,
                            acceptsOrdersUntilClose = restaurant.acceptsOrdersUntilClose,
                            acceptsOrdersBeforeOpen = restaurant.acceptsOrdersBeforeOpen,
                            suggestedTipPercentage = restaurant.suggestedTipPercentage,
                            customFields = restaurant.customFields?.map { RestaurantCustomField(it.id, it.label, it.required, it.validationRegex ?: "", QualificationCriteria.fromValue(it.qualificationCriteria)) },
                            labels = restaurant.labels.map { Label(it.key, it.value) },
                            metadata = restaurant.metadata?.map { RestaurantMetadata(it.key, it.value) },
                            supportedTimeModes = restaurant.supportedTimeModes.mapNotNull { mode -> OrderTimePreference.entries.firstOrNull { it.value == mode.type } },
                            attributes = restaurant.attributes,
                            supportedCountries = restaurant.supportedCountries,
                            supportedArrivalMessageHandoffModes = restaurant.supportedArrivalMessageHandoffModes.mapNotNull { deliveryModeOf(it) },
                            supportsOnlineOrdering = restaurant.supportsOnlineOrdering,
                            calendars = restaurant.calendars?.map { it.convertToEntity() } ?: emptyList(),
                        ).apply {
                            // Every restaurant loaded here is marked highlighted before it is
                            // cached.
                            highlighted = true
                        }
                    }
                }
            })
    }

    /**
     * A blank fetchToken() value returns an empty success without touching the cache. Otherwise
     * favorites come from favoritesCache under this token's key, loaded through getOrLoad with
     * refresh = false.
     */
    override suspend fun favorites(): Result<List<FaveDto>> {
        // Waits until any token refresh in progress has finished
        refreshTokenMutex.withLock {}
        val authToken = authTokenRepository.fetchToken()
        if (authToken.isBlank()) {
            return Result.success(emptyList())
        }

        return favoritesCache.getOrLoad(
            key = favoritesCacheKey(),
            refresh = false,
            loader = {
                val response = userService.getFaves(getAuthTokenString())
                return@getOrLoad response.map { it.faves }
            })
    }

    /**
     * The three caches are declared above this block, and Kotlin runs property initializers and
     * init blocks in textual order, so they already exist when they are registered.
     */
    init {
        // The caches other repositories drop entries from, by name (an order placed, a favorite
        // added or deleted).
        CacheStore.register(RECENT_ORDERS_CACHE_KEY, recentsCache)
        CacheStore.register(FAVORITES_CACHE_KEY, favoritesCache)
        CacheStore.register(FAV_LOCATIONS_CACHE_KEY, favLocationCache)
    }

    /**
     * A non-empty fetchToken() value loads through loyaltySaleConfigCache keyed by card, so card C
     * uses "saleConfig/C". An empty value fails with InvalidAuthTokenException.
     */
    @Suppress("CyclomaticComplexMethod")
    override suspend fun getSaleConfig(
        paytronixCard: String,
        transactionLimit: Int,
    ): Result<PerksSaleConfig> {
        // Waits until no token refresh holds the lock.
        refreshTokenMutex.withLock { }
        val paytronixToken = authTokenRepository.fetchToken()
        return if (paytronixToken.isNotEmpty()) {
            val cacheKey = "saleConfig/$paytronixCard"
            loyaltySaleConfigCache.getOrLoad(cacheKey, refresh = false) {
                userService.getPerksSaleConfig(
                    paytronixToken,
                    paytronixCard,
                    transactionLimit = transactionLimit,
                ).map {
                    // itemConfigs keeps only ItemConfigDto elements and copies them into a new
                    // ArrayList. paymentMethodTypes is filtered by type the same way,
                    // shippingOptions and cardTypes only drop null entries, and a null list stays
                    // null.
                    val program = Program(
                        programType = it.program.programType,
                        programCode = it.program.programCode,
                        label = it.program.label,
                        tierLabel = it.program.tierLabel,
                        nextTierCoinLabel = it.program.nextTierCoinLabel,
                        coinsToNextTierLevel = it.program.coinsToNextTierLevel,
                        nextTierLevelName = it.program.nextTierLevelName,
                        pointPerSpend = it.program.pointPerSpend,
                        currentPointBalance = it.program.currentPointBalance,
                        annualPointBalance = it.program.annualPointBalance,
                        orderBy = it.program.orderBy,
                        itemConfigs = ArrayList(it.program.itemConfigs.filterIsInstance<ItemConfigDto>().map { itemConfig ->
                            ItemConfig(
                                itemType = itemConfig.itemType,
                                code = itemConfig.code,
                                label = itemConfig.label,
                                plural = itemConfig.plural,
                                description = itemConfig.description,
                                categoryId = itemConfig.categoryId,
                                expirationDays = itemConfig.expirationDays,
                                thumbnailImageUrl = itemConfig.thumbnailImageUrl,
                                imageUrl = itemConfig.imageUrl,
                                price = itemConfig.price,
                                customerPriceEnabled = itemConfig.customerPriceEnabled,
                                priceRangeLow = itemConfig.priceRangeLow,
                                priceRangeHigh = itemConfig.priceRangeHigh,
                                initialPrice = itemConfig.initialPrice,
                                priceList = itemConfig.priceList,
                                styles = itemConfig.styles,
                                onCardRewardWalletCode = itemConfig.onCardRewardWalletCode,
                                onCardRewardAmount = itemConfig.onCardRewardAmount,
                                onCardRewardGiftable = itemConfig.onCardRewardGiftable,
                                shortNameLabel = itemConfig.shortNameLabel,
                                allowRedemption = itemConfig.allowRedemption,
                                webImageFile = itemConfig.webImageFile?.toImageFile(),
                                webMobileImageFile = itemConfig.webMobileImageFile?.toImageFile(),
                                webModalImageFile = itemConfig.webModalImageFile?.toImageFile(),
                                mobileImageUrl = itemConfig.mobileImageUrl ?: "",
                                webGroup = itemConfig.webGroup,
                                webGroupName = itemConfig.webGroupName,
                                webMobileGroup = itemConfig.webMobileGroup,
                                webMobileGroupName = itemConfig.webMobileGroupName,
                                productReferences = itemConfig.productReferences?.map { productReference ->
                                    ProductReference(
                                        chainOptionId = productReference.chainoptionid,
                                        chainProductId = productReference.chainproductid,
                                        name = productReference.name,
                                    )
                                },
                                appHomeScreenImage = itemConfig.appHomeScreenImage?.toImageFile(),
                                perksRewardsImage = itemConfig.perksRewardsImage?.toImageFile(),
                            )
                        }),
                        paymentMethodTypes = it.program.paymentMethodTypes?.filterIsInstance<PaymentMethodTypeDto>()?.map { paymentMethodType ->
                            PaymentMethodType(
                                code = paymentMethodType.code,
                                pointWalletCode = paymentMethodType.pointWalletCode,
                                label = paymentMethodType.label,
                            )
                        },
                        shippingOptions = it.program.shippingOptions?.filterNotNull(),
                        cardTypes = it.program.cardTypes?.filterNotNull(),
                        currency = it.program.currency,
                    )
                    // result, errorCode and errorMessage are copied as they are next to the
                    // program; this mapping does not turn them into a failure.
                    PerksSaleConfig(
                        result = it.result,
                        program = program,
                        errorCode = it.errorCode,
                        errorMessage = it.errorMessage,
                        existingPaytronixSaleConfigProgram = it.existingPaytronixSaleConfigProgram,
                    )
                }
            }
        } else {
            Result.failure(
                AuthenticationException.InvalidAuthTokenException(
                    cause = IllegalStateException("Provided invalid auth token"),
                ),
            )
        }
    }

    /**
     * billingAccountId selects which stored-value card's balance is fetched and converted.
     */
    suspend fun giftCardBalance(billingAccountId: Long) =
        userService.getStoredValueBalance(
            getAuthTokenString(),
            billingAccountId,
        ).map { cardBalance ->
            cardBalance.toBillingBalance()
        }

    suspend fun giftCardBalances() =
        userService.getGiftCardBalances(getAuthTokenString())
            .map { it.cardBalances.map(BillingBalanceDto::toBillingBalance) }

    /**
     * Clears both loyalty caches, so the next qualifyingRewards(card) and getSaleConfig calls find
     * no entry and load again.
     */
    override suspend fun invalidateLoyaltyCache() {
        loyaltyQualifyingRewardsCache.clear()
        loyaltySaleConfigCache.clear()
    }

    /**
     * Clears the entries for every token key, not only the current one.
     */
    override suspend fun invalidateRecentsCache() {
        recentsCache.clear()
    }

    /**
     * Returns true for any non-blank fetchToken() value. Any exception gives false, and when
     * isAuthenticationError() matches it, storage is also cleared first.
     */
    override suspend fun isLoggedIn(): Boolean = try {
        authTokenRepository.fetchToken().run {
            !(this.isBlank())
        }
    } catch (error: Exception) {
        if (error.isAuthenticationError()) {
            authTokenRepository.clearStorage()
        }
        false
    }

    /**
     * Clears stored tokens and profile and rotates the session, then always returns success. The
     * in-memory caches are left for clearUserCache, and the cast requires sessionManager to be a
     * SessionTracker.
     */
    override suspend fun logoutUser(): Result<Unit> {
        authTokenRepository.clearStorage()
        (sessionManager as SessionTracker).rotateSession()
        return Result.success(Unit)
    }

    /**
     * Returns only the orders field of the response.
     */
    suspend fun openManualFireOrders() =
        userService.getManualFireOrders(getAuthTokenString()).map {
            it.orders
        }

    override suspend fun profile(): Result<UserDetails> {
        // Waits until the refresh token mutex is released before reading the auth token
        refreshTokenMutex.withLock { return@withLock }

        // ifEmpty turns an empty token into null, so the elvis returns an
        // InvalidAuthTokenException failure. A non-empty token is sent with the stored email, and
        // the answer is mapped to UserDetails.
        val storedToken = authTokenRepository.fetchToken().ifEmpty { null } ?: return Result.failure(
            AuthenticationException.InvalidAuthTokenException(
                IllegalStateException("Provided invalid auth token")
            )
        )
        return userService.getUserDetails(
            storedToken,
            getUserEmail(),
        ).map {
            it.toUserDetails()
        }
    }

    /**
     * Looks up vendors with rewards near a point, forwarding lat, longitude, radius and limit as
     * given. It uses fetchOloToken() only and caches nothing.
     */
    suspend fun qualifyingRewards(
        lat: Float,
        longitude: Float,
        radius: Float,
        limit: Int
    ) = run {
        // Waits until the refresh token mutex is released before reading the auth token
        refreshTokenMutex.withLock { return@withLock }

        userService.getRewardsNear(
            authToken = getAuthTokenString(),
            latitude = lat,
            longitude = longitude,
            radius = radius,
            limit = limit
        ).map {
            it.vendors
        }
    }

    override suspend fun qualifyingRewards(paytronixCard: String): Result<List<LoyaltyReward>> {
        // Waits until the refresh token mutex is released before reading the tokens
        refreshTokenMutex.withLock { return@withLock }

        // takeIf plus the elvis turn null into an empty string, so the one emptiness check below
        // covers both null and empty for each token.
        val authToken = authTokenRepository.fetchOloToken().takeIf { !it.isNullOrEmpty() } ?: ""
        val paytronixToken = authTokenRepository.fetchToken().takeIf { !it.isNullOrEmpty() } ?: ""

        if (authToken.isEmpty() || paytronixToken.isEmpty()) {
            return Result.failure(
                AuthenticationException.InvalidAuthTokenException(
                    IllegalStateException("Provided invalid auth token")
                )
            )
        }
        // Cached per card; card C is stored under "qualifyingRewards/C" until
        // invalidateLoyaltyCache clears it.
        return loyaltyQualifyingRewardsCache.getOrLoad(
            key = "qualifyingRewards/$paytronixCard",
            refresh = false
        ) {
            userService.getQualifyingRewards(
                authToken,
                paytronixToken,
                paytronixCard
            ).map {
                it.rewards.map { rewardDto -> rewardDto.toLoyaltyReward() }
            }
        }
    }

    /**
     * forceRefresh clears the whole recents cache before the lookup, so entries for every token
     * load again on their next read.
     */
    override suspend fun recentOrders(forceRefresh: Boolean): Result<List<RecentOrder>> {
        if (forceRefresh) {
            invalidateRecentsCache()
        }
        // The key is fetchOloToken() plus ENDPOINT_RECENTS, so token T gives "TrecentOrders/". The
        // loader reads the token again for the request. This method does not wait on
        // refreshTokenMutex.
        val cacheKey = getOloAccessToken() + ENDPOINT_RECENTS
        return recentsCache.getOrLoad(cacheKey) {
            userService.getRecentOrders(getOloAccessToken()).map { recentOrdersDto ->
                recentOrdersDto.orders.map { recentOrderDto ->
                    val addressDetails = recentOrderDto.deliveryAddress?.toDeliveryAddress()
                    // Unknown timeMode, deliveryMode or arrivalStatus values become null through
                    // firstOrNull, and a null arrivalStatus is compared as an empty string. Null
                    // mode, billingAccountId, image name and path become empty, and null images
                    // becomes an empty list.
                    RecentOrder(
                        id = recentOrderDto.id,
                        oloId = recentOrderDto.oloId,
                        vendorId = recentOrderDto.vendorId,
                        status = recentOrderDto.status,
                        subtotal = recentOrderDto.subtotal,
                        salesTax = recentOrderDto.salesTax,
                        taxes = recentOrderDto.taxes.map { it.toTaxResult() },
                        fees = recentOrderDto.fees.map { OrderFee(it.amount, it.description) },
                        totalFees = recentOrderDto.totalFees,
                        total = recentOrderDto.total,
                        timeMode = OrderTimePreference.entries
                            .firstOrNull { it.value == recentOrderDto.timeMode },
                        tip = recentOrderDto.tip,
                        mode = recentOrderDto.mode ?: "",
                        billingAccountId = recentOrderDto.billingAccountId ?: "",
                        billingAccountIds = recentOrderDto.billingAccountIds,
                        contextualPricing = recentOrderDto.contextualPricing?.toContextualPricing(),
                        deliveryAddress = addressDetails,
                        customFields = recentOrderDto.customFields.map { it.toCustomField() },
                        posReferenceResponse = recentOrderDto.posReferenceResponse ?: "",
                        isEditable = recentOrderDto.isEditable,
                        discount = recentOrderDto.discount,
                        discounts = recentOrderDto.discounts.map { Discount(it.description ?: "", it.amount) },
                        orderRef = recentOrderDto.orderRef,
                        timePlaced = recentOrderDto.timePlaced,
                        readyTime = recentOrderDto.readyTime,
                        vendorName = recentOrderDto.vendorName,
                        vendorExtRef = recentOrderDto.vendorExtRef,
                        deliveryMode = DeliveryMode.entries.firstOrNull { it.value == recentOrderDto.deliveryMode },
                        customerHandoffCharge = recentOrderDto.customerHandoffCharge,
                        arrivalStatus = ArrivalStatus.entries.firstOrNull { it.value == (recentOrderDto.arrivalStatus ?: "") },
                        hasOloPass = recentOrderDto.hasOloPass,
                        products = recentOrderDto.products.map { product -> product.toOrderProduct() },
                        unavailableProducts = recentOrderDto.unavailableProducts.map { it.toOrderProduct() },
                        imageFileName = recentOrderDto.imageFileName ?: "",
                        images = recentOrderDto.images ?: emptyList(),
                        imagePath = recentOrderDto.imagePath ?: "",
                        isCatering = recentOrderDto.isCatering,
                        restaurant = recentOrderDto.restaurant?.convertToEntity(),
                    )
                }
            }
        }
    }

    /**
     * Reuses the cached answer while forceRefresh is false and the stored refresh time plus 28
     * minutes still lies ahead. The check runs once without the lock and once again under
     * refreshTokenMutex, so callers queued behind a refresh reuse its result instead of signing in
     * again.
     */
    override suspend fun refreshAuthenticate(basketId: String?, forceRefresh: Boolean): Result<AuthenticationToken> {
        // Parses the stored timestamp and adds 28 minutes. A stored 10:00:00 gives 10:28:00, so a
        // call at 10:15 may use the cache and one at 10:30 goes to the server. Null input or a
        // parse failure gives null, which skips the cached path.
        fun parseRefreshTime(timeString: String?): LocalDateTime? = timeString?.let {
            try {
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                val localDateTime = LocalDateTime.parse(it, formatter)
                localDateTime.plusMinutes(28)
            } catch (e: Exception) {
                null
            }
        }

        val refreshTime = parseRefreshTime(authTokenRepository.fetchLastTokenRefreshTimeStr())

        // Check the cache for an existing refreshAuthenticate() response, before locking the mutex
        if (!forceRefresh && refreshTime != null && !refreshTime.isBefore(LocalDateTime.now())) {
            val cachedResponse = refreshTokenCache.getIfPresent("refreshAuthenticate")
            if (cachedResponse != null) {
                return Result.success(cachedResponse)
            }
        }

        // Locked by hand and unlocked in finally, so every return inside the try, and any thrown
        // exception, releases the lock that the waiting readers depend on.
        refreshTokenMutex.lock()
        try {
            // Read again under the lock: a refresh that finished while this call waited has
            // written a new time and cache entry, and this check returns that entry.
            val newRefreshTime = parseRefreshTime(authTokenRepository.fetchLastTokenRefreshTimeStr())

            // Check the refresh time again inside the mutex, then fetch the cached refreshAuthenticate() response
            if (!forceRefresh && newRefreshTime != null && newRefreshTime.isAfter(LocalDateTime.now())) {
                val cachedResponse = refreshTokenCache.getIfPresent("refreshAuthenticate")
                if (cachedResponse != null) {
                    return Result.success(cachedResponse)
                }
            }

            // There's no cache, or it has expired... query the server and update the cache
            return refreshTokenCache.getOrLoad("refreshAuthenticate", refresh = forceRefresh) {
                userService.signIn(
                        RefreshAuthenticateRequestDto(
                                refreshToken = getPaytronixRefreshToken(),
                                basketId = basketId ?: ""
                        )
                ).map {
                    val paymentConfig = it.toAuthenticationToken()
                    // Storage is written while the lock is still held, so readers waiting on the
                    // mutex see the new token and refresh time once it is released.
                    authTokenRepository.updateTokenAndUserInformation(paymentConfig)
                    // Update refresh token cache
                    refreshTokenCache.put(paymentConfig, "refreshAuthenticate")
                    paymentConfig
                }
            }
        } finally {
            refreshTokenMutex.unlock()
        }
    }

    /**
     * Turns a guest order into an account. On success the returned tokens and profile are stored
     * and the User is returned; on failure storage is unchanged.
     */
    suspend fun register(orderId: String, password: String, optIn: String): Result<User> =
        userService.createUserFromOrder(orderId, CreateUserFromGuestOrderDto(password, optIn))
            .map {
                authTokenRepository.updateTokenAndUserInfo(it)
            }

    /**
     * Registers with the request from buildRegisterRequest. Success stores tokens and profile the
     * same way as the order-based register.
     */
    override suspend fun register(userInfo: UserInfo): Result<User> =
        userService.register(buildRegisterRequest(userInfo))
            .map {
                authTokenRepository.updateTokenAndUserInfo(it)
            }

    /**
     * Needs no token, and the service's Result is returned unmapped.
     */
    override suspend fun resetPassword(emailAddress: String): Result<Unit> =
        userService.forgotPassword(ForgotPasswordRequestDto(emailAddress = emailAddress))

    // User repository backed by the Olo user service.
    suspend fun updateContactNumber(number: String): Result<String> {
        // Returns the contactDetails the service echoes back after the update.
        val userService = userService
        val authToken = getAuthTokenString()
        return userService.updateContactDetails(
            authToken = authToken,
            request = ContactNumberDto(number)
        ).map { contactNumberDto -> contactNumberDto.contactDetails }
    }

    /**
     * A null savedProducts list becomes an empty list inside the success.
     */
    suspend fun savedProducts(): Result<List<SavedProduct>> {
        val userService = userService
        val authToken = getAuthTokenString()
        return userService.getSavedProducts(authToken = authToken)
            .map { savedProductsDto -> savedProductsDto.savedProducts.orEmpty() }
    }

    suspend fun socialLogin(
        provider: String,
        providerCode: String,
        providerToken: String,
        firstName: String,
        lastName: String,
        redirectUri: String
    ): Result<Nothing> {
        // Throws on every call instead of returning a failed Result, so callers get an exception.
        throw NotImplementedError("Social login is not available through Olo directly.  This is for use through the IgniteUserRepository")
    }

    /**
     * Sends the mapped preferences and returns the server's copy converted back to the domain
     * type.
     */
    suspend fun updateCommunicationPreferences(preferences: CommunicationPreferences): Result<CommunicationPreferences> {
        val userService = userService
        val authToken = getAuthTokenString()
        return userService.updateCommunicationPreferences(
            authToken = authToken,
            request = buildUpdateCommunicationPreferencesRequest(preferences)
        ).map { communicationPreferencesDto -> communicationPreferencesDto.toCommunicationPreferences() }
    }

    override suspend fun updateDefaultBillingAccount(
        billingAccountId: Long,
        isDefault: Boolean
    ): Result<Unit> {
        val userService = userService
        val authToken = getAuthTokenString()
        // The service's Result is returned as is. isDefault is sent as it is, so false is
        // passed through rather than being ignored.
        return userService.updateCreditCard(
            authToken = authToken,
            billingAccountId = billingAccountId,
            isDefault = isDefault,
        )
    }

    /**
     * A null address list in the response stays null inside the success; otherwise each DTO is
     * mapped with toDeliveryAddress.
     */
    suspend fun updateDefaultDeliveryAddress(addressId: EntityId): Result<List<DeliveryAddress>?> {
        val userService = userService
        val authToken = getAuthTokenString()
        return userService.setDefaultDeliveryAddress(
            authToken = authToken,
            request = DeliveryAddressIdDto(addressId = addressId)
        ).map {
            it.deliveryAddresses?.map(DeliveryAddressDto::toDeliveryAddress)
        }
    }

    override suspend fun updateProfile(
        firstName: String?,
        lastName: String?,
        emailAddress: String?,
        phone: String?,
        birthday: String?,
        smsOptIn: Boolean,
        emailOptIn: Boolean,
        paytronixCard: String?,
    ): Result<UpdateProfileResponseDto> {
        // The built request reads fetchToken() before the service call, so it does not wait on
        // refreshTokenMutex.
        val request = buildUpdateProfileRequest(
            firstName = firstName,
            lastName = lastName,
            emailAddress = emailAddress,
            phone = phone,
            birthday = birthday,
            smsOptIn = smsOptIn,
            emailOptIn = emailOptIn,
            paytronixCard = paytronixCard
        )
        // A saved profile is stored where sign-in stores it, and the cached sign-in answer is
        // dropped, so the next token refresh (the top bar's greeting) brings the saved names.
        return userService.updateProfile(request).onSuccess {
            // Only non-null first name, last name, email and phone are written, so a null argument
            // leaves the stored value as it was. Birthday and the opt-ins are sent but not stored
            // here.
            firstName?.let { authTokenRepository.storeFirstName(it) }
            lastName?.let { authTokenRepository.storeLastName(it) }
            emailAddress?.let { authTokenRepository.storeUserEmail(it) }
            phone?.let { authTokenRepository.storePhoneNumber(it) }
            refreshTokenCache.clear()
        }
    }
}
