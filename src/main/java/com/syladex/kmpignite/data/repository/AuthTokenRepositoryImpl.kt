/*
 * Keeps the signed-in user's session values (tokens, contact details, name, loyalty figures and
 * token expiration) in an encrypted store and reads them back. It does this by casting a lazily
 * resolved EncryptedDataStore to SessionStore and reading or assigning its properties. Each single
 * store or fetch call runs inside safeWrite or safeRead. These log and swallow errors that
 * isEncryptionError flags, rethrow all others, and make reads return "" or 0 instead of null.
 * invalidateAuthToken and clearStorage reset several properties, each in its own runCatching, so
 * one failing reset does not stop the rest. The class holds no session data of its own; every
 * value lives in the store.
 */
package com.syladex.kmpignite.data.repository

import app.service.api.StorageApi
import crypto.isEncryptionError
import store.EncryptedDataStore
import org.koin.core.component.KoinComponent
import app.session.SessionStore

/**
 * Auth Token Repository Implementation
 * 
 * Manages secure storage of authentication tokens and user data.
 */
class AuthTokenRepositoryImpl :
    StorageApi, KoinComponent{

    /**
     * Resolved from Koin on first access, not at construction, so EncryptedDataStore only has to
     * be registered before the first store or fetch call. Every method casts it to SessionStore;
     * if the bound instance does not implement SessionStore, the cast throws, and safeRead or
     * safeWrite rethrow that unless isEncryptionError flags it.
     */
    private val encryptedDataStore by lazy {
        getKoin().get<EncryptedDataStore>()
    }

    /**
     * Logs encryption errors with detailed information
     */
    private fun logEncryptionError(operation: String, error: Throwable) {
        // Writes only the message and the exception's simple class name to standard output; no
        // stack trace is kept.
        println("AuthTokenRepository: Encryption error in $operation: ${error.message}")
        println("AuthTokenRepository: Error type: ${error::class.simpleName}")
    }
    
    /**
     * Safe encrypted read operation with error handling
     * Returns the default value on encryption errors, other errors are rethrown
     */
    private inline fun <T> safeRead(defaultValue: T? = null, crossinline operation: () -> T?): T? {
        // Catches every Throwable, but only errors that isEncryptionError accepts fall back to
        // defaultValue; anything else is printed and thrown again to the caller. The fetch methods
        // do not reach this overload: for a call like safeRead { ... }, Kotlin prefers the String
        // overload below, because using this one would need the default argument.
        return try {
            operation()
        } catch (e: Throwable) {
            when {
                e.isEncryptionError() -> {
                    logEncryptionError("safeRead", e)
                    defaultValue
                }
                else -> {
                    println("AuthTokenRepository: Unexpected error in safeRead: ${e.message}")
                    throw e
                }
            }
        }
    }
    
    /**
     * Safe encrypted read operation for nullable string with error handling
     * Returns an empty string on encryption errors or a null value, other errors are rethrown
     */
    private inline fun safeRead(crossinline operation: () -> String?): String {
        return try {
            // A null from the store and a stored empty string both come back as "", so callers
            // cannot tell an unset value from an empty one.
            operation() ?: ""
        } catch (e: Throwable) {
            when {
                e.isEncryptionError() -> {
                    logEncryptionError("safeRead", e)
                    ""
                }
                else -> {
                    println("AuthTokenRepository: Unexpected error in safeRead: ${e.message}")
                    throw e
                }
            }
        }
    }
    
    /**
     * Safe encrypted write operation with error handling
     * Encryption errors are logged and swallowed, other errors are rethrown
     */
    private inline fun safeWrite(crossinline operation: () -> Unit) {
        try {
            // When an encryption error is swallowed here, the caller gets no signal that the value
            // may not have been written.
            operation()
        } catch (e: Throwable) {
            when {
                e.isEncryptionError() -> {
                    logEncryptionError("safeWrite", e)
                }
                else -> {
                    println("AuthTokenRepository: Unexpected error in safeWrite: ${e.message}")
                    throw e
                }
            }
        }
    }

    /**
     * A null token is written as "", which fetchToken later returns just like a token that was
     * never set.
     */
    override suspend fun storeToken(token: String?) {
        safeWrite {
            (encryptedDataStore as SessionStore).authToken = token.orEmpty()
        }
    }

    override suspend fun fetchToken(): String {
        return safeRead {
            (encryptedDataStore as SessionStore).authToken
        }
    }

    /**
     * Resets only the auth token, olo token, Paytronix card and expiration; the refresh token and
     * user details stay, unlike in clearStorage. runCatching catches any failure, not only
     * encryption errors, and logs each one through logEncryptionError with a label naming the
     * field.
     */
    override suspend fun invalidateAuthToken() {
        runCatching {
            (encryptedDataStore as SessionStore).authToken = ""
        }.onFailure { logEncryptionError("invalidateAuthToken - authToken", it) }

        runCatching {
            (encryptedDataStore as SessionStore).oloToken = ""
        }.onFailure { logEncryptionError("invalidateAuthToken - oloToken", it) }

        runCatching {
            (encryptedDataStore as SessionStore).paytronixCard = ""
        }.onFailure { logEncryptionError("invalidateAuthToken - paytronixCard", it) }

        runCatching {
            (encryptedDataStore as SessionStore).tokenExpiration = 0
        }.onFailure { logEncryptionError("invalidateAuthToken - tokenExpiration", it) }
    }

    override suspend fun storeOloToken(token: String?) {
        safeWrite {
            (encryptedDataStore as SessionStore).oloToken = token.orEmpty()
        }
    }

    override suspend fun fetchOloToken(): String {
        return safeRead {
  (encryptedDataStore as SessionStore).oloToken
        }
    }

    override suspend fun storeCurrentTierLevelName(currentTierLevelName: String?) {
        safeWrite {
            (encryptedDataStore as SessionStore).currentTierLevelName = currentTierLevelName.orEmpty()
        }
    }

    /**
     * Declared without override, so it is not part of StorageApi and is reachable only through
     * this concrete class.
     */
    suspend fun fetchCurrentTierLevelName(): String {
        return safeRead {
            (encryptedDataStore as SessionStore).currentTierLevelName
        }
    }

    override suspend fun storeCoinsPerSpend(tierEarnCoinMessage: String?) {
        safeWrite {
            (encryptedDataStore as SessionStore).coinsPerSpend = tierEarnCoinMessage.orEmpty()
        }
    }

    override suspend fun storeFirstName(firstName: String?) {
        safeWrite {
            (encryptedDataStore as SessionStore).firstName = firstName.orEmpty()
        }
    }

    suspend fun fetchFirstName(): String {
        return safeRead {
            (encryptedDataStore as SessionStore).firstName
        }
    }

    override suspend fun fetchCoinsPerSpend(): String {
        return safeRead {
            (encryptedDataStore as SessionStore).coinsPerSpend
        }
    }

    /**
     * Null is stored as 0, so after storing null, fetchCoinsBalance cannot tell it apart from a
     * real zero balance.
     */
    override suspend fun storeCoinsBalance(coinsBalance: Int?) {
        safeWrite {
            (encryptedDataStore as SessionStore).coinsBalance = coinsBalance ?: 0
        }
    }

    override suspend fun storeTokenExpiration(tokenExpiration: Int?) {
        safeWrite {
            (encryptedDataStore as SessionStore).tokenExpiration = tokenExpiration ?: 0
        }
    }

    suspend fun fetchTokenExpiration(): Int {
        // The Int property is turned into a String so the String-returning safeRead overload can
        // wrap it. On an encryption error that overload returns "".
        val expirationStr = safeRead {
            (encryptedDataStore as SessionStore).tokenExpiration.toString()
        }
        // Parsing back gives the stored number or 0. For example, a stored 3600 becomes "3600" and
        // then 3600 again, while a failed read gives "" and toIntOrNull turns that into null, then
        // 0.
        return expirationStr.toIntOrNull() ?: 0
    }

    override suspend fun fetchCoinsBalance(): Int {
        // Same round trip as fetchTokenExpiration: a stored balance of 250 becomes "250" and then
        // 250, and a failed read gives 0.
        val balanceStr = safeRead {
(encryptedDataStore as SessionStore).coinsBalance.toString()
        }
        return balanceStr.toIntOrNull() ?: 0
    }

    suspend fun fetchLastName(): String {
        return safeRead {
            (encryptedDataStore as SessionStore).lastName
        }
    }

    override suspend fun storeLastName(lastName: String?) {
safeWrite {
            (encryptedDataStore as SessionStore).lastName = lastName.orEmpty()
        }
    }

    override suspend fun storeRefreshToken(refreshToken: String?) {
        safeWrite {
            (encryptedDataStore as SessionStore).refreshToken = refreshToken.orEmpty()
        }
    }

    override suspend fun fetchRefreshToken(): String {
        return safeRead {
            (encryptedDataStore as SessionStore).refreshToken
        }
    }

    override suspend fun storePhoneNumber(phoneNumber: String?) {
        safeWrite {
            (encryptedDataStore as SessionStore).phoneNumber = phoneNumber.orEmpty()
        }
    }

    override suspend fun fetchPhoneNumber(): String {
        return safeRead {
            (encryptedDataStore as SessionStore).phoneNumber
        }
    }

    override suspend fun storePaytronixCard(paytronixCard: String?) {
        safeWrite {
            (encryptedDataStore as SessionStore).paytronixCard = paytronixCard.orEmpty()
        }
    }

    override suspend fun fetchPaytronixCard(): String {
        return safeRead {
            (encryptedDataStore as SessionStore).paytronixCard
        }
    }

    override suspend fun storeUserEmail(email: String?) {
safeWrite {
            (encryptedDataStore as SessionStore).userEmail = email.orEmpty()
        }
    }

    override suspend fun fetchUserEmail(): String {
        return safeRead {
            (encryptedDataStore as SessionStore).userEmail
        }
    }

    override suspend fun storeUserLastSuccessfulEmailLogin(email: String?) {
        safeWrite {
            (encryptedDataStore as SessionStore).userLastSuccessfulEmailLogin = email.orEmpty()
        }
    }

    override suspend fun fetchUserLastSuccessfulEmailLogin(): String {
        return safeRead {
            (encryptedDataStore as SessionStore).userLastSuccessfulEmailLogin
        }
    }

    /**
     * The time is kept as the given string, with no parsing or format check; null becomes "".
     */
    override suspend fun storeLastTokenRefreshTimeStr(lastTokenRefreshTimeStr: String?) {
        safeWrite {
            (encryptedDataStore as SessionStore).lastTokenRefreshTimeStr = lastTokenRefreshTimeStr.orEmpty()
        }
    }

    override suspend fun fetchLastTokenRefreshTimeStr(): String {
        return safeRead {
            (encryptedDataStore as SessionStore).lastTokenRefreshTimeStr
        }
    }

    override suspend fun clearStorage() {
        // Tokens, Paytronix card, names, email, phone, balance and expiration are reset here; the
        // last successful login email, tier name, coins per spend and last refresh time stay stored.
        runCatching {
            (encryptedDataStore as SessionStore).authToken = ""
        }.onFailure { logEncryptionError("clearStorage - authToken", it) }
        
        // Each reset runs in its own runCatching, so a failure on one field is logged under a
        // "clearStorage - field" label and the remaining fields are still cleared.
        runCatching {
            (encryptedDataStore as SessionStore).oloToken = ""
        }.onFailure { logEncryptionError("clearStorage - oloToken", it) }
        
        runCatching {
            (encryptedDataStore as SessionStore).paytronixCard = ""
        }.onFailure { logEncryptionError("clearStorage - paytronixCard", it) }

        runCatching {
            (encryptedDataStore as SessionStore).refreshToken = ""
        }.onFailure { logEncryptionError("clearStorage - refreshToken", it) }

        runCatching {
            (encryptedDataStore as SessionStore).userEmail = ""
        }.onFailure { logEncryptionError("clearStorage - userEmail", it) }

        runCatching {
            (encryptedDataStore as SessionStore).phoneNumber = ""
        }.onFailure { logEncryptionError("clearStorage - phoneNumber", it) }

        runCatching {
            (encryptedDataStore as SessionStore).firstName = ""
        }.onFailure { logEncryptionError("clearStorage - firstName", it) }

        runCatching {
            (encryptedDataStore as SessionStore).lastName = ""
        }.onFailure { logEncryptionError("clearStorage - lastName", it) }

        // The numeric fields are reset to 0, the same value their fetch methods return after a
        // failed read, so reads after clearStorage look like an empty session.
        runCatching {
            (encryptedDataStore as SessionStore).coinsBalance = 0
        }.onFailure { logEncryptionError("clearStorage - coinsBalance", it) }

        runCatching {
            (encryptedDataStore as SessionStore).tokenExpiration = 0
        }.onFailure { logEncryptionError("clearStorage - tokenExpiration", it) }
    }
}
