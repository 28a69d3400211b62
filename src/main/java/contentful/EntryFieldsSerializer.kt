/*
 * Converts an entry-fields record's sys and fields parts, both optional and nullable, to and from
 * any format, handing each to a nullable form of its child serializer. Decoding accepts either
 * part, both or neither, leaves an absent part null, and never raises a missing-field error.
 * Encoding leaves out a part that is null unless the encoder asks for defaults, so a null part and
 * an absent one decode to the same value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contentful

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object EntryFieldsSerializer : GeneratedSerializer<ContentfulEntriesDto.EntryFields> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.syladex.kmpignite.data.model.configuration.ContentfulEntriesDto.EntryFields") {
            // isOptional lets the key be absent, and the nullable descriptors also let an explicit
            // null value through.
            element("sys", InnerSysItemSerializer.nullable.descriptor, isOptional = true)
            element("fields", ContentfulEntriesDtoEntryConfigItemSerializer.nullable.descriptor, isOptional = true)
        }


    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(InnerSysItemSerializer.nullable, ContentfulEntriesDtoEntryConfigItemSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): ContentfulEntriesDto.EntryFields {
        val composite = decoder.beginStructure(descriptor)
        var seenMask = 0
        var local0 = null as ContentfulEntriesDto.InnerSysItem?
        var local1 = null as ContentfulEntriesDto.EntryConfigItem?
        var done = false
        while (!done) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    done = true
                }
                0 -> {
                    // Returns null when the input holds an explicit null for this element, instead
                    // of calling the child serializer.
                    local0 = composite.decodeNullableSerializableElement(
                        descriptor, 0,
                        InnerSysItemSerializer, local0
                    )
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    local1 = composite.decodeNullableSerializableElement(
                        descriptor, 1,
                        ContentfulEntriesDtoEntryConfigItemSerializer, local1
                    )
                    seenMask = seenMask or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Any part that was not read stays null here, so an empty input object yields an instance
        // with both parts null.
        return ContentfulEntriesDto.EntryFields(local0, local1)
    }

    override fun serialize(encoder: Encoder, value: ContentfulEntriesDto.EntryFields) {
        val output = encoder.beginStructure(descriptor)
        val sys = value.sys
        val fields = value.fields
        // For example, with sys null, fields set and an encoder that skips defaults, only the
        // fields element is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || sys != null) {
            output.encodeNullableSerializableElement(
                descriptor, 0,
                InnerSysItemSerializer, sys
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || fields != null) {
            output.encodeNullableSerializableElement(
                descriptor, 1,
                ContentfulEntriesDtoEntryConfigItemSerializer, fields
            )
        }
        output.endStructure(descriptor)
    }
}
