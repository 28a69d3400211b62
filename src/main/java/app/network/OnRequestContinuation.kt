package app.network

import io.ktor.client.plugins.api.OnRequestContext
import io.ktor.client.request.HttpRequestBuilder

// Runs the interceptor before every request sent by the client plugin.
class OnRequestContinuation(
    private val interceptor: RequestInterceptor,
) : suspend OnRequestContext.(HttpRequestBuilder, Any) -> Unit {
    override suspend fun invoke(context: OnRequestContext, request: HttpRequestBuilder, content: Any) {
        // request and content are unused, and an exception from intercept propagates out of the
        // onRequest hook.
        interceptor.intercept()
    }
}
