/*
 * Converts an asset record to and from any format as a structure of three required elements,
 * metadata, sys and fields, each handed to its own child serializer. Decoding takes the elements
 * in whatever order the decoder yields their indexes and marks each one read as a bit in a mask.
 * After the structure ends, it throws a missing-field error naming every element not seen.
 * Encoding writes all three in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contentful

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ContentfulAssetDtoSerializer : GeneratedSerializer<ContentfulAssetDto> {

    /**
     * The order of these elements fixes indexes 0, 1 and 2, which deserialize, serialize and the
     * mask bits all rely on; reordering them means changing all three places.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.syladex.kmpignite.data.model.configuration.ContentfulAssetDto") {
            element("metadata", ContentfulMetadataSerializer.descriptor)
            element("sys", ContentfulAssetSysSerializer.descriptor)
            element("fields", ContentfulAssetFieldsDtoSerializer.descriptor)
        }


    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ContentfulMetadataSerializer,
            ContentfulAssetSysSerializer,
            ContentfulAssetFieldsDtoSerializer
        )
    }

    override fun deserialize(decoder: Decoder): ContentfulAssetDto {
        val composite = decoder.beginStructure(descriptor)
        // Bit i is set once element i is read, so 0b111 means all three arrived.
        var seenMask = 0
        var local0 = null as ContentfulMetadata?
        var local1 = null as ContentfulAssetSys?
        var local2 = null as ContentfulAssetFieldsDto?
        var done = false
        while (!done) {
            // -1 means the structure has no more elements; any index outside 0..2 throws.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    done = true
                }
                0 -> {
                    local0 = composite.decodeSerializableElement(descriptor, 0, ContentfulMetadataSerializer, local0)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    local1 = composite.decodeSerializableElement(
                        descriptor, 1, ContentfulAssetSysSerializer, local1
                    )
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    local2 = composite.decodeSerializableElement(
                        descriptor, 2,
                        ContentfulAssetFieldsDtoSerializer, local2
                    )
                    seenMask = seenMask or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the missing-field check, so the error is raised only
        // after the whole input object has been consumed.
        composite.endStructure(descriptor)
        return if (seenMask != 0b111) {
            // every element is required; report the ones that were not read
            val missingFields = (0 until descriptor.elementsCount)
                .filter { seenMask and (1 shl it) == 0 }
                .map { descriptor.getElementName(it) }
            // For example, if only metadata and fields were read, the mask is 0b101, bit 1 is
            // clear, and the error lists ["sys"].
            throw MissingFieldException(missingFields, descriptor.serialName)
        } else {
            // The non-null assertions cannot fail here, because a full mask proves that each local
            // was assigned a decoded value.
            ContentfulAssetDto(local0!!, local1!!, local2!!)
        }
    }

    override fun serialize(encoder: Encoder, value: ContentfulAssetDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, ContentfulMetadataSerializer, value.metadata)
        output.encodeSerializableElement(descriptor, 1, ContentfulAssetSysSerializer, value.sys)
        output.encodeSerializableElement(descriptor, 2, ContentfulAssetFieldsDtoSerializer, value.fields)
        output.endStructure(descriptor)
    }
}
