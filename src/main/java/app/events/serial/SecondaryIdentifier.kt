/*
 * Holds a pair of required strings, type and value, used as one entry in the secondaryIdentifiers
 * lists of the login, signup and newsletter payloads. Instances come only from the seen-mask
 * constructor, which SecondaryIdentifierSerializer calls after decoding.
 */
@file:OptIn(InternalSerializationApi::class)

package app.events.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SecondaryIdentifierSerializer::class)
class SecondaryIdentifier {
    val type: String
    val value: String

    constructor(seen: Int, type: String?, value: String?) {
        // Both fields are required
        if (3 != (seen and 3)) {
            // Mask 3 covers both bits. seen = 1 (type only) gives 1 and 3 = 1, not 3, so this
            // throws.
            throwMissingFieldException(seen, 3, SecondaryIdentifierSerializer.descriptor)
        }
        this.type = type!!
        this.value = value!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecondaryIdentifier) return false

        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "SecondaryIdentifier(type=$type, value=$value)"
    }

    companion object {
        fun serializer(): KSerializer<SecondaryIdentifier> = SecondaryIdentifierSerializer
    }
}
