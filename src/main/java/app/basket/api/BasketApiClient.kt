package app.basket.api

import app.network.ApiEndpoints
import app.network.ApiScope
import cart.CartDto
import cart.RemoveCouponRequestDto
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

// Suspend calls that delete coupons, custom fields, basket products, loyalty rewards and
// time-wanted settings from a basket; each call returns its outcome as a Result.
class BasketApiClient : CartService, g10.a_2 {

    /**
     * Created on first use under a lock, so concurrent first calls build the client only once.
     */
    private val clientLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HttpClientFactory.getClient(this) }
    /**
     * Any exception thrown while sending the request or reading the CartDto body comes back as
     * Result.failure rather than being thrown.
     */
    override suspend fun deleteCoupon(basketGuid: String, requestDto: RemoveCouponRequestDto?, runWABeforeExecute: Boolean): Result<CartDto> = runCatching {
        getClient().delete(ApiEndpoints.buildUrl("baskets/$basketGuid/coupon", ApiScope.ORDERING)) {
            // The authorization header is set here only when runWABeforeExecute is true.
            headers { if (runWABeforeExecute) setAuthorizationHeader() }
            contentType(ContentType.Application.Json)
            setBody(requestDto)
        }.body<CartDto>()
    }
    override suspend fun deleteCustomField(basketGuid: String, customFieldId: Long, runWABeforeExecute: Boolean): Result<CartDto> = runCatching {
        // toULong keeps the bits, so a negative id such as -1 appears in the path as
        // 18446744073709551615, never with a minus sign.
        getClient().delete(ApiEndpoints.buildUrl("baskets/$basketGuid/customfields/${customFieldId.toULong()}", ApiScope.ORDERING)) {
            headers { if (runWABeforeExecute) setAuthorizationHeader() }
        }.body<CartDto>()
    }
    override suspend fun deleteBasketProduct(basketGuid: String, basketProductId: Long, runWABeforeExecute: Boolean): Result<CartDto> = runCatching {
        getClient().delete(ApiEndpoints.buildUrl("baskets/$basketGuid/products/${basketProductId.toULong()}", ApiScope.ORDERING)) {
            headers { if (runWABeforeExecute) setAuthorizationHeader() }
        }.body<CartDto>()
    }

    override suspend fun deleteLoyaltyReward(basketGuid: String, rewardId: Long, runWABeforeExecute: Boolean): Result<CartDto> = runCatching {
        getClient().delete(ApiEndpoints.buildUrl("baskets/$basketGuid/loyaltyrewards/${rewardId.toULong()}", ApiScope.ORDERING)) {
            headers { if (runWABeforeExecute) setAuthorizationHeader() }
        }.body<CartDto>()
    }

    override suspend fun deleteTimeWanted(basketGuid: String, runWABeforeExecute: Boolean): Result<CartDto> = runCatching {
        getClient().delete(ApiEndpoints.buildUrl("baskets/$basketGuid/timewanted", ApiScope.ORDERING)) {
            headers { if (runWABeforeExecute) setAuthorizationHeader() }
        }.body<CartDto>()
    }
}
