/*
 * Keeps the suspended state of WebViewRecordingSession.injectAndHandshake between resumptions: the
 * label, the resumed value, saved sessions, a script and a WebView.
 */
package norlavo;

import android.webkit.WebView;

public final class WebViewContinuation extends uv.c_2 {
    public int label;
    public final WebViewRecordingSession owner;
    public WebViewRecordingSession recordingSession;
    public Object result;
    public WebViewRecordingSession result$0;
    public WebViewRecordingSession result$1;
    public String script;
    public WebView view;

    public WebViewContinuation(WebViewRecordingSession webViewRecordingSession, uv.c_2 continuation) {
        super(continuation);
        this.owner = webViewRecordingSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then re-enters
        // injectAndHandshake with null as the first argument and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.injectAndHandshake(null, this);
    }
}
