package com.mobile.potbelly.ui.account

import android.content.Context
import app.billing.BillingAccount
import app.billing.DeliveryAddress
import app.catalog.Restaurant
import app.checkout2.LoyaltyReward
import app.entity.AuthenticationToken
import app.entity.RecentOrder
import app.entity.User
import app.entity.UserDetails
import app.entity.UserInfo
import app.model.PerksSaleConfig
import app.network.SessionProvider
import app.network.SessionTracker
import app.service.api.AccountApi
import app.service.api.StorageApi
import app.session.SessionStore
import buildconfig.BuildConfigProvider
import com.mobile.potbelly.buildconfig.BuildConfigProviderImpl
import com.mobile.potbelly.domain.utils.device.DeviceUtils
import com.mobile.potbelly.ui.Toaster
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import com.mobile.potbelly.utils.ToasterImpl
import com.mobile.potbelly.utils.analytics.dy.AmplitudeFeatureFlagManager
import com.mobile.potbelly.utils.biometric.BiometricAuthManager
import com.mobile.potbelly.utils.biometric.BiometricCredentialVault
import com.mobile.potbelly.utils.biometric.BiometricsAuthDelegate
import com.mobile.potbelly.utils.biometric.BiometricsAuthImpl
import com.mobile.potbelly.utils.device.DeviceUtilsImpl
import data.model.user.FaveDto
import data.model.user.LocationDto
import data.model.user.UpdateProfileResponseDto
import data.model.user.UserPerkInfoDto
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import logging.LogcatLogger
import logging.Logger
import org.koin.core.context.startKoin
import org.koin.dsl.module
import store.EncryptedDataStore

/**
 * Test helper: the account service as an in-memory fake (one user, its password, its loyalty card
 * and coin history), and the Koin bindings the account screens' view models inject.
 */
class FakeAccountApi(
    private val email: String = "ada@example.com",
    private val password: String = "Password1!",
    val card: String = "6000100020003000",
) : AccountApi {
    var loggedIn = false
    val billing = mutableListOf<BillingAccount>()
    var perkInfo = UserPerkInfoDto(0, emptyList(), emptyList())

    private fun unused(): Nothing = throw UnsupportedOperationException("not used by these tests")

    override suspend fun authenticate(login: String, password: String, basketId: String?): Result<AuthenticationToken> {
        if (!login.equals(email, ignoreCase = true) || password != this.password) {
            return Result.failure(IllegalArgumentException("Invalid email or password"))
        }
        loggedIn = true
        return Result.success(
            AuthenticationToken(
                "token", "Ada", "Lovelace", email, "3125550100", "40", card, "access", "refresh", 3600,
                "olo", null, false, true, 0f, null, null, null, null, "40",
            )
        )
    }

    override suspend fun isLoggedIn(): Boolean = loggedIn
    override suspend fun clearUserCache() = Unit
    override suspend fun logoutUser(): Result<Unit> { loggedIn = false; return Result.success(Unit) }
    override suspend fun getPerksInfo(paytronixCard: String?, transactionLimit: Int): Result<UserPerkInfoDto> =
        if (paytronixCard == card) Result.success(perkInfo.copy(coinHistory = perkInfo.coinHistory.take(transactionLimit)))
        else Result.failure(IllegalArgumentException("Unknown card"))
    override suspend fun recentOrders(forceRefresh: Boolean): Result<List<RecentOrder>> = Result.success(emptyList())
    override suspend fun favorites(): Result<List<FaveDto>> = Result.success(emptyList())

    override suspend fun billingAccounts(): Result<List<BillingAccount>> = Result.success(billing.toList())
    override suspend fun changePassword(paytronixCard: String, newPassword: String): Result<Any?> = unused()
    override suspend fun createFavoriteFromOrder(orderId: String, ignoreUnavailableProducts: Boolean, description: String, isDefault: Boolean): Result<List<FaveDto>> = unused()
    override suspend fun createFavoriteLocation(restaurantId: Long, isDefault: Boolean): Result<LocationDto> = unused()
    override suspend fun deleteBillingAccount(billingAccountId: Long): Result<Boolean> =
        Result.success(billing.removeAll { it.accountId.longValue() == billingAccountId })
    override suspend fun deleteFavorite(faveId: Long): Result<Unit> = unused()
    override suspend fun deleteFavoriteLocation(restaurantId: Long): Result<Unit> = unused()
    override suspend fun deliveryAddresses(): Result<List<DeliveryAddress>?> = unused()
    override suspend fun favoriteLocations(): Result<List<Restaurant>> = unused()
    override suspend fun getSaleConfig(paytronixCard: String, transactionLimit: Int): Result<PerksSaleConfig> = unused()
    override suspend fun invalidateLoyaltyCache() = Unit
    override suspend fun invalidateRecentsCache() = Unit
    override suspend fun profile(): Result<UserDetails> = unused()
    override suspend fun qualifyingRewards(paytronixCard: String): Result<List<LoyaltyReward>> = unused()
    override suspend fun refreshAuthenticate(basketId: String?, forceRefresh: Boolean): Result<AuthenticationToken> = unused()
    override suspend fun register(userInfo: UserInfo): Result<User> = unused()
    override suspend fun resetPassword(emailAddress: String): Result<Unit> = unused()
    override suspend fun updateDefaultBillingAccount(billingAccountId: Long, isDefault: Boolean): Result<Unit> = unused()
    override suspend fun updateProfile(
        firstName: String?, lastName: String?, emailAddress: String?, phone: String?, birthday: String?,
        smsOptIn: Boolean, emailOptIn: Boolean, paytronixCard: String?,
    ): Result<UpdateProfileResponseDto> = unused()
}

/** The stored session as the storage service reads it: the signed-in user's card and phone. */
class FakeStorageApi(private val accounts: FakeAccountApi, private val phone: String = "3125550100") : StorageApi {
    override suspend fun fetchPaytronixCard(): String = if (accounts.loggedIn) accounts.card else ""
    override suspend fun fetchPhoneNumber(): String = if (accounts.loggedIn) phone else ""
    override suspend fun fetchUserLastSuccessfulEmailLogin(): String = ""

    private fun unused(): Nothing = throw UnsupportedOperationException("not used by these tests")
    override suspend fun clearStorage() = unused()
    override suspend fun fetchCoinsBalance(): Int = unused()
    override suspend fun fetchCoinsPerSpend(): String = unused()
    override suspend fun fetchLastTokenRefreshTimeStr(): String = unused()
    override suspend fun fetchOloToken(): String = unused()
    override suspend fun fetchRefreshToken(): String = unused()
    override suspend fun fetchToken(): String = unused()
    override suspend fun fetchUserEmail(): String = unused()
    override suspend fun invalidateAuthToken() = unused()
    override suspend fun storeCoinsBalance(coinsBalance: Int?) = unused()
    override suspend fun storeCoinsPerSpend(coinsPerSpend: String?) = unused()
    override suspend fun storeCurrentTierLevelName(tierLevelName: String?) = unused()
    override suspend fun storeFirstName(firstName: String?) = unused()
    override suspend fun storeLastName(lastName: String?) = unused()
    override suspend fun storeLastTokenRefreshTimeStr(refreshTime: String?) = unused()
    override suspend fun storeOloToken(oloToken: String?) = unused()
    override suspend fun storePaytronixCard(card: String?) = unused()
    override suspend fun storePhoneNumber(phoneNumber: String?) = unused()
    override suspend fun storeRefreshToken(refreshToken: String?) = unused()
    override suspend fun storeToken(token: String?) = unused()
    override suspend fun storeTokenExpiration(expiration: Int?) = unused()
    override suspend fun storeUserEmail(email: String?) = unused()
    override suspend fun storeUserLastSuccessfulEmailLogin(login: String?) = unused()
}

/** Everything runs on the main looper, so a test's idle() finishes the view model's work. */
private object MainLooperDispatchers : DispatcherProvider {
    override val io: CoroutineDispatcher get() = Dispatchers.Main
    override val main: CoroutineDispatcher get() = Dispatchers.Main
}

/** Starts Koin with what the account view models inject, [accounts] standing for the account service. */
fun startAccountKoin(context: Context, accounts: FakeAccountApi) {
    startKoin {
        modules(module {
            single<Context> { context }
            single<Logger> { LogcatLogger() }
            single<DispatcherProvider> { MainLooperDispatchers }
            single<Toaster> { ToasterImpl() }
            single<BuildConfigProvider> { BuildConfigProviderImpl() }
            single<DeviceUtils> { DeviceUtilsImpl() }
            single<EncryptedDataStore> { SessionStore() }
            single<SessionProvider> { SessionTracker() }
            single<AccountApi> { accounts }
            single<StorageApi> { FakeStorageApi(accounts) }
            single { SharedBasketViewModel() }
            single { AmplitudeFeatureFlagManager() }
            single { BiometricAuthManager(context) }
            single { BiometricCredentialVault(context) }
            single<BiometricsAuthDelegate> { BiometricsAuthImpl() }
        })
    }
}
