/*
 * Pairs a message type with an optional analytics event, compared and hashed on both.
 * EventQueue.enqueue builds these with type EVENT and places them on its event channel.
 */
package app.events2

import analytics.AnalyticsEvent

class WriteQueueMessage(val type: RewardSelectionSupplier, val event: AnalyticsEvent?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WriteQueueMessage) return false
        if (type != other.type) return false
        if (event != other.event) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (event?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WriteQueueMessage(type=$type, event=$event)"
    }
}
