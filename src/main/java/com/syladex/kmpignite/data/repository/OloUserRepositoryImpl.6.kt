package com.syladex.kmpignite.data.repository

import app.service.api.AccountApi
import app.basket.api.ApiService
import cache.CacheStore
import data.model.user.UserExistsRequestDto
import model.toEntryModel
import org.koin.core.component.KoinComponent
import payment.toAddressDetails

class OloUserRepositoryImpl : AccountApi, KoinComponent {
    companion object {
        private const val FAVORITES_CACHE_KEY = "FAVORITES_CACHE_KEY"
        private const val FAV_LOCATIONS_CACHE_KEY = "FAV_LOCATIONS_CACHE_KEY"
    }

    override suspend fun deleteFavorite(faveId: Long): Result<Unit> {
        // The cast throws ClassCastException if the user service is not an ApiService.
        val result = (getUserService() as ApiService).deleteFave(getOloAccessToken(), faveId)
        // Evicts the cached favorites only after the delete succeeds; a failed result returns
        // unchanged and leaves the cache as it was.
        when {
            result.isFailure -> return result
            else -> {
                val key: String = favoritesCacheKey()
                CacheStore.evict(FAVORITES_CACHE_KEY, key)
                return result
            }
        }
    }

    override suspend fun deleteFavoriteLocation(restaurantId: Long): Result<Unit> {
        val result = (getUserService() as ApiService).deleteFaveLocation(getAuthTokenString(), restaurantId)
        // Same rule as favorites: the location cache is evicted only on success.
        when {
            result.isFailure -> return result
            else -> {
                val key: String = favLocationCacheKey()
                CacheStore.evict(FAV_LOCATIONS_CACHE_KEY, key)
                return result
            }
        }
    }

    suspend fun deleteSavedProduct(savedProductId: String) =
        (getUserService() as ApiService).deleteSavedProduct(getAuthTokenString(), savedProductId)

    suspend fun deleteUser() =
        (getUserService() as ApiService).deleteAccount(getAuthTokenString())

    override suspend fun deliveryAddresses() =
        (getUserService() as ApiService).getDeliveryAddresses(getAuthTokenString()).map { result ->
            val addresses = result.deliveryAddresses
            addresses?.map {
                it.toAddressDetails()
            }
        }

    suspend fun doesUserExist(emailAddress: String) =
        (getUserService() as ApiService).checkUserExists(UserExistsRequestDto(emailAddress = emailAddress)).map { userDto ->
            userDto.toEntryModel()
        }

}
