package app.basket.api

import io.ktor.http.HeadersBuilder

/**
 * The header writer the clients call: it writes the common headers (the client id and the source
 * id) on a request when its caller asks for them.
 */
object HeaderWriter {
    const val HEADER_CLIENT_ID = "X-Client-Id"
    const val HEADER_SOURCE_ID = "X-Source-Id"

    /** The client id sent with the common headers; empty means the build's own id. */
    @JvmStatic
    var clientId: String = ""

    /** Where the requests come from. */
    @JvmStatic
    var sourceId: String = "android"

    /**
     * When [setDefaults] is false, neither the client-id nor the source-id header is added. Only an
     * empty clientId falls back to BuildConfig.API_CLIENT_ID; a whitespace-only value is still sent
     * as given.
     */
    @JvmStatic
    fun writeHeaders(headers: HeadersBuilder, setDefaults: Boolean) {
        if (setDefaults) {
            headers.append(HEADER_CLIENT_ID, clientId.takeUnless { it.isEmpty() } ?: BuildConfig.API_CLIENT_ID)
            headers.append(HEADER_SOURCE_ID, sourceId)
        }
    }
}
