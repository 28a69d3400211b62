package app.basket.api

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

/**
 * Lambda served to ktor to configure http headers.
 */
class HeadersConfigurer(
    val flag: Boolean,
    // Variants 6 and 27 append extra headers
    val variant: Int
) : (HeadersBuilder) -> Unit {

    /**
     * @param headersBuilder builder of headers
     */
    override fun invoke(headersBuilder: HeadersBuilder) {
        // The common headers are written before the variant-specific ones.
        HeaderWriter.writeHeaders(headersBuilder, flag)
        // Any variant other than 6 or 27 adds no extra headers.
        when (variant) {
            6 -> {
                headersBuilder.append("X-Platform", "Android")
                headersBuilder.append("x-channel", "mobile")
            }

            27 -> {
                headersBuilder.append(HttpHeaders.ContentType, "application/json")
            }
        }
    }
}
