/*
 * Reads and writes ContentfulEntriesDto as a required items list followed by an optional, nullable
 * includes block. The items serializer is taken from ContentfulEntriesDto.serializers at position
 * 0, and includes goes through ContentfulEntriesDtoEntryAssetSerializer wrapped as nullable.
 * deserialize collects the elements in any order and demands only items. serialize always writes
 * items, and writes includes only when it is non-null or the encoder asks for defaults.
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
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ContentfulEntriesDtoSerializer : GeneratedSerializer<ContentfulEntriesDto> {
	override val descriptor: SerialDescriptor =
		buildClassSerialDescriptor("com.syladex.kmpignite.data.model.configuration.ContentfulEntriesDto") {
			element("items", ContentfulEntriesDto.serializers[0].value.descriptor, isOptional = false)
			// isOptional = true lets input omit includes; in that case it stays null in the
			// result.
			element("includes", ContentfulEntriesDtoEntryAssetSerializer.nullable.descriptor, isOptional = true)
		}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ContentfulEntriesDto.serializers[0].value, ContentfulEntriesDtoEntryAssetSerializer.nullable
	)

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(dec: Decoder): ContentfulEntriesDto {
		var items: List<ContentfulEntriesDto.ConfigItem>? = null
		var includes: ContentfulEntriesDto.EntryAsset? = null
		// Bit 1 is items and bit 2 is includes, but only bit 1 is checked, so {"items":[]} gives
		// seen 1, an empty list and null includes.
		var seen = 0
		dec.beginStructure(descriptor).let<CompositeDecoder, Unit> { compositeDecoder ->
			var reading = true
			while (reading) {
				when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
					-1 -> reading = false
					0 -> {
						// The cast is needed because the serializer taken from the array is not
						// typed as producing a ConfigItem list.
						items =
							compositeDecoder.decodeSerializableElement(descriptor, index, ContentfulEntriesDto.serializers[0].value, items) as List<ContentfulEntriesDto.ConfigItem>
						seen = seen or 1
					}
					1 -> {
						// decodeNullableSerializableElement accepts an explicit null for includes,
						// and that still sets bit 2.
						includes = compositeDecoder.decodeNullableSerializableElement(
							descriptor,
							index,
							ContentfulEntriesDtoEntryAssetSerializer,
							includes
						)
						seen = seen or 2
					}
					else -> throw UnknownFieldException(index)
				}
			}
			compositeDecoder.endStructure(descriptor)
		}
		// Fails on any required field that was not read
		if (1 != (seen and 1)) {
			throwMissingFieldException(seen, 1, descriptor)
		}
		return ContentfulEntriesDto(items = items!!, includes = includes)
	}

	@Suppress("UNCHECKED_CAST")
	override fun serialize(enc: Encoder, value: ContentfulEntriesDto) {
		enc.beginStructure(descriptor).let<CompositeEncoder, Unit> { compositeEncoder ->
			compositeEncoder.encodeSerializableElement(
				descriptor,
				0,
				ContentfulEntriesDto.serializers[0].value as KSerializer<List<ContentfulEntriesDto.ConfigItem>>,
				value.items
			)
			// Skipping a null includes leaves the key out of the output; deserialize then rebuilds
			// null from the missing key, so the round trip holds.
			if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.includes != null) {
				compositeEncoder.encodeNullableSerializableElement(
					descriptor,
					1,
					ContentfulEntriesDtoEntryAssetSerializer,
					value.includes
				)
			}
			compositeEncoder.endStructure(descriptor)
		}
	}
}
