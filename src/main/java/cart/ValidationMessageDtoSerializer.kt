/*
 * Converts a ValidationMessageDto to and from a structure with three string keys: key, value and
 * category. deserialize collects the strings in any order, sets one bit per key read, and passes
 * that mask with the strings to the DTO's mask-taking constructor. serialize writes the three
 * strings in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
internal object ValidationMessageDtoSerializer : GeneratedSerializer<ValidationMessageDto> {
    /**
     * The three elements are added as not optional, and their positions 0 to 2 are the indices
     * matched in deserialize and written in serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.syladex.kmpignite.data.model.cart.ValidationMessageDto", this, 3
        ).apply {
            addElement("key", false)
            addElement("value", false)
            addElement("category", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer)

    override fun deserialize(decoder: Decoder): ValidationMessageDto {
        decoder.beginStructure(descriptor).run {
            var key: String? = null
            var value: String? = null
            var category: String? = null

            // Bit i is set once element i has been read
            var bitMask = 0
            var shouldDecodeElements = true
            while (shouldDecodeElements) {
                // Any index other than 0, 1, 2 or DECODE_DONE reaches the else branch and throws
                // UnknownFieldException.
                val idx = decodeElementIndex(descriptor)
                when (idx) {
                    0 -> {
                        key = decodeStringElement(descriptor, 0)
                        bitMask = bitMask or (1 shl 0)
                    }
                    1 -> {
                        value = decodeStringElement(descriptor, 1)
                        bitMask = bitMask or (1 shl 1)
                    }
                    2 -> {
                        category = decodeStringElement(descriptor, 2)
                        bitMask = bitMask or (1 shl 2)
                    }
                    CompositeDecoder.DECODE_DONE -> shouldDecodeElements = false
                    else -> throw UnknownFieldException(idx)
                }
            }

            endStructure(descriptor)
            // The strings stay null for absent keys, and the mask records which keys were read:
            // key and category alone give 1 or 4 = 5, and all three give 7. The constructor
            // receives both the mask and the values.
            return ValidationMessageDto(bitMask, key, value, category)
        }
    }

    /**
     * Each string is written on every call, in the same order as the descriptor's elements.
     */
    override fun serialize(encoder: Encoder, value: ValidationMessageDto) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.key)
            encodeStringElement(descriptor, 1, value.value)
            encodeStringElement(descriptor, 2, value.category)
            endStructure(descriptor)
        }
    }
}
