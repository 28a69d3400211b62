package app.basket.api

/**
 * The server refused the request (a 4xx answer): its status [code] and [description], and the
 * answer's text in [body].
 */
class RequestException(
    val code: Int,
    val description: String,
    val body: String,
) : Exception("$code $description: $body")
