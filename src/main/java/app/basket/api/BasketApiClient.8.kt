package app.basket.api

import app.billing.dto.BillingBalanceDto
import app.billing.dto.DeliveryAddressDto
import app.cart.CartService
import app.network.ApiEndpoints
import app.network.ApiScope
import cart.BillingSchemesDto
import cart.CartDto
import cart.CreatePreviousOrderCartRequestDto
import cart.GiftCardBalanceRequestDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngine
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
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

// Suspend calls that add to, read and look up baskets over HTTP, sharing one
// lazily created client. Each call wraps its outcome in a Result.
class BasketApiClient(
    private val logger: Logger,
    private var engine: HttpClientEngine,
) : CartService, g10.a_2 {

    /**
     * Built once on first use, even if several coroutines reach it at the same time. The engine is
     * read only at that point, so reassigning it afterwards does not affect this client.
     */
    val client: HttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Lenient parsing, ignoring unknown keys and treating absent fields as null let the DTOs
        // decode even when the server adds or omits fields.
        val json = Json {
            isLenient = true
            ignoreUnknownKeys = true
            explicitNulls = false
        }
        HttpClient(engine) {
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
                        this@BasketApiClient.logger.verbose(message)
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
    }

    override suspend fun getCart(basketGuid: String): Result<CartDto> {
        return runCatching {
            client.get {
                url(ApiEndpoints.buildUrl("baskets/$basketGuid", ApiScope.ORDERING))
            }.body()
        }
    }

    override suspend fun addPreviousOrderToCart(
        authToken: String,
        isLoggedIn: Boolean,
        cartRequest: CreatePreviousOrderCartRequestDto?,
    ): Result<CartDto> {
        return runCatching {
            client.post {
                url(ApiEndpoints.previousOrderUrl)

                configureHeaders(isLoggedIn)
                parameter("authtoken", authToken)

                contentType(ContentType.Application.Json)
                setBody(
                    cartRequest
                )
            }.body()
        }
    }


    override suspend fun getDeliveryAddress(basketGuid: String): Result<DeliveryAddressDto> {
        return runCatching {
            client.get {
                url(
                    ApiEndpoints.buildUrl(
                        "baskets/$basketGuid/deliveryaddress",
                        ApiScope.ORDERING
                    )
                )
            }.body()
        }
    }

    override suspend fun getDispatchAddress(basketGuid: String): Result<DeliveryAddressDto> {
        return runCatching {
            client.get {
                url(
                    ApiEndpoints.buildUrl(
                        "baskets/$basketGuid/dispatchaddress",
                        ApiScope.ORDERING
                    )
                )
            }.body()
        }
    }

    override suspend fun getBillingSchemes(basketGuid: String, isLoggedIn: Boolean): Result<BillingSchemesDto> {
        return runCatching {
            client.get {
                url(ApiEndpoints.buildUrl("baskets/$basketGuid/billingschemes", ApiScope.ORDERING))
                configureHeaders(isAuthTokenRequired = isLoggedIn)
            }.body()
        }
    }

    override suspend fun getBillingBalance(
        basketGuid: String,
        billingSchemeId: ULong,
        cartRequest: GiftCardBalanceRequestDto?,
        isLoggedIn: Boolean,
    ): Result<BillingBalanceDto> =
        runCatching {
            // The unsigned billingSchemeId is written into the path as a plain decimal number.
            client.post {
                url(
                    ApiEndpoints.buildUrl(
                        "baskets/$basketGuid/billingschemes/${billingSchemeId}/retrievebalance",
                        ApiScope.ORDERING,
                    )
                )

                configureHeaders(isLoggedIn)

                contentType(ContentType.Application.Json)
                setBody(cartRequest)
            }.body()
        }
}
