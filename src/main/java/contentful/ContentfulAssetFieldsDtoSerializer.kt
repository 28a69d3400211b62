/*
 * Reads and writes ContentfulAssetFieldsDto by hand as a three-element structure keyed by
 * descriptor indices: 0 title, 1 description, 2 file. deserialize loops over decodeElementIndex,
 * keeps each decoded element in a local and sets one bit per element in a mask, then checks the
 * required bits before building the object. serialize writes the same indices in order, and skips
 * description when it is null unless the encoder asks for defaults. The descriptor,
 * childSerializers and both loops must agree on this index order.
 */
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ContentfulAssetFieldsDtoSerializer : GeneratedSerializer<ContentfulAssetFieldsDto> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.configuration.ContentfulAssetFieldsDto", this, 3).apply {
			addElement("title", false)
			addElement("description", true)
			addElement("file", false)
		}

	/**
	 * Element serializers in descriptor index order; description is wrapped as nullable so a JSON
	 * null is accepted for it.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		String.serializer(),
		String.serializer().nullable,
		ContentfulFileDto.serializer()
	)

	override fun deserialize(decoder: Decoder): ContentfulAssetFieldsDto {
		val source = decoder
		val descriptor = descriptor
		var seen = 0
		var reading = 1
		var title: String? = null
		var description: String? = null
		var file: ContentfulFileDto? = null
		val input = source.beginStructure(descriptor)
		var index: Int

		do {
			index = input.decodeElementIndex(descriptor)
			when (index) {
				DECODE_DONE -> {
					reading = 0
				}
				
				0 -> {
					title = input.decodeStringElement(descriptor, 0)
					// Bit value 1 marks title as read and file uses 4, so the required mask is 1 +
					// 4 = 5.
					seen = seen or 1
				}
				
				1 -> {
					description = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), description)
					seen = seen or 2
				}
				
				2 -> {
					file = input.decodeSerializableElement(descriptor, 2, ContentfulFileDto.serializer(), file)
					seen = seen or 4
				}
				
				else -> {
					throw UnknownFieldException(index)
				}
			}
		} while (reading != 0)
		
		input.endStructure(descriptor)
		// "title" and "file" are required, "description" defaults to null
		if ((seen and 5) != 5) {
			// Example: input with only title and description gives seen 3, and 3 and 5 is 1, so
			// the missing file element is reported and no object is built.
			throwMissingFieldException(seen, 5, descriptor)
		}
		// The casts succeed because the mask check above proved that both locals were assigned.
		return ContentfulAssetFieldsDto(title as String, description, file as ContentfulFileDto)
	}

	override fun serialize(encoder: Encoder, value: ContentfulAssetFieldsDto) {
		val target = encoder
		val item = value
		val descriptor = descriptor
		val title = item.title
		val description = item.description
		val output = target.beginStructure(descriptor)
		
		run {
			output.encodeStringElement(descriptor, 0, title)
	
			// When the encoder reports that defaults are not wanted, a null description is left
			// out instead of written as null.
			if (output.shouldEncodeElementDefault(descriptor, 1) || description != null) {
				output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), description)
			}
		}
		
		output.encodeSerializableElement(descriptor, 2, ContentfulFileDto.serializer(), item.file)
		output.endStructure(descriptor)
	}
}
