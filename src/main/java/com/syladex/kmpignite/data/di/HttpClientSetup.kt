package com.syladex.kmpignite.data.di

import app.basket.api.Logger
import app.basket.api.apiClientSetup
import app.network.RequestThrottle
import app.network.SessionProvider
import app.network.SessionTracker
import com.syladex.kmpignite.data.network.ktor.NoInternetException
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.api.createClientPlugin

/**
 * The setup of the shared API client: the client setup every ordering API client uses, and before
 * each request the network check (no network fails the request with [NoInternetException]), the
 * throttle, and the session id header.
 */
fun createHttpClientConfigForApi(
    sessionProvider: SessionProvider,
    requestThrottle: RequestThrottle,
    isNetworkAvailable: () -> Boolean,
    logger: Logger = Logger.ANDROID,
): HttpClientConfig<*>.() -> Unit = {
    apiClientSetup(logger)
    install(
        createClientPlugin("ApiRequestHooks") {
            onRequest { request, _ ->
                if (!isNetworkAvailable()) throw NoInternetException()
                requestThrottle.acquire()
                (sessionProvider as? SessionTracker)?.let { request.headers.append("X-Session-Id", it.sessionFlow.value) }
            }
        },
    )
}
