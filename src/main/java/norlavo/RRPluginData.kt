package norlavo

import json.JsonKey

/**
 * plugin is constant, so two instances are equal exactly when their payloads are equal.
 */
class RRPluginData(payload: RRConsolePayload) {
    @JsonKey("plugin")
    private val plugin: String = "rrweb/console@1"

    @JsonKey("payload")
    private val payload: Any = payload

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RRPluginData) {
            return false
        }
        if (plugin != other.plugin) {
            return false
        }
        if (payload != other.payload) {
            return false
        }
        return true
    }

    /**
     * Uses the same two fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        return payload.hashCode() + plugin.hashCode() * 31
    }

    override fun toString(): String {
        return "RRPluginData(plugin=$plugin, payload=$payload)"
    }
}
