/*
 * Encodes and decodes OrderChoiceDto as four required elements: id, chainchoiceid, name and
 * quantity. The two identifiers may be null, but their keys must still be present. Every element
 * is added as not optional, and decoding checks a four-bit mask after the structure closes.
 * Serialization writes all four elements, nulls included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package order.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * The experimental opt-in covers the nullable element encode and decode calls.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object OrderChoiceDtoSerializer : GeneratedSerializer<OrderChoiceDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.order.OrderChoiceDto", OrderChoiceDtoSerializer, 4).apply {
        addElement("id", false)
        addElement("chainchoiceid", false)
        addElement("name", false)
        addElement("quantity", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The .nullable wrappers declare that indices 0 and 1 accept null, matching the nullable
        // decode and encode calls below.
        return arrayOf(
            BigDecimalSerializer.nullable,
            BigDecimalSerializer.nullable,
            String.serializer(),
            Int.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): OrderChoiceDto {
        val structDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var seen = 0
        var id: RestaurantId? = null
        var chainChoiceId: RestaurantId? = null
        var name: String? = null
        // Zero is only a placeholder; it reaches the result only when bit 8 shows that quantity
        // was read.
        var quantity = 0

        var readLoop = true
        while (readLoop) {
            val idx = structDecoder.decodeElementIndex(descriptor)
            when {
                idx == -1 -> readLoop = false
                idx == 0 -> {
                    // An explicit null in the input still counts: id becomes null and bit 1 is
                    // set, so only a missing key fails.
                    id = structDecoder.decodeNullableSerializableElement(descriptor, idx, BigDecimalSerializer, id)
                    seen = seen or 1
                }
                idx == 1 -> {
                    chainChoiceId = structDecoder.decodeNullableSerializableElement(descriptor, idx, BigDecimalSerializer, chainChoiceId)
                    seen = seen or 2
                }
                idx == 2 -> {
                    name = structDecoder.decodeStringElement(descriptor, idx)
                    seen = seen or 4
                }
                idx == 3 -> {
                    quantity = structDecoder.decodeIntElement(descriptor, idx)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        structDecoder.endStructure(descriptor)
        // All four elements are required
        if ((seen and 15) != 15) {
            // For example, input with only name and quantity gives seen 12; 12 and 15 is 12, so id
            // and chainchoiceid are reported missing.
            throwMissingFieldException(seen, 15, descriptor)
        }
        // Only name needs an assertion, since quantity has a placeholder and the identifiers are
        // nullable.
        return OrderChoiceDto(id, chainChoiceId, name!!, quantity)
    }

    override fun serialize(encoder: Encoder, value: OrderChoiceDto) {
        val structEncoder = encoder.beginStructure(descriptor)
        // Null identifiers are passed to the encoder as null rather than skipped, so every key
        // that deserialize requires is emitted.
        structEncoder.encodeNullableSerializableElement(descriptor, 0, BigDecimalSerializer, value.id)
        structEncoder.encodeNullableSerializableElement(descriptor, 1, BigDecimalSerializer, value.chainChoiceId)
        structEncoder.encodeStringElement(descriptor, 2, value.name)
        structEncoder.encodeIntElement(descriptor, 3, value.quantity)
        structEncoder.endStructure(descriptor)
    }
}
