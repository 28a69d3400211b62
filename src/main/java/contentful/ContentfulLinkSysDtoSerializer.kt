/*
 * Reads and writes ContentfulLinkSysDto as three required string elements, type, linkType and id,
 * at indexes 0 to 2. deserialize gathers them in any key order, marks bits 1, 2 and 4 in seen, and
 * throws unless all three were read. serialize writes the three strings in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contentful

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ContentfulLinkSysDtoSerializer : GeneratedSerializer<ContentfulLinkSysDto> {
	/**
	 * Element names here are the keys matched on input and written on output, and their order
	 * fixes the indexes used below.
	 */
	override val descriptor: SerialDescriptor =
		buildClassSerialDescriptor("com.syladex.kmpignite.data.model.configuration.ContentfulLinkSysDto") {
			element("type", String.serializer().descriptor, isOptional = false)
			element("linkType", String.serializer().descriptor, isOptional = false)
			element("id", String.serializer().descriptor, isOptional = false)
		}

	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(String.serializer(), String.serializer(), String.serializer())

	override fun deserialize(dec: Decoder): ContentfulLinkSysDto {
		var type: String? = null
		var linkType: String? = null
		var id: String? = null
		// Example: input with type and id but no linkType ends with seen 5; 5 and 7 is 5, so the
		// check below throws.
		var seen = 0
		dec.beginStructure(descriptor).let<CompositeDecoder, Unit> { compositeDecoder ->
			var reading = true
			while (reading) {
				// Index -1 ends reading, and an index past 2 throws UnknownFieldException.
				when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
					-1 -> reading = false
					0 -> {
						type = compositeDecoder.decodeStringElement(descriptor, index)
						seen = seen or 1
					}
					1 -> {
						linkType = compositeDecoder.decodeStringElement(descriptor, index)
						seen = seen or 2
					}
					2 -> {
						id = compositeDecoder.decodeStringElement(descriptor, index)
						seen = seen or 4
					}
					else -> throw UnknownFieldException(index)
				}
			}
			compositeDecoder.endStructure(descriptor)
		}
		// Fails on any required field that was not read
		if (7 != (seen and 7)) {
			throwMissingFieldException(seen, 7, descriptor)
		}
		// Passing the seen check guarantees that all three locals were assigned, so the !!
		// operators do not throw.
		return ContentfulLinkSysDto(type = type!!, linkType = linkType!!, id = id!!)
	}

	override fun serialize(enc: Encoder, value: ContentfulLinkSysDto) {
		enc.beginStructure(descriptor).let<CompositeEncoder, Unit> { compositeEncoder ->
			compositeEncoder.encodeStringElement(descriptor, 0, value.type)
			compositeEncoder.encodeStringElement(descriptor, 1, value.linkType)
			compositeEncoder.encodeStringElement(descriptor, 2, value.id)
			compositeEncoder.endStructure(descriptor)
		}
	}
}
