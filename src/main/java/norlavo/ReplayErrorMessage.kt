/*
 * Builds an error log line lazily, chosen by type; 1 and 2 print the whole error, while 0 and
 * other values print its message.
 */
package norlavo

/**
 * Message for error logging.
 */
internal class ReplayErrorMessage(private val type: Int, private val error: Exception) :
    () -> String {
    override fun invoke(): String = when (type) {
        0 -> "Compose draw error: ${error.message}"
        1 -> "Error updating config from storage: $error"
        2 -> "Error updating config from remote: $error"
        else -> "[Webview] Error performing checks: ${error.message}"
    }
}
