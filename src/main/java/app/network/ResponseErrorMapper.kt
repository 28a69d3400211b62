/*
 * Rethrows a ClientRequestException as a ResponseMessageException that carries the response body
 * text and the original exception; any other cause returns normally and is left to the caller.
 */
package app.network

import com.syladex.ignitedomain.domain.util.error.ResponseMessageException

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.bodyAsText

// Turns client error responses into exceptions carrying the response body.
class ResponseErrorMapper : suspend (Throwable, HttpRequest) -> Unit {
    override suspend fun invoke(cause: Throwable, request: HttpRequest) {
        if (cause is ClientRequestException) {
            val responseMessage = cause.response.bodyAsText()
            throw ResponseMessageException(responseMessage, cause)
        }
    }
}
