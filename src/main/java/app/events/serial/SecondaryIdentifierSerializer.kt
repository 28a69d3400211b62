/*
 * Reads and writes SecondaryIdentifier as a two-element structure of type and value strings, both
 * marked required. Decoding accepts the elements in any order, tracks them in a seen bitmask and
 * leaves the missing-field check to the SecondaryIdentifier constructor. Encoding always writes
 * type, then value.
 */
@file:OptIn(InternalSerializationApi::class)

package app.events.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SecondaryIdentifierSerializer : GeneratedSerializer<SecondaryIdentifier> {
    override val descriptor: SerialDescriptor

    init {
        val desc = PluginGeneratedSerialDescriptor(
            "com.dynamicyield.sdk.wrapper.core.models.event.SecondaryIdentifier",
            this,
            2
        )
        desc.addElement("type", false)
        desc.addElement("value", false)
        descriptor = desc
    }

    /**
     * Two plain, non-nullable string serializers, one for each element index in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): SecondaryIdentifier {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var seen = 0
        var type: String? = null
        var value: String? = null
        var reading = true
        while (reading) {
            // Keys outside the descriptor raise UnknownFieldException. With both keys read, seen
            // ends at 3; with only one, it ends at 1 or 2.
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> reading = false
                0 -> {
                    type = composite.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    value = composite.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // The seen constructor throws unless seen is 3, so partial input never yields an instance.
        return SecondaryIdentifier(seen, type, value)
    }

    override fun serialize(encoder: Encoder, value: SecondaryIdentifier) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.type)
        composite.encodeStringElement(desc, 1, value.value)
        // endStructure must follow the last element so the format can close the structure.
        composite.endStructure(desc)
    }
}
