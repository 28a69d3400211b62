/*
 * Reads and writes ContentfulMetadata as two required list elements, tags and concepts, whose
 * serializers come from ContentfulMetadata.serializers at positions 0 and 1. The descriptor and
 * childSerializers take the same entries, so the structure and its element serializers agree.
 * deserialize collects both lists in any order and throws unless both keys appeared. serialize
 * writes tags, then concepts.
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
object ContentfulMetadataSerializer : GeneratedSerializer<ContentfulMetadata> {
	override val descriptor: SerialDescriptor =
		buildClassSerialDescriptor("com.syladex.kmpignite.data.model.configuration.ContentfulMetadata") {
			element("tags", ContentfulMetadata.serializers[0].value.descriptor, isOptional = false)
			element("concepts", ContentfulMetadata.serializers[1].value.descriptor, isOptional = false)
		}

	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(ContentfulMetadata.serializers[0].value, ContentfulMetadata.serializers[1].value)

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(dec: Decoder): ContentfulMetadata {
		// The lists are held as List<Any?> because the shared serializers are untyped; they are
		// cast to List<Any> only when the result is built.
		var tags: List<Any?>? = null
		var concepts: List<Any?>? = null
		// Bit 1 is tags and bit 2 is concepts; an empty list still sets its bit, so
		// {"tags":[],"concepts":[]} passes with seen 3.
		var seen = 0
		dec.beginStructure(descriptor).let<CompositeDecoder, Unit> { compositeDecoder ->
			var reading = true
			while (reading) {
				// -1 ends reading, and any index other than 0 or 1 throws UnknownFieldException.
				when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
					-1 -> reading = false
					0 -> {
						tags = compositeDecoder.decodeSerializableElement(
							descriptor,
							index,
							ContentfulMetadata.serializers[0].value,
							tags
						) as List<Any?>
						seen = seen or 1
					}
					1 -> {
						concepts = compositeDecoder.decodeSerializableElement(
							descriptor,
							index,
							ContentfulMetadata.serializers[1].value,
							concepts
						) as List<Any?>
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
		return ContentfulMetadata(tags = tags!! as List<Any>, concepts = concepts!! as List<Any>)
	}

	@Suppress("UNCHECKED_CAST")
	override fun serialize(enc: Encoder, value: ContentfulMetadata) {
		// Both lists are always written, which matches the requirement on read; the casts give the
		// untyped serializers a type that accepts the list values.
		enc.beginStructure(descriptor).let<CompositeEncoder, Unit> { compositeEncoder ->
			compositeEncoder.encodeSerializableElement(
				descriptor,
				0,
				ContentfulMetadata.serializers[0].value as KSerializer<List<Any?>>,
				value.tags
			)
			compositeEncoder.encodeSerializableElement(
				descriptor,
				1,
				ContentfulMetadata.serializers[1].value as KSerializer<List<Any?>>,
				value.concepts
			)
			compositeEncoder.endStructure(descriptor)
		}
	}
}
