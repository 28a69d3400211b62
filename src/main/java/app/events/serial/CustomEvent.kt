/*
 * Holds a named custom event with optional CustomEventProperties and binds it to
 * CustomEventSerializer. The serializer builds instances through the seen-mask constructor after
 * decoding, while other code uses the plain name-and-properties constructor. equals, hashCode and
 * toString all depend on the same two fields.
 */
@file:OptIn(InternalSerializationApi::class)

package app.events.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CustomEventSerializer::class)
class CustomEvent : DYEvent {
    val name: String
    val properties: CustomEventProperties?

    constructor(seen: Int, name: String?, properties: CustomEventProperties?) : super() {
        // "name" is required, "properties" falls back to null when absent
        if (1 != (seen and 1)) {
            // Bit 1 of seen marks name as decoded. For example, seen = 2 (only properties read)
            // gives 2 and 1 = 0, so this throws and names the missing field.
            throwMissingFieldException(seen, 1, CustomEventSerializer.descriptor)
        }
        this.name = name!!
        this.properties = if ((seen and 2) == 0) null else properties
    }

    constructor(name: String, properties: CustomEventProperties? = null) : super() {
        this.name = name
        this.properties = properties
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is CustomEvent)
            return false

        if (name != other.name)
            return false
        if (properties != other.properties)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Null properties add 0, so two events that equals treats as equal always get the same
        // hash.
        result = 31 * result + (properties?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CustomEvent(name=$name, properties=$properties)"
    }
    companion object {
        fun serializer(): KSerializer<CustomEvent> = CustomEventSerializer
    }
}
