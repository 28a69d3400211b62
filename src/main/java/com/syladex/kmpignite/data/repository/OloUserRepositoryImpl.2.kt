package com.syladex.kmpignite.data.repository

import app.cache.ExpiringCache
import app.cache.TwoTierCache
import app.service.api.StorageApi
import domain.UserRepository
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
import service.UserService
import app.network.SessionProvider
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Dependencies come from Koin through inject(), which resolves each one lazily on first access.
 */
internal class OloUserRepositoryImpl : UserRepository, KoinComponent {

    private val authTokenRepository: StorageApi by inject()
    private val userService: UserService by inject()
    private val sessionManager: SessionProvider by inject()

    private val recentsCache = TwoTierCache<List<Location>>(30.seconds, 2.minutes)
    private val favoritesCache = ExpiringCache<List<Location>>(null)
    private val favLocationCache = ExpiringCache<List<Location>>(null)

    private val refreshTokenCache = ExpiringCache<AuthenticatedRefreshToken>(28L.minutes)
    private val refreshTokenMutex = Mutex()

    private val loyaltyQualifyingRewardsCache = ExpiringCache<Any>(10.minutes)
    private val loyaltySaleConfigCache = ExpiringCache<Any>(10.minutes)

    /**
     * An empty choices list maps to an empty list. A choice whose customFields is null keeps null
     * rather than an empty list, because of the safe-call map.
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
                    customFields = choice.customFields?.map { customField ->
                        SavedProductChoiceCustomFieldDto(
                            fieldId = customField.fieldId,
                            value = customField.value
                        )
                    }
                )
            }
        )
    )

    /**
     * Birthday slashes become dashes, e.g. "01/02/1990" is sent as "01-02-1990". A null birthday
     * stays null, and basketId is always sent as null from this builder.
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
     * Suspends because the Paytronix token is read from storage through fetchToken(), which is a
     * separate token from the Olo one. A missing token is sent as an empty string rather than
     * failing the request.
     */
    private suspend fun buildUpdateProfileRequest(
        firstName: String,
        lastName: String,
        emailAddress: String,
        phone: String,
        birthday: String,
        smsOptIn: Boolean,
        emailOptIn: Boolean,
        paytronixCard: String
    ) = UpdateProfileRequestDto(
        paytronixToken = authTokenRepository.fetchToken() ?: "",
        paytronixCard = paytronixCard,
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
     * The distinct suffixes keep favorites and favorite-location entries apart even when both are
     * keyed by the same token.
     */
    private suspend fun favoritesCacheKey() = "${getAuthTokenString()}favorites/"
    /**
     * A missing Olo token yields an empty string, so cache keys and callers always get a non-null
     * String.
     */
    private suspend fun getAuthTokenString() = authTokenRepository.fetchOloToken() ?: ""
    private suspend fun getOloAccessToken() = authTokenRepository.fetchOloToken() ?: ""
    /**
     * A missing refresh token is returned as an empty string, not null.
     */
    private suspend fun getPaytronixRefreshToken() = authTokenRepository.fetchRefreshToken() ?: ""
    private suspend fun getUserEmail() = authTokenRepository.fetchUserEmail() ?: ""
}
