/*
 * Bridges a WebView ValueCallback to gz.m: each received value is cast to String and passed to
 * continuation.resumeWith, and a non-String value throws ClassCastException.
 */
package norlavo;

import android.webkit.ValueCallback;

public final class EvalCallback implements ValueCallback {
    public final gz.m continuation;

    public EvalCallback(gz.m continuation) {
        this.continuation = continuation;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        this.continuation.resumeWith((String) obj);
    }
}
