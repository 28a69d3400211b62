/*
 * Builds a log line lazily from one Long chosen by type; the last branch reads it as an event
 * size, not a duration.
 */
package norlavo

/**
 * Message for snapshot latency logging.
 */
internal class SnapshotLatencyMessage(
    private val durationMs: Long,
    private val type: Int
) :
    () -> String {
    override fun invoke(): String = when (type) {
        0 -> "snapshot complete ($durationMs ms)"
        1 -> "Processing latency: $durationMs ms"
        2 -> "Skipping snapshot processing since processing latency ($durationMs) > (500)"
        else -> "Adding event: size=$durationMs"
    }
}
