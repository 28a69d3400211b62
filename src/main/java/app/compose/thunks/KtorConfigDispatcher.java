/*
 * Collects single-argument functions behind one Function1 whose branch is fixed by the selector
 * given to the constructor. Each invoke call casts its argument to the type the chosen target
 * takes and returns that target's result. Selectors 0 to 2 go to quantity picker preview handlers
 * taking a String. The rest go to Ktor client configuration, plugin, logging and SSE request
 * builder functions.
 */
package app.compose.thunks;

import com.mobile.potbelly.compose.utils.quantity.QuantityPickerPreviewDataKt;

import kotlin.jvm.functions.Function1;

// Runs the single-argument lambda chosen by selector.
public final class KtorConfigDispatcher implements Function1 {
    /**
     * Read on every invoke; 0 to 28 pick a branch, and any other value, negative included, falls
     * through to the last BuildersKt call.
     */
    public final int selector;

    public KtorConfigDispatcher(int selector) {
        this.selector = selector;
    }

    /**
     * A param of the wrong type fails its cast with ClassCastException, while null passes every
     * cast and reaches the target as is.
     */
    @Override
    public final Object invoke(Object param) {
        switch (selector) {
            case 0: return QuantityPickerPreviewDataKt.noOpTextChange((String) param);
            case 1: return QuantityPickerPreviewDataKt.noOpNameChange((String) param);
            case 2: return QuantityPickerPreviewDataKt.noOpValueChange((String) param);
            // Selectors 3 and 4 both take an HttpClientConfig but go to different functions, so
            // swapping their numbers changes behaviour without any type error.
            case 3: return io.ktor.client.HttpClientJvmKt.a((io.ktor.client.HttpClientConfig) param);
            case 4: return io.ktor.client.HttpClientKt.b((io.ktor.client.HttpClientConfig) param);
            case 5: return io.ktor.client.engine.HttpClientEngineFactory.a((io.ktor.client.engine.HttpClientEngineConfig) param);
            case 6: return io.ktor.client.plugins.DefaultRequest.DefaultRequestBuilder.a((io.ktor.http.URLBuilder) param);
            // The only branch that passes param without a cast, so an object of any type reaches
            // HttpClientPlugin.a.
            case 7: return io.ktor.client.plugins.HttpClientPlugin.a(param);
            case 8: return io.ktor.client.plugins.HttpRequestRetryKt.a((io.ktor.client.plugins.api.ClientPluginBuilder) param);
            case 9: return io.ktor.client.plugins.HttpTimeoutKt.a((io.ktor.client.plugins.api.ClientPluginBuilder) param);
            case 10: return io.ktor.client.plugins.UserAgentKt.a((io.ktor.client.plugins.UserAgentConfig) param);
            case 11: return io.ktor.client.plugins.UserAgentKt.c((io.ktor.client.plugins.api.ClientPluginBuilder) param);
            case 12: return io.ktor.client.plugins.UserAgentKt.b((io.ktor.client.plugins.UserAgentConfig) param);
            case 13: return io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt.b((io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig.ConverterRegistration) param);
            case 14: return io.ktor.client.plugins.logging.LoggingKt.g((io.ktor.client.plugins.logging.LoggingConfig) param);
            // Selectors 15 and 16 both take a ByteReadChannel, so only the selector keeps these
            // two logging targets apart.
            case 15: return io.ktor.client.plugins.logging.LoggingKt.f((io.ktor.utils.io.ByteReadChannel) param);
            case 16: return io.ktor.client.plugins.logging.LoggingKt.e((io.ktor.utils.io.ByteReadChannel) param);
            case 17: return io.ktor.client.plugins.logging.LoggingKt.d((io.ktor.client.call.HttpClientCall) param);
            // Selectors 18 to 28 and the default all take an HttpRequestBuilder; each number must
            // stay paired with its BuildersKt function, because the cast cannot catch a wrong
            // pairing.
            case 18: return io.ktor.client.plugins.sse.BuildersKt.r((io.ktor.client.request.HttpRequestBuilder) param);
            case 19: return io.ktor.client.plugins.sse.BuildersKt.f((io.ktor.client.request.HttpRequestBuilder) param);
            case 20: return io.ktor.client.plugins.sse.BuildersKt.e((io.ktor.client.request.HttpRequestBuilder) param);
            case 21: return io.ktor.client.plugins.sse.BuildersKt.n((io.ktor.client.request.HttpRequestBuilder) param);
            case 22: return io.ktor.client.plugins.sse.BuildersKt.v((io.ktor.client.request.HttpRequestBuilder) param);
            case 23: return io.ktor.client.plugins.sse.BuildersKt.q((io.ktor.client.request.HttpRequestBuilder) param);
            case 24: return io.ktor.client.plugins.sse.BuildersKt.d((io.ktor.client.request.HttpRequestBuilder) param);
            case 25: return io.ktor.client.plugins.sse.BuildersKt.y((io.ktor.client.request.HttpRequestBuilder) param);
            case 26: return io.ktor.client.plugins.sse.BuildersKt.g((io.ktor.client.request.HttpRequestBuilder) param);
            case 27: return io.ktor.client.plugins.sse.BuildersKt.i((io.ktor.client.request.HttpRequestBuilder) param);
            case 28: return io.ktor.client.plugins.sse.BuildersKt.u((io.ktor.client.request.HttpRequestBuilder) param);
            default: return io.ktor.client.plugins.sse.BuildersKt.j((io.ktor.client.request.HttpRequestBuilder) param);
        }
    }
}
