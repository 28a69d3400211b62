// UnknownFieldException is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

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

/**
 * Reads and writes DetailsDto as two required elements, size at index 0 and image at index 1, with
 * the same index, bit-mask and completeness-check pattern in every method.
 */
object DetailsDtoSerializer : GeneratedSerializer<DetailsDto> {

    /**
     * The count 2 must match the two addElement calls, whose order fixes the indices.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.restaurant.DetailsDto", this, 2).apply {
        // Both elements are required; a missing one fails with a MissingFieldException.
        addElement("size", false)
        addElement("image", false)
    }

    /**
     * Returns the serializers in index order; the entry for index 1 must be the ImageDetailsDto
     * serializer that deserialize and serialize also use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), ImageDetailsDto.serializer())
    }

    override fun deserialize(decoder: Decoder): DetailsDto {
        // Bit mask of the elements that were read.
        var seen = 0
        // size starts at 0 and image at null as placeholders; size sets bit 1 and image sets bit 2
        // when read.
        var size = 0
        var image: ImageDetailsDto? = null
        decoder.beginStructure(descriptor).run {
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        size = decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }

                    1 -> {
                        // The earlier image is passed in so a format that meets this element twice
                        // can build on it.
                        image = decodeSerializableElement(descriptor, 1, ImageDetailsDto.serializer(), image)
                        seen = seen or 2
                    }

                    -1 -> break
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }
        // 3 covers both bits; input with only size leaves seen at 1, so the missing image is
        // reported and construction is never reached.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // image!! cannot fail here, because the check above ensures bit 2 was set, and that
        // happens only after image is assigned.
        return DetailsDto(
            size = size,
            image = image!!
        )
    }

    override fun serialize(encoder: Encoder, value: DetailsDto) {
        encoder.beginStructure(descriptor).run {
            encodeIntElement(descriptor, 0, value.size)
            encodeSerializableElement(descriptor, 1, ImageDetailsDto.serializer(), value.image)
            endStructure(descriptor)
        }
    }

}
