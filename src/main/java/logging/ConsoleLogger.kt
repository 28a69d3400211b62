/*
 * Prints log messages to standard output. Each level method passes its own LogLevel2 to log, which
 * compares it against the fixed INFO threshold.
 */
package logging

object ConsoleLogger : Logger2 {
    override val logMode: LogLevel2 = LogLevel2.INFO
    fun log(mode: LogLevel2, message: String) {
        // Prints only when the message level ranks at or above logMode in LogLevel2's ordering.
        if (logMode <= mode) {
            println(message)
        }
    }

    override fun debug(message: String) {
        log(LogLevel2.DEBUG, message)
    }

    override fun error(message: String) {
        log(LogLevel2.ERROR, message)
    }

    override fun info(message: String) {
        log(LogLevel2.INFO, message)
    }

    override fun warn(message: String) {
        log(LogLevel2.WARN, message)
    }
}
