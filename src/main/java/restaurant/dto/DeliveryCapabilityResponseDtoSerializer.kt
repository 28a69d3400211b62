/*
 * Converts DeliveryCapabilityResponseDto to and from a two-element structure: a required Boolean
 * under "candeliver" and an optional nullable String under "message". The descriptor fixes the
 * element names and indices, and childSerializers lists the element serializers in that same index
 * order. Both deserialize and serialize address elements by those indices. While decoding, a
 * bitmask records which elements arrived, so a missing required key fails only after the structure
 * has been fully read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package restaurant.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object DeliveryCapabilityResponseDtoSerializer : GeneratedSerializer<DeliveryCapabilityResponseDto> {
    /**
     * The second argument to addElement marks an element as optional. Only index 1 is optional, so
     * "candeliver" must appear in any decoded input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.restaurant.DeliveryCapabilityResponseDto", this, 2).apply {
        addElement("candeliver", false)
        addElement("message", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val nullableString = String.serializer().nullable
        return arrayOf(
            Boolean.serializer(),
            nullableString
        )
    }

    override fun deserialize(decoder: Decoder): DeliveryCapabilityResponseDto {
        val input = decoder.beginStructure(descriptor)
        var canDeliver = false
        var reading: Boolean = true
        var message: String? = null
        // Bit 0x1 records index 0 and bit 0x2 records index 1. For input with only "message", the
        // mask ends as 0x2, and 0x2 and 0x1 is 0, so the check below throws.
        var seenMask: Int = 0
        while (reading) {
            val index: Int = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    canDeliver = input.decodeBooleanElement(descriptor, 0)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    message = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
                    seenMask = seenMask or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // "candeliver" is required
        if (1 != (seenMask and 0x1)) {
            throwMissingFieldException(seenMask, 1, descriptor)
        }
        return DeliveryCapabilityResponseDto(canDeliver, message)
    }

    override fun serialize(encoder: Encoder, value: DeliveryCapabilityResponseDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeBooleanElement(descriptor, 0, value.canDeliver)
        // A null message is left out unless the format asks for defaults. A non-null message is
        // always written.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.message != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.message)
        }
        output.endStructure(descriptor)
    }
}
