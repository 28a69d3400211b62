/*
 * Converts ContentfulMobileAppPromotionDto as a structure of six required elements: sys, total,
 * skip, limit, items and includes. serialize writes them in index order with no default checks.
 * sys and includes go through their own serializers, the three counts as Ints, and items through
 * entry 4 of ContentfulMobileAppPromotionDto.fieldSerializers. deserialize collects elements in
 * any order into locals and sets bit i of a mask for element i. It then passes that mask to the
 * constructor taking seen0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contentful

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object ContentfulMobileAppPromotionDtoSerializer : GeneratedSerializer<ContentfulMobileAppPromotionDto>  {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.syladex.kmpignite.data.model.configuration.ContentfulMobileAppPromotionDto",
        this,
        6,
    ).apply {
        addElement("sys", isOptional = false)
        addElement("total", isOptional = false)
        addElement("skip", isOptional = false)
        addElement("limit", isOptional = false)
        addElement("items", isOptional = false)
        addElement("includes", isOptional = false)
    }

    /**
     * Entry 4 is returned without a cast, since the array holds KSerializer<*>; the other five are
     * fixed serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val fieldSerializers = ContentfulMobileAppPromotionDto.fieldSerializers
        val intSerializer = Int.serializer()
        return arrayOf(
            ContentfulSysSerializer,
            intSerializer,
            intSerializer,
            intSerializer,
            fieldSerializers[4].value,
            ContentfulIncludesDtoSerializer
        )
    }

    override fun serialize(encoder: Encoder, value: ContentfulMobileAppPromotionDto) {
        val serialDesc: SerialDescriptor = descriptor
        val output = encoder.beginStructure(serialDesc)

        // Looked up before any element is written; entry 4 is the only one this method uses.
        val fieldSerializers = ContentfulMobileAppPromotionDto.fieldSerializers

        output.encodeSerializableElement(serialDesc, 0, ContentfulSysSerializer, value.sys)
        output.encodeIntElement(serialDesc, 1, value.total)
        output.encodeIntElement(serialDesc, 2, value.skip)
        output.encodeIntElement(serialDesc, 3, value.limit)
        // The cast to List<ContentfulPromotionItemDto> is unchecked. A mismatched serializer in fieldSerializers[4] fails
        // only while the elements are being written.
        output.encodeSerializableElement(
            serialDesc,
            4,
            fieldSerializers[4].value as SerializationStrategy<List<ContentfulPromotionItemDto>>,
            value.items
        )
        output.encodeSerializableElement(serialDesc, 5, ContentfulIncludesDtoSerializer, value.includes)

        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): ContentfulMobileAppPromotionDto {
        val serialDesc: SerialDescriptor = descriptor

        val input = decoder.beginStructure(serialDesc)

        val fieldSerializers = ContentfulMobileAppPromotionDto.fieldSerializers

        var a: Int
        var b: Int

        var sys: ContentfulSys? = null
        // The three counts start at 0, and sys, items and includes at null, until their element is
        // read. Only the mask shows whether a read actually happened.
        var total: Int = 0
        var skip: Int = 0
        var limit: Int = 0
        var items: List<ContentfulPromotionItemDto>? = null
        var includes: ContentfulIncludesDto? = null

        // a: bit mask of the elements read, b: non-zero while elements remain
        a = 0
        b = 1

        while (b != 0) {
            // Reading all six elements yields a = 63, bits 0 to 5. Input without includes leaves
            // bit 5 clear, giving 31.
            val elem = input.decodeElementIndex(serialDesc)

            when (elem) {
                -1 -> {
                    b = 0
                }
                0 -> {
                    // The earlier sys is passed as the previous value, so ContentfulSysSerializer
                    // receives what was read first when sys repeats.
                    sys = input.decodeSerializableElement(serialDesc, 0, ContentfulSysSerializer, sys)
                    a = a or (1 shl 0)
                }

                1 -> {
                    // Int elements take no previous value, so a second total overwrites the first.
                    total = input.decodeIntElement(serialDesc, 1)
                    a = a or (1 shl 1)
                }

                2 -> {
                    skip = input.decodeIntElement(serialDesc, 2)
                    a = a or (1 shl 2)
                }

                3 -> {
                    limit = input.decodeIntElement(serialDesc, 3)
                    a = a or (1 shl 3)
                }

                4 -> {
                    // Uses the same table entry as serialize and childSerializers, cast here to a
                    // reading strategy for the item list.
                    items = input.decodeSerializableElement(
                        serialDesc,
                        4,
                        fieldSerializers[4].value as DeserializationStrategy<List<ContentfulPromotionItemDto>>,
                        items
                    )
                    a = a or (1 shl 4)
                }

                5 -> {
                    includes = input.decodeSerializableElement(serialDesc, 5, ContentfulIncludesDtoSerializer, includes)
                    a = a or (1 shl 5)
                }

                else -> throw UnknownFieldException(elem)
            }
        }

        input.endStructure(serialDesc)

        // All six properties go to the constructor in one call together with the mask. Any sys,
        // items or includes that was not read arrives as null.
        return ContentfulMobileAppPromotionDto(
            seen0 = a,
            sys = sys, total = total, skip = skip, limit = limit, items = items, includes = includes
        )
    }

}
