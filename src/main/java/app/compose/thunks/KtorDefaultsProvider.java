/*
 * Gathers no-argument functions behind one dw.a_2 whose target is fixed by the selector passed to
 * the constructor. Each invoke call runs that target and returns its result. Selectors 0 and 1
 * supply the quantity picker's default subtract and add handlers, and 2 to 28 call Ktor client,
 * HTTP, network and util functions. Every other value runs the default branch.
 */
package app.compose.thunks;

import com.mobile.potbelly.compose.utils.quantity.QuantityPickerState;

import ui.theme.ButtonClickCallback;

import s1.x2_2;

// Runs the no-argument lambda chosen by selector.
public final class KtorDefaultsProvider implements dw.a_2 {
    /**
     * Never changes after construction, so one instance always runs the same target.
     */
    public final int selector;

    public KtorDefaultsProvider(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return QuantityPickerState.defaultOnSubtractClick();
            case 1: return QuantityPickerState.defaultOnAddClick();
            case 2: return io.ktor.client.HttpClientConfig.d();
            case 3: return io.ktor.client.plugins.DefaultRequest.DefaultRequestBuilder.b();
            case 4: return io.ktor.client.plugins.cache.HttpCacheEntryKt.a();
            case 5: return io.ktor.client.plugins.cookies.AcceptAllCookiesStorage.h();
            case 6: return io.ktor.client.plugins.logging.LoggerJvmKt.a();
            case 7: return io.ktor.client.request.ClientUpgradeContent.a();
            case 8: return io.ktor.client.request.HttpRequestBuilder.a();
            case 9: return io.ktor.client.request.forms.FormDslKt.b();
            case 10: return io.ktor.client.request.forms.FormDslKt.g();
            case 11: return io.ktor.client.request.forms.FormDslKt.h();
            case 12: return io.ktor.client.request.forms.FormDslKt.f();
            case 13: return io.ktor.client.request.forms.FormDslKt.c();
            case 14: return io.ktor.client.utils.HeadersUtilsKt.a();
            case 15: return io.ktor.http.Cookie.a();
            case 16: return io.ktor.http.Cookie.b();
            case 17: return io.ktor.http.CookieDateParser.f();
            case 18: return io.ktor.http.CookieDateParser.d();
            case 19: return io.ktor.http.CookieDateParser.a();
            case 20: return io.ktor.http.CookieDateParser.g();
            case 21: return io.ktor.http.CookieDateParser.b();
            case 22: return io.ktor.http.FileContentTypeKt.b();
            case 23: return io.ktor.http.FileContentTypeKt.a();
            case 24: return io.ktor.http.MimesKt.b();
            case 25: return io.ktor.network.util.UtilsKt.a();
            case 26: return io.ktor.util.StatelessHmacNonceManager.a();
            case 27: return io.ktor.util.StatelessHmacNonceManager.b();
            case 28: return io.ktor.util.debug.IntellijIdeaDebugDetector.a();
            // Any selector outside 0 to 28 lands here. Reading the static field makes the JVM
            // initialize ButtonClickCallback if that has not happened yet, and the branch then
            // returns null, so callers get null rather than a value.
            default: {
                x2_2 callback = ButtonClickCallback.callback;
                return null;
            }
        }
    }
}
