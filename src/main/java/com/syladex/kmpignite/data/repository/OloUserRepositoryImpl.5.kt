package com.syladex.kmpignite.data.repository

import app.cache.CacheStore
import app.creditdetails.toDomainModel
import app.domain.UserRepository
import app.location.toDomainModel
import data.model.user.CreateFaveDto
import data.model.user.CreateFaveFromOrderDto
import org.koin.core.component.KoinComponent

/**
 * Favorite creation authenticates with getOloAccessToken, while the location and delete calls use
 * getAuthTokenString.
 */
class OloUserRepositoryImpl : UserRepository, KoinComponent {

    suspend fun createFavorite(basketId: String, description: String, isDefault: Boolean): Result<List<FaveAccount>> {
        val userService = getUserService()
        val authTokenString = getOloAccessToken()
        // onSuccess records the favorites cache key only for a successful result; a failed call is
        // returned unchanged and leaves the cache alone.
        return userService.addFave(authTokenString, CreateFaveDto(basketId, description, isDefault)).map { faves -> faves.faves.map { it.toDomainModel() } }.onSuccess {
            CacheStore.storeMultiLocation("FAVORITES_CACHE_KEY", favoritesCacheKey())
        }
    }

    override suspend fun createFavoriteFromOrder(orderId: String, ignoreUnavailableProducts: Boolean, description: String, isDefault: Boolean): Result<List<FaveAccount>> {
        val userService = getUserService()
        val authTokenString = getOloAccessToken()
        // CreateFaveFromOrderDto takes description before ignoreUnavailableProducts, the reverse
        // of this method's parameter order.
        return userService.createFaveFromOrder(authTokenString, CreateFaveFromOrderDto(orderId, description, ignoreUnavailableProducts, isDefault)).map { faves -> faves.faves.map { it.toDomainModel() } }.onSuccess {
            CacheStore.storeMultiLocation("FAVORITES_CACHE_KEY", favoritesCacheKey())
        }
    }

    override suspend fun createFavoriteLocation(restaurantId: Long, isDefault: Boolean): Result<Restaurant> {
        val userService = getUserService()
        val authTokenString = getAuthTokenString()
        // Only a successful result records the favorite-locations cache key; a failure is returned
        // as is.
        return userService.setFaveLocationDefault(authTokenString, restaurantId, isDefault).map { it.toDomainModel() }.onSuccess {
            CacheStore.storeMultiLocation("FAV_LOCATIONS_CACHE_KEY", favLocationCacheKey())
        }
    }

    override suspend fun deleteBillingAccount(billingAccountId: Long): Result<Boolean> {
        val userService = getUserService()
        val authTokenString = getAuthTokenString()
        return userService.deleteBillingAccount(authTokenString, billingAccountId)
    }

    suspend fun deleteDeliveryAddress(addressId: Long): Result<Boolean> {
        val userService = getUserService()
        val authTokenString = getAuthTokenString()
        return userService.deleteDeliveryAddress(authTokenString, addressId)
    }

}
