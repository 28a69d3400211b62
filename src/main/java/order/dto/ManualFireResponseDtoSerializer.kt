/*
 * Encodes and decodes ManualFireResponseDto as three required elements, success, message and
 * order, at indices 0 to 2. The descriptor, childSerializers, deserialize and serialize must all
 * use those same indices. Decoding sets one mask bit for each element it reads. After the
 * structure closes, it fails if any bit is unset. The file-level suppression lets the code call
 * internal kotlinx.serialization members such as throwMissingFieldException.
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

@OptIn(InternalSerializationApi::class)
public object ManualFireResponseDtoSerializer : GeneratedSerializer<ManualFireResponseDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.order.ManualFireResponseDto", ManualFireResponseDtoSerializer, 3).apply {
        addElement("success", false)
        addElement("message", false)
        addElement("order", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer(),
            String.serializer(),
            OrderSummaryDto.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): ManualFireResponseDto {
        val structDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var seen = 0
        var success = false
        var message: String? = null
        var order: OrderSummaryDto? = null

        var readLoop = true
        while (readLoop) {
            // Yields the index of the next element found in the input, or -1 when none remain; any
            // other index throws UnknownFieldException.
            val idx = structDecoder.decodeElementIndex(descriptor)
            when {
                idx == -1 -> readLoop = false
                idx == 0 -> {
                    success = structDecoder.decodeBooleanElement(descriptor, idx)
                    // Bits 1, 2 and 4 mark indices 0, 1 and 2; a repeated key overwrites the value
                    // and leaves the mask as it was.
                    seen = seen or 1
                }
                idx == 1 -> {
                    message = structDecoder.decodeStringElement(descriptor, idx)
                    seen = seen or 2
                }
                idx == 2 -> {
                    order = structDecoder.decodeSerializableElement(descriptor, idx, OrderSummaryDto.serializer(), order)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        structDecoder.endStructure(descriptor)
        // All three elements are required
        if ((seen and 7) != 7) {
            // For example, input with success and order but no message leaves seen at 5; 5 and 7
            // is 5, so message is reported missing.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // The assertions hold because the mask check above proved that both elements were decoded.
        return ManualFireResponseDto(success, message!!, order!!)
    }

    override fun serialize(encoder: Encoder, value: ManualFireResponseDto) {
        val structEncoder = encoder.beginStructure(descriptor)
        structEncoder.encodeBooleanElement(descriptor, 0, value.success)
        structEncoder.encodeStringElement(descriptor, 1, value.message)
        structEncoder.encodeSerializableElement(descriptor, 2, OrderSummaryDto.serializer(), value.order)
        structEncoder.endStructure(descriptor)
    }
}
