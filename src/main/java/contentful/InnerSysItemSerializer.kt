/*
 * Converts a sys item of three optional string elements, id, type and linkType, to and from any
 * format. Decoding puts the empty string in place of any element that was not read, so the
 * constructor always receives three non-null strings and no missing-field error is raised.
 * Encoding leaves out an element equal to the empty string unless the encoder asks for defaults,
 * so an empty value and a missing key decode alike.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contentful

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object InnerSysItemSerializer : GeneratedSerializer<ContentfulEntriesDto.InnerSysItem> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.syladex.kmpignite.data.model.configuration.ContentfulEntriesDto.InnerSysItem") {
            // All three are non-nullable string elements read directly with decodeStringElement;
            // only an absent key falls back to the empty string.
            element("id", String.serializer().descriptor, isOptional = true)
            element("type", String.serializer().descriptor, isOptional = true)
            element("linkType", String.serializer().descriptor, isOptional = true)
        }


    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): ContentfulEntriesDto.InnerSysItem {
        val composite = decoder.beginStructure(descriptor)
        var seenMask = 0
        var local0 = null as String?
        var local1 = null as String?
        var local2 = null as String?
        var done = false
        while (!done) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    done = true
                }
                0 -> {
                    local0 = composite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    local1 = composite.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    local2 = composite.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // For input holding just an id of "x", this builds an item with id "x" and with type and
        // linkType empty.
        return ContentfulEntriesDto.InnerSysItem(local0 ?: "", local1 ?: "", local2 ?: "")
    }

    override fun serialize(encoder: Encoder, value: ContentfulEntriesDto.InnerSysItem) {
        val output = encoder.beginStructure(descriptor)
        // The order in which the properties are read here does not matter; the element index
        // passed to each encode call fixes what is written where.
        val linkType = value.linkType
        val type = value.type
        val id = value.id
        // An empty id is skipped unless the encoder writes defaults; reading the output back
        // restores the empty string through the fallback in deserialize.
        if (output.shouldEncodeElementDefault(descriptor, 0) || id != "") {
            output.encodeStringElement(descriptor, 0, id)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || type != "") {
            output.encodeStringElement(descriptor, 1, type)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || linkType != "") {
            output.encodeStringElement(descriptor, 2, linkType)
        }
        output.endStructure(descriptor)
    }
}
