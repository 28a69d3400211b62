package norlavo

import android.content.Context
import android.webkit.WebView
import com.amplitude.android.norlavo.a_2
import kotlinx.coroutines.Dispatchers
import java.util.UUID

/**
 * Manages the recording lifecycle for a [WebView].
 *
 * The WebView used for recording is created lazily.
 *
 * @param callback Function handed to [ReplayManagerBase].
 * @param norlaVo Session Replay Instance.
 * @param context Context To Create WebView.
 * @param config Logger used to report unsupported WebView features.
 */
internal class WebViewManager(
    callback: Function1<*, *>,
    norlaVo: a_2,
    context: Context,
    val config: DelegatingLogger
) : ReplayManagerBase(callback, norlaVo, Dispatchers.Main) {

    /** Random id of this manager instance. */
    val sessionId: String = UUID.randomUUID().toString()

    /** WebView instance used for recording. */
    private val webView: WebView by lazy {
        // The WebView is created on first access, not when the manager is constructed.
        WebView(context)
    }

    init {
        // A missing feature only logs a warning. Construction continues either way.
        if (!mh.n.D("CREATE_WEB_MESSAGE_CHANNEL") || !mh.n.D("POST_WEB_MESSAGE")) {
            config.delegate?.warn("WebViewManager: WebMessagePort features are not supported on this device.")
        }
    }
}
