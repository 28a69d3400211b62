@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contentful

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializes ContentfulLinkDto, a structure of four elements that are all optional and nullable: a
 * nested ContentfulLinkSysDto under sys, plus type, linkType and id strings. deserialize reads
 * whatever subset of keys the input holds and leaves absent ones null, so no input is rejected for
 * a missing key and an empty object decodes to a link with every field null. serialize writes each
 * element only when it is non-null or the encoder asks for defaults, so with defaults off a null
 * field is omitted instead of written as null.
 */
@OptIn(InternalSerializationApi::class)
object ContentfulLinkDtoSerializer : GeneratedSerializer<ContentfulLinkDto> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.configuration.ContentfulLinkDto", this, 4).apply {
			// True marks each element optional, and deserialize matches this by building the
			// object without any presence check.
			addElement("sys", true)
			addElement("type", true)
			addElement("linkType", true)
			addElement("id", true)
		}

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			ContentfulLinkSysDto.serializer().nullable,
			String.serializer().nullable,
			String.serializer().nullable,
			String.serializer().nullable
		)
	}

	override fun deserialize(decoder: Decoder): ContentfulLinkDto {
		val source = decoder
		val descriptor = descriptor
		// seen is updated for each element but not consulted after the loop, since no element is
		// required.
		var seen = 0
		var reading = 1
		var sys: ContentfulLinkSysDto? = null
		var type: String? = null
		var linkType: String? = null
		var id: String? = null
		val input = source.beginStructure(descriptor)
		var index: Int
		
		do {
			index = input.decodeElementIndex(descriptor)
			when (index) {
				DECODE_DONE -> {
					reading = 0
				}
				
				0 -> {
					sys = input.decodeNullableSerializableElement(descriptor, 0, ContentfulLinkSysDto.serializer(), sys)
					seen = seen or 1
				}
				
				1 -> {
					// A key present with a JSON null value decodes to null, just as an absent key
					// does.
					type = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), type)
					seen = seen or 2
				}
				
				2 -> {
					linkType = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), linkType)
					seen = seen or 4
				}
				
				3 -> {
					id = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), id)
					seen = seen or 8
				}
				
				else -> {
					throw UnknownFieldException(index)
				}
			}
		} while (reading != 0)
		
		input.endStructure(descriptor)
		// every element is optional, absent ones stay null
		return ContentfulLinkDto(sys, type, linkType, id)
	}

	override fun serialize(encoder: Encoder, value: ContentfulLinkDto) {
		val target = encoder
		val item = value
		val descriptor = descriptor
		// The fields are copied to locals before the structure begins; the run block then writes
		// them in index order sys, type, linkType, id.
		val id = item.id
		val linkType = item.linkType
		val type = item.type
		val sys = item.sys
		@Suppress("NAME_SHADOWING")
		val output = target.beginStructure(descriptor)
		
		run {
			// Example: a link with only id set, encoded with defaults off, writes just the id
			// element.
			if (output.shouldEncodeElementDefault(descriptor, 0) || sys != null) {
				output.encodeNullableSerializableElement(descriptor, 0, ContentfulLinkSysDto.serializer(), sys)
			}
			
			if (output.shouldEncodeElementDefault(descriptor, 1) || type != null) {
				output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), type)
			}
			
			if (output.shouldEncodeElementDefault(descriptor, 2) || linkType != null) {
				output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), linkType)
			}
			
			if (output.shouldEncodeElementDefault(descriptor, 3) || id != null) {
				output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), id)
			}
		}
		
		output.endStructure(descriptor)
	}
}
