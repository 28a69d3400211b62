/*
 * Converts ImageDimensionsDto, an integer height and width, to and from kotlinx.serialization
 * formats using two required elements at indices 0 and 1. Decoding tracks which keys arrived in a
 * bitmask and throws if either is absent. Encoding writes both values unconditionally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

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
object ImageDimensionsDtoSerializer : GeneratedSerializer<ImageDimensionsDto> {
    /**
     * Both elements are flagged non-optional, so encoding always writes them and decoding demands
     * them.
     */
    override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.ImageDimensionsDto", this, 2)
        serialDescriptor.addElement("height", false)
        serialDescriptor.addElement("width", false)
        serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer()
    )

    override fun deserialize(decoder: Decoder): ImageDimensionsDto {
        with (descriptor) {
            val strDecoder = decoder.beginStructure(this)
            // _index gets bit 0 for height and bit 1 for width; the zero starting values never
            // reach the result because a missing key throws first.
            var _index = 0
            var height = 0
            var width = 0

            var isRecoding = true
            while (isRecoding) {
                when (val elementIndex = strDecoder.decodeElementIndex(this)) {
                    0 -> {
                        height = strDecoder.decodeIntElement(this, 0)
                        _index = _index or (1 shl 0)
                    }
                    1 -> {
                        width = strDecoder.decodeIntElement(this, 1)
                        _index = _index or (1 shl 1)
                    }
                    // DECODE_DONE ends the loop, and any other index besides 0 and 1 raises
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> isRecoding = false
                    else -> throw UnknownFieldException(elementIndex)
                }
            }

            strDecoder.endStructure(this)
            // height and width are required
            if (3 != (_index and 3)) throwMissingFieldException(_index, 3, this)
            // The seen mask goes to the constructor as its first argument, ahead of height and
            // width.
            return ImageDimensionsDto(_index, height, width)
        }
    }

    override fun serialize(encoder: Encoder, value: ImageDimensionsDto) {
        with(descriptor) {
            val strEncoder = encoder.beginStructure(this)
            strEncoder.encodeIntElement(this, 0, value.height)
            strEncoder.encodeIntElement(this, 1, value.width)
            strEncoder.endStructure(this)
        }
    }
}
