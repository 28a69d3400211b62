/*
 * Reads and writes ContentfulEntriesDto.SysItem as an id string plus a contentType handled by
 * ContentTypeSerializer in nullable form. Both elements are marked required, so decoded input must
 * contain the contentType key, though its value may be null. deserialize records each key in seen
 * and throws when either is absent. serialize always writes both elements and emits contentType
 * even when it is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contentful

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ContentfulSysItemSerializer : GeneratedSerializer<ContentfulEntriesDto.SysItem> {
	override val descriptor: SerialDescriptor =
		buildClassSerialDescriptor("com.syladex.kmpignite.data.model.configuration.ContentfulEntriesDto.SysItem") {
			element("id", String.serializer().descriptor, isOptional = false)
			// Nullable but not optional: a null value is allowed, yet the key itself must be
			// present.
			element("contentType", ContentTypeSerializer.nullable.descriptor, isOptional = false)
		}

	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(String.serializer(), ContentTypeSerializer.nullable)


	override fun deserialize(dec: Decoder): ContentfulEntriesDto.SysItem {
		var id: String? = null
		var contentType: ContentfulEntriesDto.ContentType? = null
		// Example: {"id":"x"} leaves seen at 1 and fails the check, while
		// {"id":"x","contentType":null} gives seen 3 and a SysItem with null contentType.
		var seen = 0
		dec.beginStructure(descriptor).let<CompositeDecoder, Unit> { compositeDecoder ->
			var reading = true
			while (reading) {
				// -1 ends reading, and any other unknown index throws UnknownFieldException.
				when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
					-1 -> reading = false
					0 -> {
						id = compositeDecoder.decodeStringElement(descriptor, index)
						seen = seen or 1
					}
					1 -> {
						contentType = compositeDecoder.decodeNullableSerializableElement(
							descriptor,
							index,
							ContentTypeSerializer,
							contentType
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
		// Only id needs !!, since contentType is allowed to stay null.
		return ContentfulEntriesDto.SysItem(id = id!!, contentType = contentType)
	}

	override fun serialize(enc: Encoder, value: ContentfulEntriesDto.SysItem) {
		enc.beginStructure(descriptor).let<CompositeEncoder, Unit> { compositeEncoder ->
			compositeEncoder.encodeStringElement(descriptor, 0, value.id)
			// Writing a null contentType explicitly keeps the key present, which deserialize
			// requires.
			compositeEncoder.encodeNullableSerializableElement(descriptor, 1, ContentTypeSerializer, value.contentType)
			compositeEncoder.endStructure(descriptor)
		}
	}
}
