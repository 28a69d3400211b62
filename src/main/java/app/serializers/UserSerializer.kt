/*
 * Writes a Channel2 as a one-field "User" object that carries only its id. Reading it back always
 * throws.
 */
package app.serializers

import app.payload.Channel2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure

object UserSerializer : KSerializer<Channel2> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("User") {
        // The element is marked optional, but serialize writes it on every call.
        element<String>("id", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: Channel2) {
        encoder.encodeStructure(descriptor) {
            // The id is written at index 0, so in JSON an id of "abc" becomes {"id":"abc"}.
            encodeStringElement(descriptor, 0, value.id)
        }
    }

    /**
     * Always throws, so this serializer can only write.
     */
    override fun deserialize(decoder: Decoder): Channel2 =
        throw SerializationException("This class can't be deserialize")
}
