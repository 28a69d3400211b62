package app.basket.api

import io.ktor.client.HttpClientConfig
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.statement.bodyAsText
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * The client setup every ordering API client shares: JSON, logging, timeouts, the mapping of
 * error answers to [InternetConnectionException] and [RequestException], and the user agent.
 */
fun HttpClientConfig<*>.apiClientSetup(apiLogger: Logger) {
    // Lenient parsing, ignoring unknown keys and treating absent fields as null let the DTOs
    // decode even when the server adds or omits fields.
    val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
        explicitNulls = false
    }
    // With expectSuccess on, any non-2xx response throws, so the validator below sees it
    // and each call's runCatching returns a failed Result instead of decoding an error
    // body.
    expectSuccess = true
    install(ContentNegotiation) {
        json(json)
    }
    install(Logging) {
        logger = object : io.ktor.client.plugins.logging.Logger {
            override fun log(message: String) {
                apiLogger.verbose(message)
            }
        }
        // Release builds log headers only, and bodies are logged only in debug builds.
        level = if (BuildConfig.DEBUG) LogLevel.ALL else LogLevel.HEADERS
    }
    install(HttpTimeout) {
        // Timeouts are in milliseconds: 30 s for the whole request and between socket
        // packets, and 15 s to connect.
        requestTimeoutMillis = 30000
        connectTimeoutMillis = 15000
        socketTimeoutMillis = 30000
    }
    HttpResponseValidator {
        // Timeouts and 5xx responses all become InternetConnectionException(500), so
        // callers cannot tell them apart. 4xx responses become RequestException. Any other
        // cause falls through, and the original exception propagates unchanged.
        handleResponseExceptionWithRequest { cause, _ ->
            when (cause) {
                is HttpRequestTimeoutException, is ServerResponseException, is SocketTimeoutException -> throw InternetConnectionException(
                    500
                )

                is ClientRequestException -> {
                    val exceptionResponse = cause.response
                    // The error body is read as text so RequestException carries the
                    // server's message along with the status code and description.
                    val errorString = cause.response.bodyAsText()
                    throw RequestException(
                        exceptionResponse.status.value,
                        exceptionResponse.status.description,
                        errorString,
                    )
                }

                else -> {
                }
            }
        }
    }
    install(UserAgent) {
        agent =
            "Android SampleBrahnds appVersion: ${BuildConfig.VERSION_CODE} ${BuildConfig.VERSION_NAME}, name: ${BuildConfig.APPLICATION_ID}"
    }
}
