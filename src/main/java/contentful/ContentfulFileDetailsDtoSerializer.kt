/*
 * Converts ContentfulFileDetailsDto as a structure of two required elements: an Int size and a
 * nested image written through ContentfulImageDetailsDtoSerializer. serialize writes both in index
 * order, with no default check. deserialize collects the elements in any order and marks each in a
 * two-bit mask. It hands that mask to ContentfulFileDetailsDto's seen0 constructor, which throws a
 * missing-field error unless both bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contentful

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ContentfulFileDetailsDtoSerializer : GeneratedSerializer<ContentfulFileDetailsDto>  {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.syladex.kmpignite.data.model.configuration.ContentfulFileDetailsDto",
        this,
        2,
    ).apply {
        addElement("size", isOptional = false)
        addElement("image", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            ContentfulImageDetailsDtoSerializer
        )
    }

    override fun serialize(encoder: Encoder, value: ContentfulFileDetailsDto) {
        val serialDesc: SerialDescriptor = descriptor
        val output = encoder.beginStructure(serialDesc)

        output.encodeIntElement(serialDesc, 0, value.size)
        output.encodeSerializableElement(serialDesc, 1, ContentfulImageDetailsDtoSerializer, value.image)

        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): ContentfulFileDetailsDto {
        val serialDesc: SerialDescriptor = descriptor

        val input = decoder.beginStructure(serialDesc)

        var a: Int
        var b: Int

        // 0 is only a placeholder until element 0 is read. If size never arrives, the constructor
        // rejects the result through the mask instead of keeping this 0.
        var size: Int = 0
        var image: ContentfulImageDetailsDto? = null

        // a: bit mask of the elements read, b: non-zero while elements remain
        a = 0
        b = 1

        while (b != 0) {
            val elem = input.decodeElementIndex(serialDesc)

            when (elem) {
                -1 -> {
                    b = 0
                }
                0 -> {
                    // decodeIntElement takes no previous value, so a repeated size replaces the
                    // earlier one.
                    size = input.decodeIntElement(serialDesc, 0)
                    a = a or (1 shl 0)
                }

                1 -> {
                    // Here the earlier image is passed as the previous value to the nested
                    // serializer.
                    image = input.decodeSerializableElement(serialDesc, 1, ContentfulImageDetailsDtoSerializer, image)
                    a = a or (1 shl 1)
                }

                else -> throw UnknownFieldException(elem)
            }
        }

        input.endStructure(serialDesc)

        return ContentfulFileDetailsDto(seen0 = a, size = size, image = image)
    }

}
