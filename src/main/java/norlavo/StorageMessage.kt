/*
 * Builds a log line lazily by prefixing message with text chosen by type; 0 and 1 put the message
 * on a new line, and values outside 0 to 4 give the read-block text.
 */
package norlavo

/**
 * Message for storage logging.
 */
internal class StorageMessage(
    private val message: String,
    private val type: Int
) :
    () -> String {
    override fun invoke(): String = when (type) {
        0 -> "RRMobileViewNode Hierarchy:\n$message"
        1 -> "View Hierarchy:\n$message"
        2 -> "Event storage file not found: $message"
        3 -> "Clear data block - Unable to locate stored data for $message"
        4 -> "Get data block size - Unable to locate stored data for $message"
        else -> "Read data block - Unable to locate stored data for $message"
    }
}
