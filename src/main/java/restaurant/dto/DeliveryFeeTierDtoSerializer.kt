/*
 * Converts DeliveryFeeTierDto to and from a structure of three required elements, one string and
 * two doubles, for kotlinx.serialization formats. The descriptor fixes each element's index and
 * wire name. childSerializers lists the element serializers in that same index order, and
 * deserialize and serialize address elements only by index. Decoding collects values in any order
 * and sets one bit per element in a mask, and it builds the object only once all three bits are
 * set.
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
object DeliveryFeeTierDtoSerializer : GeneratedSerializer<DeliveryFeeTierDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.syladex.kmpignite.data.model.restaurant.DeliveryFeeTierDto",
        generatedSerializer = DeliveryFeeTierDtoSerializer,
        elementsCount = 3
    ).apply {
        // Wire names are all lowercase, so a camel-case key such as feeType or subtotalMinimum
        // does not match any element.
        addElement("feetype", isOptional = false)
        addElement("amount", isOptional = false)
        addElement("subtotalminimum", isOptional = false)
    }

    /**
     * Entry n must be the serializer for descriptor element n, so reordering one list without the
     * other mismatches the types.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Double.serializer(),
        Double.serializer()
    )

    override fun deserialize(decoder: Decoder): DeliveryFeeTierDto {
        val structuralDecoder = decoder.beginStructure(descriptor)
        // Bit 0x1 marks feetype, 0x2 marks amount and 0x4 marks subtotalminimum. A repeated key
        // overwrites the value and sets the same bit again.
        var seen = 0
        var feetype: String? = null
        var amount: Double? = null
        var subtotalminimum: Double? = null

        loop@ while (true) {
            val index = structuralDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    feetype = structuralDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    amount = structuralDecoder.decodeDoubleElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    subtotalminimum = structuralDecoder.decodeDoubleElement(descriptor, 2)
                    seen = seen or 0x4
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        structuralDecoder.endStructure(descriptor)

        // Every element is required
        if ((seen and 0x7) != 0x7) {
            // Example: input with only feetype and amount gives seen = 0x3. Since 0x3 and 0x7 =
            // 0x3, which is not 0x7, subtotalminimum is reported missing.
            throwMissingFieldException(seen, 0x7, descriptor)
        }

        // No range check is applied to the doubles, so a negative amount or minimum is accepted as
        // decoded.
        return DeliveryFeeTierDto(
            feeType = feetype!!,
            amount = amount!!,
            subtotalMinimum = subtotalminimum!!
        )
    }

    /**
     * Writes all three elements in index order; none is skipped, since none is optional.
     */
    override fun serialize(encoder: Encoder, value: DeliveryFeeTierDto) {
        val structuralEncoder = encoder.beginStructure(descriptor)

        structuralEncoder.encodeStringElement(descriptor, 0, value.feeType)

        structuralEncoder.encodeDoubleElement(descriptor, 1, value.amount)

        structuralEncoder.encodeDoubleElement(descriptor, 2, value.subtotalMinimum)

        structuralEncoder.endStructure(descriptor)
    }
}
