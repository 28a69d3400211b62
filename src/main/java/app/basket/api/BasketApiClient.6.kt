package app.basket.api

import app.network.ApiEndpoints
import app.network.ApiScope
import id.CartService
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import cart.AddMembershipRequestDto
import cart.AddProductBatchRequestDto
import cart.AddProductRequestDto
import cart.AddRecentOrderToBasketDto
import cart.AddUpsellsRequestDto
import cart.CartDto
import cart.LoyaltySchemesDto
import cart.ProductBatchResponseDto
import z10.j_2

class BasketApiClient : CartService, KoinComponent {

    /**
     * Each call wraps the whole request in runCatching, so network and decoding failures come back
     * as Result.failure instead of being thrown.
     */
    override suspend fun fetchLoyaltySchemes(
        basketGuid: String,
        body: AddMembershipRequestDto?,
        authToken: Boolean,
    ): Result<LoyaltySchemesDto> = runCatching {
        val client = getClient()
        val url = ApiEndpoints.buildUrl(
            "baskets/$basketGuid/loyaltyschemes",
            ApiScope.ORDERING
        )
        // body() decodes into the type inferred from the declared Result, so changing that DTO
        // type changes what the response is parsed as.
        client.post {
            method = HttpMethod.Post
            url(url)
            headers { applyCommonHeaders(authToken) }
            contentType(ContentType.Application.Json)
            setBody(body)
        }.call.body()
    }

    override suspend fun addProducts(
        basketGuid: String,
        body: AddProductRequestDto?,
        authToken: Boolean,
    ): Result<CartDto> = runCatching {
        val client = getClient()
        val url = ApiEndpoints.buildUrl(
            "baskets/$basketGuid/products",
            ApiScope.ORDERING
        )
        client.post {
            method = HttpMethod.Post
            url(url)
            headers { applyCommonHeaders(authToken) }
            contentType(ContentType.Application.Json)
            setBody(body)
        }.call.body()
    }

    override suspend fun addProductsBatch(
        basketGuid: String,
        body: AddProductBatchRequestDto?,
        authToken: Boolean,
    ): Result<ProductBatchResponseDto> = runCatching {
        val client = getClient()
        val url = ApiEndpoints.buildUrl(
            "baskets/$basketGuid/products/batch",
            ApiScope.ORDERING
        )
        client.post {
            method = HttpMethod.Post
            url(url)
            headers { applyCommonHeaders(authToken) }
            contentType(ContentType.Application.Json)
            setBody(body)
        }.call.body()
    }

    /**
     * Unlike the other calls, authToken here is a String sent as the authtoken query parameter,
     * and the Boolean given to applyCommonHeaders is tenantHeader; it also comes before body in
     * the argument order.
     */
    override suspend fun createRecentOrderBasket(
        basketGuid: String,
        authToken: String,
        body: AddRecentOrderToBasketDto?,
        tenantHeader: Boolean,
    ): Result<ProductBatchResponseDto> = runCatching {
        val client = getClient()
        val url = ApiEndpoints.buildUrl(
            "baskets/$basketGuid/createrecentorderbasket",
            ApiScope.ORDERING
        )
        client.post {
            method = HttpMethod.Post
            url(url)
            headers { applyCommonHeaders(tenantHeader) }
            parameter("authtoken", authToken)
            contentType(ContentType.Application.Json)
            setBody(body)
        }.call.body()
    }

    override suspend fun applyUpsell(
        basketGuid: String,
        body: AddUpsellsRequestDto?,
        authToken: Boolean,
    ): Result<CartDto> = runCatching {
        val client = getClient()
        val url = ApiEndpoints.buildUrl(
            "baskets/$basketGuid/upsell",
            ApiScope.ORDERING
        )
        client.post {
            method = HttpMethod.Post
            url(url)
            headers { applyCommonHeaders(authToken) }
            contentType(ContentType.Application.Json)
            setBody(body)
        }.call.body()
    }

    /**
     * Koin lookups made through this component resolve against the container returned by j_2.L()
     * rather than the global context.
     */
    override fun getKoin(): Koin = j_2.L()
}
