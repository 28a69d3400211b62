/*
 * Posts reward pricing and sale requests as JSON to ordering-scoped endpoints and decodes the
 * replies, returning any thrown error as a failed Result.
 */
package app.basket.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.network.ApiEndpoints
import app.network.ApiScope
import app.rewards.CalculatePriceDto
import app.rewards.CalculatePriceRequestDto
import app.rewards.ExecuteSaleDto
import app.rewards.ExecuteSaleRequestDto

class RewardsApi : RewardsRepository, KoinComponent {

    private val client: HttpClient by inject()

    override suspend fun calculatePrice(request: CalculatePriceRequestDto): Result<CalculatePriceDto> = runCatching {
        val response = client.post {
            method = HttpMethod.Post
            url(ApiEndpoints.buildUrl("rewards/calculateprice", ApiScope.ORDERING))
            // Marks the request body as JSON; executeSale repeats the same setup.
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        response.body<CalculatePriceDto>()
    }

    /**
     * Same flow as calculatePrice, but against the executesale path and decoding into
     * ExecuteSaleDto.
     */
    override suspend fun executeSale(request: ExecuteSaleRequestDto): Result<ExecuteSaleDto> = runCatching {
        val response = client.post {
            method = HttpMethod.Post
            url(ApiEndpoints.buildUrl("rewards/executesale", ApiScope.ORDERING))
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        // A reply that cannot be decoded into ExecuteSaleDto throws here and ends up in the failed
        // Result.
        response.body<ExecuteSaleDto>()
    }
}
