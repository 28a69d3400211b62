package app.basket.api

import cart.AddChainwideProductRequestDto
import cart.AddFavoritesRequestDto
import cart.CartDto
import cart.ChainwideProductBatchRequestDto
import cart.ProductBatchResponseDto
import cart.VerifyPinRequestDto
import cart.VerifyPinResponseDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import app.network.ApiEndpoints
import app.network.ApiScope
import rewards.RewardValidationDto
import app.rewards.RewardValidationRequestDto
import service.CartService

// Calls that validate a reward, verify a billing PIN, and add products to a basket.
// Each call wraps its outcome in a Result instead of throwing.
class BasketApiClient : CartService, g10.a_2 {
    /**
     * The client is built on first access and reused afterwards. SYNCHRONIZED makes concurrent
     * first callers share one instance.
     */
    @JvmField
    val clientLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HttpClient() }

    suspend fun validateReward(
        basketId: String,
        promoCode: String?,
        getPointsBalance: Boolean,
        setdefaults: Boolean
    ): Result<RewardValidationDto> = runCatching {
        val response = getClient().post(ApiEndpoints.buildUrl("rewards/validate", apiType = ApiScope.ORDERING)) {
            headers {
                // When setdefaults is false, neither the client-id nor the source-id header is
                // added, so the request carries only the JSON body.
                if (setdefaults) {
                    // Only an empty clientId falls back to BuildConfig.API_CLIENT_ID; a
                    // whitespace-only value is still sent as given. For example, "" sends the
                    // BuildConfig value.
                    append(HEADER_CLIENT_ID, clientId.takeUnless { it.isEmpty() } ?: BuildConfig.API_CLIENT_ID)
                    append(HEADER_SOURCE_ID, sourceId)
                }
            }
            contentType(ContentType.Application.Json)
            // promoCode may be null; it is passed through to the request DTO unchanged.
            setBody(RewardValidationRequestDto(basketId, getPointsBalance, promoCode))
        }
        // A failure in the request or in parsing this body comes back as a failed Result rather
        // than a thrown exception.
        response.body<RewardValidationDto>()
    }

    suspend fun verifyBillingPin(
        billingSchemeId: Long,
        request: VerifyPinRequestDto,
        setdefaults: Boolean
    ): Result<VerifyPinResponseDto> = runCatching {
        val response = getClient().post(
            ApiEndpoints.buildUrl("billingschemes/${billingSchemeId}/binvalidation", apiType = ApiScope.ORDERING)
        ) {
            headers {
                if (setdefaults) {
                    append(HEADER_CLIENT_ID, clientId.takeUnless { it.isEmpty() } ?: BuildConfig.API_CLIENT_ID)
                    append(HEADER_SOURCE_ID, sourceId)
                }
            }
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        response.body<VerifyPinResponseDto>()
    }

    suspend fun updateBasketProducts(
        basketGuid: String,
        request: AddChainwideProductRequestDto,
        setdefaults: Boolean
    ): Result<CartDto> = runCatching {
        val response = getClient().post(
            ApiEndpoints.buildUrl("baskets/${basketGuid}/products/bychainid", apiType = ApiScope.ORDERING)
        ) {
            headers {
                if (setdefaults) {
                    append(HEADER_CLIENT_ID, clientId.takeUnless { it.isEmpty() } ?: BuildConfig.API_CLIENT_ID)
                    append(HEADER_SOURCE_ID, sourceId)
                }
            }
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        response.body<CartDto>()
    }

    suspend fun updateBasketProductsBatch(
        basketGuid: String,
        request: ChainwideProductBatchRequestDto,
        setdefaults: Boolean
    ): Result<ProductBatchResponseDto> = runCatching {
        val response = getClient().post(
            ApiEndpoints.buildUrl("baskets/${basketGuid}/products/batch/bychainid", apiType = ApiScope.ORDERING)
        ) {
            headers {
                if (setdefaults) {
                    append(HEADER_CLIENT_ID, clientId.takeUnless { it.isEmpty() } ?: BuildConfig.API_CLIENT_ID)
                    append(HEADER_SOURCE_ID, sourceId)
                }
            }
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        response.body<ProductBatchResponseDto>()
    }

    suspend fun getFavoriteBasketProducts(
        basketGuid: String,
        authToken: String,
        request: AddFavoritesRequestDto
    ): Result<ProductBatchResponseDto> = runCatching {
        val response = getClient().post(
            ApiEndpoints.buildUrl("baskets/${basketGuid}/products/byfave", apiType = ApiScope.ORDERING)
        ) {
            // This call takes no setdefaults flag and adds no default headers. The auth token goes
            // in the query string under "authtoken".
            parameter("authtoken", authToken)
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        response.body<ProductBatchResponseDto>()
    }

}
