/*
 * Converts image details, two required Int elements named width and height, to and from any
 * format. Decoding reads the elements in the order the decoder yields them and marks each one read
 * in a two-bit mask. Once the structure ends, it throws a missing-field error unless both bits are
 * set. Encoding writes width at index 0 and height at index 1 every time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contentful

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ContentfulImageDetailsDtoSerializer : GeneratedSerializer<ContentfulImageDetailsDto> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.syladex.kmpignite.data.model.configuration.ContentfulImageDetailsDto") {
            element("width", Int.serializer().descriptor)
            element("height", Int.serializer().descriptor)
        }


    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), Int.serializer())
    }

    override fun deserialize(decoder: Decoder): ContentfulImageDetailsDto {
        val composite = decoder.beginStructure(descriptor)
        var seenMask = 0
        // These starting zeros never reach the result: if either element is missing, the check
        // below throws before the object is built.
        var local0 = 0 as Int
        var local1 = 0 as Int
        var done = false
        while (!done) {
            val index = composite.decodeElementIndex(descriptor)
            // -1 ends the loop; an index other than 0 or 1 throws.
            when (index) {
                -1 -> {
                    done = true
                }
                0 -> {
                    local0 = composite.decodeIntElement(descriptor, 0)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    local1 = composite.decodeIntElement(descriptor, 1)
                    seenMask = seenMask or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // For example, input with only width leaves the mask at 0b01, bit 1 is clear, and the
        // error names ["height"].
        if (seenMask != 0b11) {
            // both elements are required; report the ones that were not read
            val missingFields = (0 until descriptor.elementsCount)
                .filter { seenMask and (1 shl it) == 0 }
                .map { descriptor.getElementName(it) }
            throw MissingFieldException(missingFields, descriptor.serialName)
        }
        return ContentfulImageDetailsDto(local0, local1)
    }

    override fun serialize(encoder: Encoder, value: ContentfulImageDetailsDto) {
        val output = encoder.beginStructure(descriptor)
        val width = value.width
        val height = value.height
        // The indexes must match the descriptor's element order, or width and height would be
        // written under each other's names.
        output.encodeIntElement(descriptor, 0, width)
        output.encodeIntElement(descriptor, 1, height)
        output.endStructure(descriptor)
    }
}
