/*
 * Supplies either a session log line or a side effect, chosen by kind. Kinds 0 to 5 build strings
 * from the session's log count threshold or session id. Kind 6 runs the optional UI change
 * callback and then the session's a(), returning Unit. Any other kind fetches the WindowManager
 * from the session's context.
 */
package norlavo

import android.content.Context
import android.view.WindowManager
import com.amplitude.android.norlavo.a_2

class LogMessageProvider(
    val session: a_2,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                "Log count threshold (" +
                    session.recordLogOptions.logCountThreshold +
                    ") reached, skipping log"
            }
            1 -> {
                "Opting session(" +
                    session.sessionId +
                    ") out of recording due to recording being stopped"
            }
            2 -> {
                "Opting session(" +
                    session.sessionId +
                    ") out of recording due to low memory"
            }
            3 -> {
                "Opting session(" +
                    session.sessionId +
                    ") out of recording due to captureEnabled config."
            }
            4 -> {
                "Opting session(" +
                    session.sessionId +
                    ") out of recording due to optOut config."
            }
            // Unlike the other opt-out messages, this one puts no parentheses around the id.
            5 -> {
                "Opting session " +
                    session.sessionId +
                    " out of recording due to sample rate."
            }
            6 -> {
                // A null callback is skipped, and a() runs either way after it.
                session.apply {
                    uiChangeCallback?.invoke()
                    a()
                }
                Unit
            }
            else -> {
                // A null service makes this non-null cast throw.
                session.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            }
        }
    }
}
