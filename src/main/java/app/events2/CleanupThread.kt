/*
 * Thread body that passes its owner's channels to CartScreen.cancelChannel, where kind selects how
 * the owner is cast.
 */
package app.events2

import app.coroutines.EventSink
import app.screens.CartScreen
import com.amplitude.android.Timeline

class CleanupThread(val owner: Any, val kind: Int) : Thread() {
    override fun run() {
        // Kind 0 expects an EventQueue and any other kind an EventSink, so a mismatched owner
        // fails the cast with ClassCastException.
        when (kind) {
            0 -> {
                val q = owner as EventQueue
                CartScreen.cancelChannel(q.flushChannel)
                CartScreen.cancelChannel(q.eventChannel)
                q.running = false
            }
            else -> {
                val s = owner as EventSink
                val tracker = s.timeline as Timeline
                CartScreen.cancelChannel(tracker.d)
            }
        }
    }
}
