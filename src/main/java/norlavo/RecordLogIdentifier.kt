package norlavo

/**
 * Identifies a log recording by session ID and device ID.
 */
data class RecordLogIdentifier(
  val sessionId: Long,
  val deviceId: String,
)
