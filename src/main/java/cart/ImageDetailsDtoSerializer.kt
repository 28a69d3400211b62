/*
 * Serializes ImageDetailsDto as two required elements: size as a primitive Int and image as a
 * nested restaurant.dto.ImageDetailsDto, a different class with the same simple name. Decoding
 * fills tmp_size and tmp_image as their indices arrive, setting bit 0 or bit 1 for each. It then
 * closes the structure and requires the mask 0x3. Encoding writes size with encodeIntElement and
 * image with the nested class's serializer().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package cart

import kotlinx.serialization.ExperimentalSerializationApi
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

object ImageDetailsDtoSerializer : GeneratedSerializer<ImageDetailsDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.ImageDetailsDto", this, 2)
        .apply {
            addElement("size", isOptional = false)
            addElement("image", isOptional = false)
        }

    /**
     * Order must match the element indices: 0 is "size" as an Int and 1 is "image" through
     * restaurant.dto.ImageDetailsDto.serializer().
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(Int.serializer(), restaurant.dto.ImageDetailsDto.serializer())

    override fun deserialize(decoder: Decoder): ImageDetailsDto {
        val desc = descriptor
        val racc = decoder.beginStructure(desc)
        var initPresents = 0x0
        // The start value of 0 is never returned on its own, since a missing size fails the 0x3
        // check before construction.
        var tmp_size: Int = 0
        var tmp_image: restaurant.dto.ImageDetailsDto? = null

        loop@ while (true) {
            when (val index = racc.decodeElementIndex(desc)) {
                // size uses the primitive Int decode, so no previous value is passed, unlike the
                // image element.
                0  -> { tmp_size = racc.decodeIntElement(desc, 0); initPresents = initPresents or (1 shl 0) }
                1  -> { tmp_image = racc.decodeSerializableElement(desc, 1, restaurant.dto.ImageDetailsDto.serializer(), tmp_image); initPresents = initPresents or (1 shl 1) }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        racc.endStructure(desc)
        // both "size" and "image" are required
        if ((initPresents and 0x3) != 0x3) throwMissingFieldException(initPresents, 0x3, desc)
        return ImageDetailsDto(size = tmp_size, image = tmp_image!!)
    }

    override fun serialize(encoder: Encoder, value: ImageDetailsDto) {
        val desc = descriptor
        val r = encoder.beginStructure(desc)
        r.encodeIntElement(desc, 0, value.size)
        // The image element uses the same nested serializer as deserialize and childSerializers.
        r.encodeSerializableElement(desc, 1, restaurant.dto.ImageDetailsDto.serializer(), value.image)
        r.endStructure(desc)
    }

}
