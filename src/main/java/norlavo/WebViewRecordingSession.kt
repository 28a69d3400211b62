/*
 * Records a page shown in a WebView by injecting a script and linking it to the app over a web
 * message channel. connect is meant to be called repeatedly, and lastUrl and injected carry
 * progress between calls. It injects once per confirmed URL and creates the port pair only after
 * injection succeeds. channelState.d is set to handleEmbeddedViewEvent, which hands events to
 * callback on the single-threaded worker dispatcher. start tears the channel down under the same
 * mutex, so forwarding and teardown never overlap.
 */
package norlavo

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebView
import androidx.lifecycle.v1_2
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebMessagePortCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

@SuppressLint("SetJavaScriptEnabled")
internal class WebViewRecordingSession(
    viewId: Int,
    private val injectScript: String,
    sessionToken: String,
    callback: (Any) -> Unit,
    sessionHost: DelegatingLogger?,
    private val channelState: v1_2,
    mainDispatcher: CoroutineDispatcher,
    workerDispatcher: CoroutineDispatcher,
) : RecordingSessionBase(viewId, callback, sessionHost, mainDispatcher, workerDispatcher) {
    var lastUrl: String? = null
    var injected = false
    /**
     * Carries the session token to the page together with the transferred port.
     */
    val handshakeMessage = "activate_recording_channel:$sessionToken"
    val mutex = Mutex()

    override val name: String = "Webview"

    override fun start() {
        // Only the children are cancelled, so the scope stays usable and the launch below still
        // runs. The port is closed under the mutex, so an event already being forwarded finishes
        // first.
        coroutineContext.cancelChildren()
        val currentTimeMillis = System.currentTimeMillis()
        timer.startTime = currentTimeMillis
        timer.elapsed = 0L
        timer.flushed = false
        sessionHost?.debug { "$name recording stopped" }
        launch {
            mutex.withLock {
                (channelState.b as WebMessagePortCompat?)?.close()
                channelState.b = null
                channelState.c = null
                channelState.d = null
            }
        }
    }

    private fun handleEmbeddedViewEvent(event: String) {
        launch(workerDispatcher) {
            mutex.withLock { callback(event) }
        }
    }

    /**
     * Injects the recording script into the page shown by [view] and opens a message channel to it
     * once the script reports that it is ready.
     */
    suspend fun connect(view: WebView) {
        if (!WebViewFeature.isFeatureSupported("CREATE_WEB_MESSAGE_CHANNEL") ||
            !WebViewFeature.isFeatureSupported("POST_WEB_MESSAGE")
        ) {
            return
        }
        // The injected script cannot run without JavaScript, so it is switched on if needed.
        if (!view.settings.javaScriptEnabled) {
            view.settings.javaScriptEnabled = true
        }
        val url = view.url
        // Pages without a real URL are skipped and no state changes.
        if (url == null || url.isBlank() || url == "about:blank") {
            return
        }
        // Checked after each step that may suspend, so a cancelled caller stops before touching
        // the channel.
        currentCoroutineContext().ensureActive()
        if (url != lastUrl) {
            // A new page: drop the previous channel and confirm the page really is at this url.
            injected = false
            (channelState.b as WebMessagePortCompat?)?.close()
            channelState.b = null
            channelState.c = null
            channelState.d = null
            val href = suspendCancellableCoroutine<String?> { continuation ->
                view.evaluateJavascript("window.location.href") { result -> continuation.resume(result) }
            } ?: return
            // evaluateJavascript returns the href JSON-encoded, wrapped in double quotes, so the
            // quotes are stripped. If the result differs from view.url, the method returns with
            // lastUrl unchanged and the next call starts over.
            val currentUrl = if (href.isEmpty() || href.equals("about:blank", ignoreCase = true)) {
                null
            } else {
                href.removeSurrounding("\"")
            } ?: return
            lastUrl = currentUrl.takeIf { it == url } ?: return
        }
        currentCoroutineContext().ensureActive()
        if (lastUrl == url && !injected) {
            val result = suspendCancellableCoroutine<String?> { continuation ->
                view.evaluateJavascript(injectScript) { value -> continuation.resume(value) }
            }
            // Only the literal result "true" counts; anything else leaves injected false so the
            // next call injects again.
            injected = when (result) {
                "true" -> true
                "false" -> false
                else -> false
            }
        }
        currentCoroutineContext().ensureActive()
        // Index 0 stays here and index 1 is handed to the page in the handshake. If creation
        // fails, both stay null, so a later call retries.
        if (lastUrl == url && injected && (channelState.b == null || channelState.c == null)) {
            if (WebViewFeature.isFeatureSupported("CREATE_WEB_MESSAGE_CHANNEL") &&
                WebViewFeature.isFeatureSupported("POST_WEB_MESSAGE") &&
                (channelState.b == null || channelState.c == null)
            ) {
                try {
                    val ports = WebViewCompat.createWebMessageChannel(view)
                    channelState.b = ports[0]
                    channelState.c = ports[1]
                } catch (e: Exception) {
                    sessionHost?.debug { "$name message channel could not be created: $e" }
                    return
                }
            }
            channelState.d = ::handleEmbeddedViewEvent
            // The timer restarts once the channel is wired, so recorded times count from here.
            timer.startTime = System.currentTimeMillis()
            timer.elapsed = 0L
            timer.flushed = false
            val sourcePort = channelState.b as WebMessagePortCompat?
            if (sourcePort != null) {
                val targetPort = channelState.c as WebMessagePortCompat?
                if (targetPort != null) {
                    sourcePort.setWebMessageCallback(PortMessageCallback(channelState))
                    // The handshake is only delivered to the origin of the page the script was injected into.
                    val targetOrigin = try {
                        val parsed = Uri.parse(url)
                        Uri.Builder()
                            .scheme(parsed.scheme ?: "https")
                            .authority(parsed.authority ?: "")
                            .build()
                    } catch (e: Exception) {
                        Uri.parse("*")
                    }
                    WebViewCompat.postWebMessage(
                        view,
                        WebMessageCompat(handshakeMessage, arrayOf(targetPort)),
                        targetOrigin,
                    )
                }
            }
        }
    }
}
