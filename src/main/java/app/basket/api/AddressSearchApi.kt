/*
 * Sends the user's input as the query parameter of a GET to the locality autocomplete endpoint and
 * decodes the reply into an AddressResponseDto, with any thrown error captured in the Result.
 */
package app.basket.api

import app.locality.AddressResponseDto
import app.network.ApiEndpoints
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.koin.core.component.KoinComponent

class AddressSearchApi : AddressSearchSource, KoinComponent {
    private val httpClient by lazy { getKoin().get<HttpClient>() }

    override suspend fun searchAddresses(input: String): Result<AddressResponseDto> = runCatching {
        val url = ApiEndpoints.localityAutocompleteUrl
        httpClient.get(url) {
            contentType(ContentType.Application.Json)
            parameter("query", input)
            // Ktor's parameter adds nothing when the value is null, so these five calls leave the
            // URL unchanged.
            parameter("near", null)
            parameter("layers", null)
            parameter("limit", null)
            parameter("country", null)
            parameter("mailable", null)
        }.body()
    }
}
