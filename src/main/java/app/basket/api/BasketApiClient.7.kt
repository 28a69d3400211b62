package app.basket.api

import cart.ApplyCompensationRequestDto
import cart.ApplyCouponRequestDto
import cart.ApplyRewardsRequestDto
import cart.CartDto
import cart.CreateCartRequestDto
import cart.CreateFaveOrderCartRequestDto
import g10.a_2
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import app.network.ApiEndpoints
import app.network.ApiScope
import service.CartService

// Cart requests that send their body as JSON and read back the resulting cart.
class BasketApiClient : CartService, a_2 {

    // PROMOTIONS
    override suspend fun updatePromotions(basketGuid: String, request: ApplyCompensationRequestDto?, enabled: Boolean): CartDto {
        // basketGuid goes into the path as given, so it must be one path segment; a slash in it
        // would change the route.
        val url = ApiEndpoints.buildUrl("baskets/$basketGuid/promotions", ApiScope.ORDERING)
        // body() reads the reply as a CartDto, so the response must deserialize to a cart.
        return getClient().put(urlString = url) {
            headers {
                xCMPApiUsedFor(enabled)
            }
            // The JSON content type is set before setBody so content negotiation serializes the
            // DTO as JSON.
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    // PROMO CODE
    override suspend fun applyCoupon(basketGuid: String, request: ApplyCouponRequestDto?, enabled: Boolean): CartDto {
        val url = ApiEndpoints.buildUrl("baskets/$basketGuid/coupon", ApiScope.ORDERING)
        return getClient().put(urlString = url) {
            headers {
                // Coupon and rewards calls use the cache-request header helper, while promotions
                // and basket creation use the used-for helper; keep each method's helper when
                // copying one.
                xCMPApiCacheRq(enabled)
            }
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    // LOYALTY REWARDS (by reference)
    override suspend fun updateLoyaltyRewardsByRef(basketGuid: String, request: ApplyRewardsRequestDto?, enabled: Boolean): CartDto {
        val url = ApiEndpoints.buildUrl("baskets/$basketGuid/loyaltyrewards/byref", ApiScope.ORDERING)
        return getClient().put(urlString = url) {
            headers {
                xCMPApiCacheRq(enabled)
            }
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    // CREATE BASKET
    override suspend fun createBasket(enabled: Boolean, request: CreateCartRequestDto?): CartDto {
        val url = ApiEndpoints.ordersUrl
        return getClient().post(urlString = url) {
            headers {
                xCMPApiUsedFor(enabled)
            }
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    // CREATE BASKET FROM FAVORITE
    override suspend fun mergeBasket(authToken: String, enabled: Boolean, request: CreateFaveOrderCartRequestDto?): CartDto {
        val url = ApiEndpoints.createBasketFromFavoriteUrl
        return getClient().post(urlString = url) {
            headers {
                xCMPOverride(enabled)
            }
            // authToken travels as the authtoken query parameter, which Ktor URL-encodes, rather
            // than as a header.
            parameter("authtoken", authToken)
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

}
