/*
 * Reads and writes a ConfigItem as a structure of two required elements, sys then fields, and
 * hands each one to ContentfulSysItemSerializer or ConfigItemFieldsSerializer. The descriptor
 * fixes the element names and their indexes. deserialize loops over the indexes the decoder
 * reports, stores each value and sets its bit in seen, then rejects input that lacks either
 * element. serialize writes both elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contentful

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ContentfulConfigItemSerializer : GeneratedSerializer<ContentfulEntriesDto.ConfigItem> {
	/**
	 * Element order here sets indexes 0 and 1, which deserialize and serialize switch on;
	 * reordering one without the others pairs keys with the wrong serializers.
	 */
	override val descriptor: SerialDescriptor =
		buildClassSerialDescriptor("com.syladex.kmpignite.data.model.configuration.ContentfulEntriesDto.ConfigItem") {
			element("sys", ContentfulSysItemSerializer.descriptor, isOptional = false)
			element("fields", ConfigItemFieldsSerializer.descriptor, isOptional = false)
		}

	/**
	 * Lists the child serializers in the same index order as the descriptor.
	 */
	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(ContentfulSysItemSerializer, ConfigItemFieldsSerializer)

	override fun deserialize(dec: Decoder): ContentfulEntriesDto.ConfigItem {
		var sys: ContentfulEntriesDto.SysItem? = null
		// fields holds the ContentfulEntriesDto.ConfigItemFields produced by ConfigItemFieldsSerializer.
		var fields: ContentfulEntriesDto.ConfigItemFields? = null
		// Bit 1 marks sys and bit 2 marks fields; a repeated key sets the same bit again, so
		// duplicates still pass the check.
		var seen = 0
		dec.beginStructure(descriptor).let<CompositeDecoder, Unit> { compositeDecoder ->
			var reading = true
			while (reading) {
				// Keys may arrive in any order; -1 ends the structure, and any index other than 0
				// or 1 throws UnknownFieldException.
				when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
					-1 -> reading = false
					0 -> {
						sys = compositeDecoder.decodeSerializableElement(
							descriptor,
							index,
							ContentfulSysItemSerializer,
							sys
						)
						seen = seen or 1
					}
					1 -> {
						fields = compositeDecoder.decodeSerializableElement(
							descriptor,
							index,
							ConfigItemFieldsSerializer,
							fields
						)
						seen = seen or 2
					}
					else -> throw UnknownFieldException(index)
				}
			}
			compositeDecoder.endStructure(descriptor)
		}
		// Fails on any required field that was not read
		if (3 != (seen and 3)) {
			throwMissingFieldException(seen, 3, descriptor)
		}
		// Both !! hold because seen equal to 3 proves both variables were assigned from non-null
		// serializers.
		return ContentfulEntriesDto.ConfigItem(sys = sys!!, fields = fields!!)
	}

	override fun serialize(enc: Encoder, value: ContentfulEntriesDto.ConfigItem) {
		enc.beginStructure(descriptor).let<CompositeEncoder, Unit> { compositeEncoder ->
			compositeEncoder.encodeSerializableElement(
				descriptor,
				0,
				ContentfulSysItemSerializer,
				value.sys
			)
			compositeEncoder.encodeSerializableElement(
				descriptor,
				1,
				ConfigItemFieldsSerializer,
				value.fields
			)
			compositeEncoder.endStructure(descriptor)
		}
	}
}
