package com.syladex.kmpignite.data.repository

import app.cache.ExpiringCache
import com.syladex.ignitedomain.domain.util.error.AuthenticationException
import com.google.common.util.concurrent.v_2
import g10.a_2
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import loyaltymapper.mapToLoyaltyVendorModel
import mapper.mapToManualFireEventModel
import mapper.mapToUserDetailsModel
import repository.UserRepository

class OloUserRepositoryImpl(
) : UserRepository, a_2 {
    private val refreshTokenMutex = Mutex()
    private val loyaltyQualifyingRewardsCache = ExpiringCache()

    /**
     * Always reports success; the stored tokens are cleared before the session is rotated.
     */
    override suspend fun logoutUser(): Result<Unit> {
        getAuthTokenRepository().clearStorage()
        getSessionManager().rotateSession()
        return Result.success(Unit)
    }

    /**
     * Unlike the other reads, this one does not wait on refreshTokenMutex before reading the
     * token.
     */
    suspend fun openManualFireOrders(): Result<List<ManualFireEventModel>> =
        getUserService().getManualFireOrders(getAuthTokenString()).map {
            it.orders.map { orderDto -> orderDto.mapToManualFireEventModel() }
        }

    override suspend fun profile(): Result<UserDetailsModel> {
        // Waits until the refresh token mutex is released before reading the auth token
        refreshTokenMutex.withLock { return@withLock }

        // Only a null token fails early here; the request is not sent.
        val storedToken = getAuthTokenRepository().fetchToken() ?: return Result.failure(
            AuthenticationException.InvalidAuthTokenException(
                IllegalStateException("Provided invalid auth token")
            )
        )
        return getUserService().getUserDetails(
            apiToken = storedToken,
            userEmail = getUserEmail(),
        ).map {
            it.mapToUserDetailsModel()
        }
    }

    suspend fun qualifyingRewards(
        lat: Float,
        longitude: Float,
        radius: Float,
        limit: Int
    ): Result<List<LoyaltyVendorModel>> {
        // Waits until the refresh token mutex is released before reading the auth token
        refreshTokenMutex.withLock { return@withLock }

        return getUserService().getRewardsNear(
            token = getAuthTokenString(),
            latitude = lat,
            longitude = longitude,
            radius = radius,
            limit = limit
        ).map {
            it.vendors.map { vendorDto -> vendorDto.mapToLoyaltyVendorModel() }
        }
    }

    override suspend fun qualifyingRewards(paytronixCard: String): Result<List<CardModel>> {
        // Waits until the refresh token mutex is released before reading the tokens
        refreshTokenMutex.withLock { return@withLock }

        // A null or empty token becomes "", so one emptiness check below rejects both cases before
        // any cache lookup or network call.
        val authToken = getAuthTokenRepository().fetchOloToken().takeIf { !it.isNullOrEmpty() } ?: ""
        val paytronixToken = getAuthTokenRepository().fetchToken().takeIf { !it.isNullOrEmpty() } ?: ""

        // Both the Olo token and the Paytronix token are required; a missing one fails without
        // contacting the service.
        if (authToken.isEmpty() || paytronixToken.isEmpty()) {
            return Result.failure(
                AuthenticationException.InvalidAuthTokenException(
                    IllegalStateException("Provided invalid auth token")
                )
            )
        }
        // Entries are keyed by card alone, so an unexpired list is returned whichever tokens were
        // current when it was loaded; refresh = false keeps an unexpired entry.
        return loyaltyQualifyingRewardsCache.getOrLoad(
            key = "qualifyingRewards/$paytronixCard",
            refresh = false
        ) {
            getUserService().getQualifyingRewards(
                olotoken = authToken,
                token = paytronixToken,
                card = paytronixCard
            ).map {
                it.rewards.map { rewardDto -> v_2.N(rewardDto) }
            }
        }
    }
}
