/*
 * Converts ContentfulFileDto as a structure of four required elements: url, nested details,
 * fileName and contentType. serialize writes all four in index order; the details go through
 * ContentfulFileDetailsDtoSerializer, so its own required-field check applies when they are read
 * back. deserialize reads elements in the order the decoder returns them and sets bit i of a mask
 * for element i. It then passes the mask, with the possibly null locals, to a ContentfulFileDto
 * constructor that takes seen0.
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
object ContentfulFileDtoSerializer : GeneratedSerializer<ContentfulFileDto>  {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.syladex.kmpignite.data.model.configuration.ContentfulFileDto",
        this,
        4,
    ).apply {
        addElement("url", isOptional = false)
        addElement("details", isOptional = false)
        addElement("fileName", isOptional = false)
        addElement("contentType", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One serializer is shared by the three string slots. None is nullable, matching the
        // non-null string writes in serialize.
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            ContentfulFileDetailsDtoSerializer,
            stringSerializer,
            stringSerializer
        )
    }

    override fun serialize(encoder: Encoder, value: ContentfulFileDto) {
        val serialDesc: SerialDescriptor = descriptor
        val output = encoder.beginStructure(serialDesc)

        output.encodeStringElement(serialDesc, 0, value.url)
        output.encodeSerializableElement(serialDesc, 1, ContentfulFileDetailsDtoSerializer, value.details)
        output.encodeStringElement(serialDesc, 2, value.fileName)
        output.encodeStringElement(serialDesc, 3, value.contentType)

        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): ContentfulFileDto {
        val serialDesc: SerialDescriptor = descriptor

        val input = decoder.beginStructure(serialDesc)

        var a: Int
        var b: Int

        // All four locals start null. Reading every element gives the mask 1 + 2 + 4 + 8 = 15, and
        // an element missing from the input leaves its local null and its bit clear.
        var url: String? = null
        var details: ContentfulFileDetailsDto? = null
        var fileName: String? = null
        var contentType: String? = null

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
                    // String elements are decoded without a previous value, so a repeated url
                    // simply replaces the earlier one.
                    url = input.decodeStringElement(serialDesc, 0)
                    a = a or (1 shl 0)
                }

                1 -> {
                    // If the nested details lack size or image, ContentfulFileDetailsDto's
                    // constructor throws inside this call, so that failure surfaces here before
                    // the outer loop ends.
                    details = input.decodeSerializableElement(serialDesc, 1, ContentfulFileDetailsDtoSerializer, details)
                    a = a or (1 shl 1)
                }

                2 -> {
                    fileName = input.decodeStringElement(serialDesc, 2)
                    a = a or (1 shl 2)
                }

                3 -> {
                    contentType = input.decodeStringElement(serialDesc, 3)
                    a = a or (1 shl 3)
                }

                else -> throw UnknownFieldException(elem)
            }
        }

        input.endStructure(serialDesc)

        return ContentfulFileDto(
            seen0 = a,
            url = url,
            details = details,
            fileName = fileName,
            contentType = contentType
        )
    }

}
