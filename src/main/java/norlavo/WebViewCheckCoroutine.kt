package norlavo

import android.webkit.WebView
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withTimeout

/**
 * Coroutine to perform the check iteration.
 *
 * @property check Recording session to check.
 * @property index 0 runs the check directly, any other value runs it under a lock with a timeout.
 * @property view View.
 */
internal class WebViewCheckCoroutine(
    private val check: WebViewRecordingSession,
    private val index: Int,
    private val view: WebView
) {

    /**
     * Performs iteration.
     */
    suspend fun perform() {
        // The locked path below calls back with index 0, so this branch must not take the lock
        // again.
        if (index == 0) {
            check.onWebViewAttached(view)
            return
        }

        // Skip this tick if another check is already in progress.
        val mutex = check.checkMutex
        // tryLock lets an overlapping tick return at once instead of waiting in a queue.
        if (!mutex.tryLock()) {
            val logger = check.logger
            if (logger != null) {
                val delegate = logger.delegate
                if (delegate != null && logger.isLoggable(bb.a_2.INFO)) {
                    delegate.info("[Webview] Check skipped: another check is already in progress")
                }
            }
            return
        }

        try {
            withTimeout(500L) {
                WebViewCheckCoroutine(check, 0, view).perform()
            }
        } catch (e: Exception) {
            // This is rethrown so cancellation, including a timeout from withTimeout, propagates
            // instead of being logged as a check error.
            if (e is CancellationException) throw e
            // Type 3 selects the "[Webview] Error performing checks" text.
            check.logger?.errorWithThrowable(ReplayErrorMessage(3, e), e)
        } finally {
            // Always release the lock (success, cancel, or error) so the next check can run.
            mutex.unlock()
        }
    }
}
