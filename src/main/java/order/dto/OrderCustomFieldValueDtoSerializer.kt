/*
 * Encodes and decodes OrderCustomFieldValueDto as two required elements, id at index 0 and value
 * at index 1. Decoding reads keys in whatever order the input gives and sets bit 1 or 2 for each
 * element. After closing the structure, it throws if either bit is unset. For id,
 * BigDecimalSerializer is used without a nullable wrapper in childSerializers, decode and encode
 * alike.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package order.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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

@OptIn(InternalSerializationApi::class)
public object OrderCustomFieldValueDtoSerializer : GeneratedSerializer<OrderCustomFieldValueDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.order.OrderCustomFieldValueDto", OrderCustomFieldValueDtoSerializer, 2).apply {
        addElement("id", false)
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BigDecimalSerializer,
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): OrderCustomFieldValueDto {
        val structDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var seen = 0
        // Null here only means not yet read; the result is built only after the mask shows that id
        // was decoded.
        var id: RestaurantId? = null
        var value: String? = null

        var readLoop = true
        while (readLoop) {
            val idx = structDecoder.decodeElementIndex(descriptor)
            when {
                idx == -1 -> readLoop = false
                idx == 0 -> {
                    id = structDecoder.decodeSerializableElement(descriptor, idx, BigDecimalSerializer, id)
                    seen = seen or 1
                }
                idx == 1 -> {
                    value = structDecoder.decodeStringElement(descriptor, idx)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        structDecoder.endStructure(descriptor)
        // Both elements are required
        if ((seen and 3) != 3) {
            // For example, input with only a value key leaves seen at 2; 2 and 3 is 2, so id is
            // reported missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // Both assertions hold because bits 1 and 2 were both confirmed above.
        return OrderCustomFieldValueDto(id!!, value!!)
    }

    override fun serialize(encoder: Encoder, value: OrderCustomFieldValueDto) {
        val structEncoder = encoder.beginStructure(descriptor)
        // Both elements are written unconditionally, so decoding the output again passes the mask
        // check.
        structEncoder.encodeSerializableElement(descriptor, 0, BigDecimalSerializer, value.id)
        structEncoder.encodeStringElement(descriptor, 1, value.value)
        structEncoder.endStructure(descriptor)
    }
}
