/*
 * Models a custom event that carries only a name and is read and written by
 * DynamicCustomEventSerializer. Its single constructor takes the seen bitmask that the serializer
 * fills while decoding.
 */
@file:OptIn(InternalSerializationApi::class)

package app.events.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = DynamicCustomEventSerializer::class)
class DynamicCustomEvent : DYEvent {
    val name: String

    constructor(seen: Int, name: String?) : super() {
        // "name" is required
        if (1 != (seen and 1)) {
            // seen = 0, when no name was decoded, fails here before name!! is reached.
            throwMissingFieldException(seen, 1, DynamicCustomEventSerializer.descriptor)
        }
        this.name = name!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is DynamicCustomEvent)
            return false

        if (name != other.name)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Equals 31 * name.hashCode() + 0, which is what the two-field formula gives for null
        // properties. It stays consistent with equals, which compares name only.
        return name.hashCode() * 31
    }

    // The properties of this event are never set, so they always print as null
    override fun toString(): String {
        return "DynamicCustomEvent(name=$name, properties=null)"
    }
    companion object {
        fun serializer(): KSerializer<DynamicCustomEvent> = DynamicCustomEventSerializer
    }
}
