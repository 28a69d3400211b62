/*
 * Starts recording for a session when index is 0 and stops it for any other index, under
 * startMutex so concurrent toggles run one after another. isStarted makes both directions
 * idempotent: a second start or a second stop returns without doing any work.
 */
package norlavo

import com.amplitude.android.norlavo.a_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

suspend fun a_2.toggleSession(index: Int) {
    startMutex.withLock {
        when (index) {
            0 -> {
                if (isStarted.get()) return@withLock
                norlaVoLogger.debug("starting...")
                attachAllListeners()
                isStarted.set(true)
            }
            else -> {
                if (!isStarted.get()) return@withLock
                norlaVoLogger.debug("stopping...")
                d()
                webViewManager.scope.launch(webViewManager.dispatcher) { }
                flutterViewManager.scope.launch(flutterViewManager.dispatcher) { }
                flush()
                // isStarted is cleared only after teardown and flush finish, so a start waiting on
                // the mutex always sees the final state.
                isStarted.set(false)
            }
        }
    }
}
