package com.syladex.kmpignite.data.repository

import app.service.api.AccountApi
import app.cache.ExpiringCache
import data.model.user.CreateUserFromGuestOrderDto
import data.model.user.ForgotPasswordRequestDto
import data.model.user.RefreshAuthenticateRequestDto
import app.entity.AuthenticationToken
import app.entity.User
import app.entity.UserInfo
import g10.a_2
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.sync.Mutex
import mapper.toPaymentConfig

class OloUserRepositoryImpl : AccountApi, a_2 {

    private val refreshTokenMutex = Mutex()

    // Cache for storing the refreshAuthenticate() response, to avoid simultaneous calls to
    // signIn()
    private val refreshTokenCache = ExpiringCache()

    override suspend fun refreshAuthenticate(basketId: String?, forceRefresh: Boolean): Result<AuthenticationToken?> {
        fun parseRefreshTime(timeString: String?): LocalDateTime? = timeString?.let {
            try {
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                val localDateTime = LocalDateTime.parse(it, formatter)
                // The parsed time plus 28 minutes is when cached tokens stop being reused. For
                // example, a last refresh at 10:00:00 gives reuse until 10:28:00.
                localDateTime.plusMinutes(28)
            } catch (e: Exception) {
                // An unreadable or differently formatted time yields null, which always skips both
                // cache checks.
                null
            }
        }

        val refreshTime = parseRefreshTime(getAuthTokenRepository().fetchLastTokenRefreshTimeStr())

        // Check the cache for an existing refreshAuthenticate() response, before locking the mutex
        if (!forceRefresh && refreshTime != null && !refreshTime.isBefore(LocalDateTime.now())) {
            val cachedResponse = refreshTokenCache.getIfPresent("refreshAuthenticate")
            if (cachedResponse != null) {
                return Result.success(cachedResponse)
            }
        }

        // Locking before the try means unlock only runs after a lock was actually taken.
        refreshTokenMutex.lock()
        try {
            // The refresh time is read again because another caller may have refreshed while this
            // one waited. This spares a second signIn().
            val newRefreshTime = parseRefreshTime(getAuthTokenRepository().fetchLastTokenRefreshTimeStr())

            // Check the refresh time again inside the mutex, then fetch the cached refreshAuthenticate() response
            if (newRefreshTime != null && newRefreshTime.isAfter(LocalDateTime.now())) {
                val cachedResponse = refreshTokenCache.getIfPresent("refreshAuthenticate")
                if (cachedResponse != null) {
                    return Result.success(cachedResponse)
                }
            }

            // There's no cache, or it has expired... query the server and update the cache
            return refreshTokenCache.getOrLoad("refreshAuthenticate", returnExpiredValues = true) {
                getUserService().signIn(
                        RefreshAuthenticateRequestDto(
                                refreshToken = getPaytronixRefreshToken(),
                                basketId = basketId ?: ""
                        )
                ).map {
                    // The token store and cache are only updated on success. A failed signIn()
                    // result is returned unchanged.
                    val paymentConfig = it.toPaymentConfig()
                    updateTokenAndUserInformation(getAuthTokenRepository(), paymentConfig)
                    // Update refresh token cache
                    refreshTokenCache.put(paymentConfig, "refreshAuthenticate")
                    paymentConfig
                }
            }
        } finally {
            // Runs on every return and exception, so early cache hits also release the mutex.
            refreshTokenMutex.unlock()
        }
    }

    suspend fun register(orderId: String, password: String, optIn: String): Result<User> =
        getUserService().createUserFromOrder(orderId, CreateUserFromGuestOrderDto(password, optIn))
            .map {
                updateTokenAndUserInfo(getAuthTokenRepository(), it)
            }

    override suspend fun register(userInfo: UserInfo): Result<User> =
        getUserService().register(buildRegisterRequest(userInfo))
            .map {
                updateTokenAndUserInfo(getAuthTokenRepository(), it)
            }

    override suspend fun resetPassword(emailAddress: String): Result<Unit> =
        getUserService().forgotPassword(ForgotPasswordRequestDto(emailAddress = emailAddress))

}
