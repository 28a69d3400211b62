package app.service.api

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
import data.model.user.LocationDto
import data.model.user.FaveDto
import data.model.user.UpdateProfileResponseDto
import data.model.user.UserPerkInfoDto

/**
 * Suspending account, favorites and billing operations. Every id parameter here is a raw long.
 */
interface AccountApi {
    suspend fun authenticate(login: String, password: String, basketId: String?): Result<AuthenticationToken>

    suspend fun billingAccounts(): Result<List<BillingAccount>>

    suspend fun changePassword(paytronixCard: String, newPassword: String): Result<Any?>

    suspend fun clearUserCache()

    /**
     * The favorite is built from a cart id, and its name sits between the two flags.
     */
    suspend fun createFavoriteFromOrder(orderId: String, ignoreUnavailableProducts: Boolean, description: String, isDefault: Boolean): Result<List<FaveDto>>

    /** The answer is the favorite location as the service stores it (its ids and the restaurant's name). */
    suspend fun createFavoriteLocation(restaurantId: Long, isDefault: Boolean): Result<LocationDto>

    /**
     * Each delete takes a single long id of its own kind. Billing account, favorite and location
     * ids are not interchangeable.
     */
    suspend fun deleteBillingAccount(billingAccountId: Long): Result<Boolean>

    suspend fun deleteFavorite(faveId: Long): Result<Unit>

    suspend fun deleteFavoriteLocation(restaurantId: Long): Result<Unit>

    suspend fun deliveryAddresses(): Result<List<DeliveryAddress>?>

    suspend fun favoriteLocations(): Result<List<Restaurant>>

    suspend fun favorites(): Result<List<FaveDto>>

    /**
     * getPerksInfo and getSaleConfig take the same string id and int count parameters.
     */
    suspend fun getPerksInfo(paytronixCard: String?, transactionLimit: Int): Result<UserPerkInfoDto>

    suspend fun getSaleConfig(paytronixCard: String, transactionLimit: Int): Result<PerksSaleConfig>

    /**
     * Loyalty and recents have their own invalidation calls, separate from clearUserCache.
     */
    suspend fun invalidateLoyaltyCache()

    suspend fun invalidateRecentsCache()

    suspend fun isLoggedIn(): Boolean

    suspend fun logoutUser(): Result<Unit>

    suspend fun profile(): Result<UserDetails>

    suspend fun qualifyingRewards(paytronixCard: String): Result<List<LoyaltyReward>>

    suspend fun recentOrders(forceRefresh: Boolean): Result<List<RecentOrder>>

    suspend fun refreshAuthenticate(basketId: String?, forceRefresh: Boolean): Result<AuthenticationToken>

    suspend fun register(userInfo: UserInfo): Result<User>

    suspend fun resetPassword(emailAddress: String): Result<Unit>

    suspend fun updateDefaultBillingAccount(billingAccountId: Long, isDefault: Boolean): Result<Unit>

    /**
     * The first four strings go in first name, last name, email, phone order. The two flags sit
     * between the remaining strings, so positional arguments are easy to misorder.
     */
    suspend fun updateProfile(
        firstName: String?,
        lastName: String?,
        emailAddress: String?,
        phone: String?,
        birthday: String?,
        smsOptIn: Boolean,
        emailOptIn: Boolean,
        paytronixCard: String?,
    ): Result<UpdateProfileResponseDto>
}
