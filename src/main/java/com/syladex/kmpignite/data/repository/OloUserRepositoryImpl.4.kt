package com.syladex.kmpignite.data.repository

import billing.toBillingAccount
import com.syladex.ignitedomain.domain.util.error.AuthenticationException
import data.model.user.AuthenticateRequestDto
import data.model.user.UpdateProfileRequestDto
import g10.a_2
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mapper.toDomainModel
import mapper.toModel
import mapper.toPaymentConfig
import app.entity.RequestSavedProductChoice
import profile.toProfileUpdate
import app.service.api.AccountApi
import savedproduct.toSavedProduct

internal class OloUserRepositoryImpl : AccountApi, a_2 {
    private val recentsCache = getGlobalCacheRepository().recents()
    private val favoritesCache = getGlobalCacheRepository().favorites()
    private val favLocationCache = getGlobalCacheRepository().favLocation()
    private val refreshTokenCache = getGlobalCacheRepository().refreshToken()

    /**
     * Guards refreshing of the auth token.
     */
    private val refreshTokenMutex = Mutex()

    suspend fun addSavedProduct(
        name: String,
        chainProductId: String,
        recipient: String,
        specialInstructions: String,
        quantity: Int,
        choices: List<RequestSavedProductChoice>,
    ) = buildAddSavedProductRequest(name, chainProductId, recipient, specialInstructions, quantity, choices)
        .let { request ->
            getUserService().addSavedProduct(token = getAuthTokenString(), request = request)
        }
        .map { response ->
            response.toSavedProduct()
        }

    override suspend fun authenticate(
        login: String,
        password: String,
        basketId: String,
    ) = getUserService()
        .signIn(
            AuthenticateRequestDto(
                login = login,
                password = password,
                basketId = basketId,
            ),
        )
        .map { response ->
            val authToken = toPaymentConfig(response)
            // The token is stored before it is returned, so later calls that read the token see
            // the new sign-in.
            updateTokenAndUserInformation(getAuthTokenRepository(), authToken)
            authToken
        }

    suspend fun contactNumber() =
        getUserService().getContactDetails(token = getAuthTokenString()).map { response ->
            response.toDomainModel()
        }

    suspend fun communicationPreferences() =
        getUserService().getCommunicationPreferences(token = getAuthTokenString()).map { response ->
            response.toModel()
        }

    /**
     * Unlike the other calls, this one sends the stored auth token as the Paytronix token in the
     * request body rather than passing it as a token argument.
     */
    override suspend fun changePassword(paytronixCard: String, newPassword: String): Result<Any?> {
        /**
         * Wait for any token refresh in progress to finish before reading the token.
         */
        refreshTokenMutex.withLock {}

        // The wait above only lets a refresh that is already running finish; the lock is not held
        // while the token is read.
        val authToken = getAuthTokenRepository().fetchToken()
        val paytronixToken: String = if (authToken != null) {
            authToken
        } else {
            // With no stored token, the call fails with InvalidAuthTokenException and the profile
            // service is never called.
            return Result.failure(AuthenticationException.InvalidAuthTokenException(IllegalStateException("Provided invalid auth token")))
        }

        return getUserService()
            .updateProfile(
                UpdateProfileRequestDto(
                    paytronixToken = paytronixToken,
                    paytronixCard = paytronixCard,
                    password = newPassword,
                ),
            ).map { response ->
                response.toProfileUpdate()
            }
    }

    /**
     * Clears the recents, favorites, favorite-location and refresh-token caches; the auth token
     * repository itself is left untouched.
     */
    override suspend fun clearUserCache() {
        recentsCache.clear()
        favoritesCache.clear()
        favLocationCache.clear()
        refreshTokenCache.clear()
    }

    override suspend fun billingAccounts() =
        getUserService().getBillingAccounts(token = getAuthTokenString()).map { response ->
            response.billingAccounts.map { billingAccount -> billingAccount.toBillingAccount() }
        }
}
