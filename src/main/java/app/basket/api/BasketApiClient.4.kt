package app.basket.api

import app.di.DependencyComponent
import app.network.ApiEndpoints
import app.network.ApiScope
import app.service.CartService
import cart.AddProductRequestDto
import cart.CartDto
import cart.ProductBatchRequestDto
import cart.ProductBatchResponseDto
import cart.TransferCartRequestDto
import cart.TransferCartResponseDto
import cart.UpdateDonationRequestDto
import cart.ValidateCartResponseDto
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class BasketApiClient : CartService, DependencyComponent {

    /**
     * Failures from the request or from decoding the reply come back as a failed Result instead of
     * being thrown. runCatching also catches coroutine cancellation. body() decodes into the DTO
     * type declared in the Result.
     */
    suspend fun transferCart(
        basketGuid: String,
        request: TransferCartRequestDto,
        isAuthenticated: Boolean
    ): Result<TransferCartResponseDto> = runCatching {
        getClient().post(ApiEndpoints.buildUrl("baskets/$basketGuid/transfer", ApiScope.ORDERING)) {
            // The header set depends on isAuthenticated.
            headers { setHeaders(isAuthenticated) }
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun updateDonations(
        basketGuid: String,
        request: UpdateDonationRequestDto,
        isAuthenticated: Boolean
    ): Result<CartDto> = runCatching {
        getClient().put(ApiEndpoints.buildUrl("baskets/$basketGuid/donations", ApiScope.ORDERING)) {
            headers { setHeaders(isAuthenticated) }
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun updateBasketProduct(
        basketGuid: String,
        productId: ULong,
        request: AddProductRequestDto,
        isAuthenticated: Boolean
    ): Result<CartDto> = runCatching {
        // ULong prints as unsigned decimal, so ids above Long.MAX_VALUE never appear negative in
        // the path.
        getClient().put(ApiEndpoints.buildUrl("baskets/$basketGuid/products/$productId", ApiScope.ORDERING)) {
            headers { setHeaders(isAuthenticated) }
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun updateProducts(
        basketGuid: String,
        request: ProductBatchRequestDto,
        isAuthenticated: Boolean
    ): Result<ProductBatchResponseDto> = runCatching {
        getClient().put(ApiEndpoints.buildUrl("baskets/$basketGuid/products/batch", ApiScope.ORDERING)) {
            headers { setHeaders(isAuthenticated) }
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun validateCart(
        basketGuid: String,
        ignoreRewardsToApplyValidation: Boolean?,
        isAuthenticated: Boolean
    ): Result<ValidateCartResponseDto> = runCatching {
        getClient().post(ApiEndpoints.buildUrl("baskets/$basketGuid/validate", ApiScope.ORDERING)) {
            headers { setHeaders(isAuthenticated) }
            // When the flag is null the query parameter is left out entirely. Otherwise it is sent
            // as "true" or "false".
            ignoreRewardsToApplyValidation?.let { ignore ->
                url { parameters.append("ignoreRewardsToApplyValidation", ignore.toString()) }
            }
            contentType(ContentType.Application.Json)
            // The body is empty. Everything this call needs travels in the path and the query.
            setBody("")
        }.body()
    }
}
