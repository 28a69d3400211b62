package logging

import android.util.Log

/**
 * The app's logger. A message may be given as text or built lazily, so a message below the level
 * logged costs nothing.
 */
interface Logger {
    fun v(message: () -> String)
    fun d(message: () -> String)
    fun e(message: () -> String)
    fun d(message: String) = d { message }
    fun e(message: String) = e { message }
    fun e(tag: String, message: String) = e { "$tag: $message" }
    fun i(message: String) = d { message }
    fun d(message: String, throwable: Throwable?) = d { "$message: $throwable" }
}

/** Something that logs through [log]. */
interface LogProvider {
    val log: Logger
}

/** Writes to logcat under [tag]; messages below [minPriority] (an android.util.Log priority) are dropped. */
class LogcatLogger(
    private val tag: String = "App",
    private val minPriority: Int = Log.DEBUG,
) : Logger {
    override fun v(message: () -> String) = write(Log.VERBOSE, message)
    override fun d(message: () -> String) = write(Log.DEBUG, message)
    override fun e(message: () -> String) = write(Log.ERROR, message)

    private fun write(priority: Int, message: () -> String) {
        if (priority >= minPriority) Log.println(priority, tag, message())
    }
}
