/*
 * Converts ManualFireOrdersDto to and from an object with one required key, orders. All three
 * methods take the element serializer from the DTO's shared childSerializers entry at index 0
 * through .value, so encoding, decoding and the reported child serializer agree. Decoding passes a
 * one-bit mask and the possibly-null list to the DTO's mask-taking constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package data.model.user

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ManualFireOrdersDtoSerializer : GeneratedSerializer<ManualFireOrdersDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.syladex.kmpignite.data.model.user.ManualFireOrdersDto",
            this,
            1
        ).apply {
            addElement("orders", false)
        }

    override fun serialize(encoder: Encoder, value: ManualFireOrdersDto) {
        val valueWriter = encoder.beginStructure(descriptor)
        // The shared entry is cast to KSerializer<Any?> because it is stored untyped; the cast is
        // unchecked, so that entry must be able to write value.orders.
        valueWriter.encodeSerializableElement(
            descriptor,
            0,
            ManualFireOrdersDto.childSerializers[0].value as KSerializer<Any?>,
            value.orders
        )
        valueWriter.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ManualFireOrdersDto {
        val valueReader = decoder.beginStructure(descriptor)
        val serializers = ManualFireOrdersDto.childSerializers
        var decodeSequentially = true
        var index = -1
        var seen = 0
        // Typed as List<ManualFireOrderDto> because the shared serializer entry is untyped. The result is cast
        // back to a list below.
        var orders: List<ManualFireOrderDto>? = null
        while (decodeSequentially) {
            index = valueReader.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decodeSequentially = false
                0 -> {
                    // With a single element, plain assignment gives the same mask as a bitwise or:
                    // 1 once orders is read, 0 otherwise.
                    seen = 1
                    orders = valueReader.decodeSerializableElement(
                        descriptor,
                        0,
                        serializers[0].value as DeserializationStrategy<Any?>,
                        orders
                    ) as List<ManualFireOrderDto>
                }

                else -> throw UnknownFieldException(index)
            }
        }
        valueReader.endStructure(descriptor)
        // An input without orders reaches the constructor with seen = 0 and a null list; this
        // method makes no check of its own.
        return ManualFireOrdersDto(seen, orders)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ManualFireOrdersDto.childSerializers[0].value as KSerializer<*>)
    }
}
