/*
 * Converts TimeDto to and from a structure with one required string element named time, for
 * kotlinx.serialization formats. Decoding reads elements until decodeElementIndex returns -1,
 * rejects any other index with UnknownFieldException, and requires the element to have appeared
 * before building the object. Encoding writes the string and closes the structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package restaurant.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object TimeDtoSerializer : GeneratedSerializer<TimeDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.syladex.kmpignite.data.model.restaurant.TimeDto",
        generatedSerializer = TimeDtoSerializer,
        elementsCount = 1
    ).apply {
        addElement("time", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): TimeDto {
        val structuralDecoder = decoder.beginStructure(descriptor)
        var seen = 0
        var time: String? = null

        loop@ while (true) {
            val index = structuralDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    time = structuralDecoder.decodeStringElement(descriptor, 0)
                    // With one element the mask can be set to 1 directly instead of or-ing in the
                    // bit.
                    seen = 1
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        structuralDecoder.endStructure(descriptor)

        // The only element is required
        if ((seen and 0x1) != 0x1) {
            // Example: an empty structure leaves seen = 0. Since 0 and 0x1 = 0 differs from 0x1,
            // time is reported missing.
            throwMissingFieldException(seen, 0x1, descriptor)
        }

        return TimeDto(
            time = time!!
        )
    }

    override fun serialize(encoder: Encoder, value: TimeDto) {
        val structuralEncoder = encoder.beginStructure(descriptor)

        // The string is written as is; no time format is checked in either direction.
        structuralEncoder.encodeStringElement(descriptor, 0, value.time)

        structuralEncoder.endStructure(descriptor)
    }
}
