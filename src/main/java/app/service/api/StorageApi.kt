package app.service.api

/**
 * Suspending read and write access to stored account values. First name, last name, tier level
 * name and token expiration have a store method but no fetch method here.
 */
interface StorageApi {
    suspend fun clearStorage()

    suspend fun fetchCoinsBalance(): Int

    suspend fun fetchCoinsPerSpend(): String

    /**
     * The last token refresh time is fetched and stored as a string, not a number.
     */
    suspend fun fetchLastTokenRefreshTimeStr(): String

    suspend fun fetchOloToken(): String

    suspend fun fetchPaytronixCard(): String

    suspend fun fetchPhoneNumber(): String

    suspend fun fetchRefreshToken(): String

    suspend fun fetchToken(): String

    suspend fun fetchUserEmail(): String

    suspend fun fetchUserLastSuccessfulEmailLogin(): String

    suspend fun invalidateAuthToken()

    /**
     * The balance is a boxed Integer, so callers may pass null. The same holds for
     * storeTokenExpiration.
     */
    suspend fun storeCoinsBalance(coinsBalance: Int?)

    suspend fun storeCoinsPerSpend(coinsPerSpend: String?)

    suspend fun storeCurrentTierLevelName(tierLevelName: String?)

    suspend fun storeFirstName(firstName: String?)

    suspend fun storeLastName(lastName: String?)

    suspend fun storeLastTokenRefreshTimeStr(refreshTime: String?)

    suspend fun storeOloToken(oloToken: String?)

    suspend fun storePaytronixCard(card: String?)

    suspend fun storePhoneNumber(phoneNumber: String?)

    suspend fun storeRefreshToken(refreshToken: String?)

    suspend fun storeToken(token: String?)

    suspend fun storeTokenExpiration(expiration: Int?)

    suspend fun storeUserEmail(email: String?)

    suspend fun storeUserLastSuccessfulEmailLogin(login: String?)
}
