/*
 * Fetches promotion content, content entries and configuration from the ordering-scope API. Each
 * call is a GET that decodes the reply body into a DTO, with any thrown error captured in a
 * Result. Callers build a header map first, for example with buildChannelHeaders, and pass it to
 * each fetch, which copies every pair onto the request. The HTTP client is looked up from Koin on
 * first use and shared by all calls.
 */
package app.basket.api

import app.network.ApiEndpoints
import app.network.ApiScope
import contentful.ContentfulEntriesDto
import contentful.ContentfulMobileAppPromotionDto
import contentful.PaytronixConfigDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.koin.core.component.KoinComponent
import java.util.HashMap

class ContentfulApi : ContentfulSource, KoinComponent {
    private val httpClient by lazy { getKoin().get<HttpClient>() }

    /**
     * The map holds a single X-Channel header: true gives catering and false gives standard.
     */
    override fun buildChannelHeaders(catering: Boolean): HashMap<String, String> = hashMapOf(
        "X-Channel" to if (catering) "catering" else "standard",
    )

    override suspend fun fetchMobileAppPromotion(
        entries: HashMap<String, String>,
        productId: String,
    ): Result<ContentfulMobileAppPromotionDto> = runCatching {
        val endpoint = ApiEndpoints.buildUrl("content/entries", ApiScope.ORDERING)
        httpClient.get(endpoint) {
            // Both entry fetches call the same content/entries path; this one filters by
            // fields.productId, while fetchEntries filters by content_type.
            url { parameters.append("fields.productId", productId) }
            contentType(ContentType.Application.Json)
            headers { entries.forEach { (name, value) -> append(name, value) } }
        }.body()
    }

    override suspend fun fetchEntries(
        entries: HashMap<String, String>,
        contentTypeId: String,
    ): Result<ContentfulEntriesDto> = runCatching {
        val endpoint = ApiEndpoints.buildUrl("content/entries", ApiScope.ORDERING)
        httpClient.get(endpoint) {
            url { parameters.append("content_type", contentTypeId) }
            contentType(ContentType.Application.Json)
            headers { entries.forEach { (name, value) -> append(name, value) } }
        }.body()
    }

    override suspend fun fetchPaytronixConfig(entries: HashMap<String, String>): Result<PaytronixConfigDto> = runCatching {
        val endpoint = ApiEndpoints.buildUrl("configuration", ApiScope.ORDERING)
        httpClient.get(endpoint) {
            contentType(ContentType.Application.FormUrlEncoded)
            headers { entries.forEach { (name, value) -> append(name, value) } }
        }.body()
    }
}
