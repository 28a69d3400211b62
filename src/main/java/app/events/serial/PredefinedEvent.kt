/*
 * Holds a named predefined event with an optional BasePayload and binds it to
 * PredefinedEventSerializer. The serializer creates instances through the seen-mask constructor
 * after decoding, while other code uses the name-and-payload constructor. Equality, hashing and
 * toString all use both fields.
 */
@file:OptIn(InternalSerializationApi::class)

package app.events.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = PredefinedEventSerializer::class)
class PredefinedEvent : DYEvent {
    val name: String
    val properties: BasePayload?

    constructor(seen: Int, name: String?, properties: BasePayload?) : super() {
        // "name" is required, "properties" falls back to null when absent
        if (1 != (seen and 1)) {
            // For instance, seen = 2, from input holding only properties, fails here, while seen =
            // 1 builds an event with null properties.
            throwMissingFieldException(seen, 1, PredefinedEventSerializer.descriptor)
        }
        this.name = name!!
        this.properties = if ((seen and 2) == 0) null else properties
    }

    constructor(name: String, properties: BasePayload? = null) : super() {
        this.name = name
        this.properties = properties
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is PredefinedEvent)
            return false

        if (name != other.name)
            return false
        if (properties != other.properties)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null payload adds 0, which keeps hashing consistent with equals, since equals treats
        // two null payloads as equal.
        result = 31 * result + (properties?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PredefinedEvent(name=$name, properties=$properties)"
    }
    companion object {
        fun serializer(): KSerializer<PredefinedEvent> = PredefinedEventSerializer
    }
}
