package logging2

import android.util.Log
import logsinks.DYLogSink

/** Writes messages of WARN level and above to logcat, once per registered sink. */
object Logger2 {
    @JvmField
    val listeners = ArrayList<DYLogSink>()

    @JvmStatic
    fun log(
        logLevel: DYLogLevel,
        logCategory: String,
        logMessage: String,
    ) {
        // The message is written once per registered sink, so with no sinks nothing is logged.
        for (sink in this.listeners) {
            // Enum comparison is by declaration order; the message is always printed at WARN
            // priority, whatever its own level.
            if (DYLogLevel.WARN.compareTo(logLevel) <= 0) {
                val logTag = "[DY]"
                val formattedMessage = "[${logCategory}] ${logMessage}"
                Log.println(android.util.Log.WARN, logTag, formattedMessage)
            }
        }
    }
}
