/*
 * Builds an error log line lazily, prefixed with the source session's name; types 0 and 1 give the
 * bare error message.
 */
package norlavo

/**
 * Message for event error logging.
 */
internal class EventErrorMessage(
    private val source: RecordingSessionBase,
    private val error: Throwable,
    private val type: Int
) :
    () -> String {
    override fun invoke(): String = when (type) {
        0 -> "[${source.name}] ${error.message}"
        1 -> "[${source.name}] ${error.message}"
        else -> "[${source.name}] Error processing event data: ${error.message}"
    }
}
