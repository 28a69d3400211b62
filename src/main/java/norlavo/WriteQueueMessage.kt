package norlavo

/**
 * Message placed on the write queue.
 */
internal data class WriteQueueMessage(val type: WriteQueueType, val data: TimedEvent? = null)
