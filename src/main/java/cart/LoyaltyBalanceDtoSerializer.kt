/*
 * Turns LoyaltyBalanceDto into and out of a four-element structure. It has a required quantity
 * (Double) and unit (String), plus optional nullable label and rewardthreshold; the lower-case
 * serial name rewardthreshold differs from the rewardThreshold property. serialize always writes
 * quantity and unit, and writes each optional element only when it is non-null or the format asks
 * for defaults. deserialize reads keys in any order, records a bit per key and requires bits 0 and
 * 1; missing optional keys leave null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object LoyaltyBalanceDtoSerializer : GeneratedSerializer<LoyaltyBalanceDto> {

    override val descriptor = buildClassSerialDescriptor("com.example.kmpignite.data.model.cart.LoyaltyBalanceDto") {
        val children = childSerializers()
        element("quantity", children[0].descriptor, isOptional = false)
        element("unit", children[1].descriptor, isOptional = false)
        element("label", children[2].descriptor, isOptional = true)
        // rewardthreshold is a nullable Double, so an explicit null and an absent key both end as
        // null.
        element("rewardthreshold", children[3].descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        Double.serializer(),
        String.serializer(),
        String.serializer().nullable,
        Double.serializer().nullable
    )

    override fun serialize(encoder: Encoder, value: LoyaltyBalanceDto) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeDoubleElement(descriptor, 0, value.quantity)
        composite.encodeStringElement(descriptor, 1, value.unit)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.label != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.label)
        }
        // rewardThreshold follows the same rule as label; its element serializer is plain Double,
        // with null handled by the nullable call.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.rewardThreshold != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, Double.serializer(), value.rewardThreshold)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LoyaltyBalanceDto {
        val descriptor = descriptor
        var label: String? = null
        var unit: String? = null
        var rewardThreshold: Double? = null
        // quantity starts at 0.0 only as a placeholder; a real 0.0 and a missing key are told
        // apart by bit 0 of seen, not by the value.
        var quantity: Double = 0.0
        var index: Int
        var reading: Int = 1
        var seen = 0
        val composite = decoder.beginStructure(descriptor)
        // Ends on -1 from decodeElementIndex. Any index beyond 3 throws UnknownFieldException, and
        // a repeated key replaces the earlier value.
        while (reading != 0) {
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = 0
                0 -> {
                    seen = seen or 1
                    quantity = composite.decodeDoubleElement(descriptor, 0)
                }
                1 -> {
                    seen = seen or 2
                    unit = composite.decodeStringElement(descriptor, 1)
                }
                2 -> {
                    seen = seen or 4
                    label = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), label)
                }
                3 -> {
                    seen = seen or 8
                    rewardThreshold = composite.decodeNullableSerializableElement(descriptor, 3, Double.serializer(), rewardThreshold)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Each bit of seen marks a decoded element; the first two are required.
        if (seen and 0x3 != 0x3) {
            // seen = 0x6 (unit and label read) masks to 0x2, so the exception lists ["quantity"].
            throw MissingFieldException(
                (0 until 2).filter { seen and (1 shl it) == 0 }.map(descriptor::getElementName),
                descriptor.serialName
            )
        }
        // Only unit needs !!. quantity is already a non-null Double, and label and rewardThreshold
        // may be null.
        return LoyaltyBalanceDto(quantity, unit!!, label, rewardThreshold)
    }
}
