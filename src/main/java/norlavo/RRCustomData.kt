package norlavo

import json.JsonKey

/**
 * tag is constant, so two instances are equal exactly when their payloads are equal. hashCode uses
 * the same fields.
 */
class RRCustomData(payload: StateSnapshot) {
    @JsonKey("tag")
    private val tag: String = "debug-info"

    @JsonKey("payload")
    private val payload: Any = payload

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RRCustomData) {
            return false
        }
        if (tag != other.tag) {
            return false
        }
        if (payload != other.payload) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return payload.hashCode() + tag.hashCode() * 31
    }

    override fun toString(): String {
        return "RRCustomData(tag=$tag, payload=$payload)"
    }
}
