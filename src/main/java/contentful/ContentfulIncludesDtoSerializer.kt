/*
 * Converts ContentfulIncludesDto to and from a structure whose keys are Entry and Asset, each a
 * list of untyped JsonObject values. One cached array of list serializers backs childSerializers,
 * deserialize and serialize, so all three read element types from one place. deserialize sets bit
 * 1 for Entry and bit 2 for Asset and fails unless both were seen. serialize always writes both
 * lists in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contentful

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonObject

@OptIn(InternalSerializationApi::class)
object ContentfulIncludesDtoSerializer : GeneratedSerializer<ContentfulIncludesDto> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.configuration.ContentfulIncludesDto", this, 2).apply {
			// Serial names differ from the property names: the Entry key fills entries and the
			// Asset key fills assets.
			addElement("Entry", false)
			addElement("Asset", false)
		}

	/**
	 * Built once with the object; indices 0 and 1 hold equal serializers but are kept separate to
	 * match descriptor positions.
	 */
	private val parametrizedSerializers: Array<KSerializer<*>> =
		arrayOf(ListSerializer(JsonObject.serializer()), ListSerializer(JsonObject.serializer()))

	override fun childSerializers(): Array<KSerializer<*>> = parametrizedSerializers

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): ContentfulIncludesDto {
		val source = decoder
		val descriptor = descriptor
		val localParametrizedSerializers = parametrizedSerializers
		var seen = 0
		var reading = 1
		var entries: List<JsonObject>? = null
		var assets: List<JsonObject>? = null
		val input = source.beginStructure(descriptor)
		var index: Int

		do {
			index = input.decodeElementIndex(descriptor)
			when (index) {
				DECODE_DONE -> {
					reading = 0
				}
				0 -> {
					// The cast is unchecked because the array is typed KSerializer<*>; it holds
					// only while index 0 is a serializer for a list of JsonObject.
					entries = input.decodeSerializableElement(descriptor, 0, localParametrizedSerializers[0] as KSerializer<List<JsonObject>>, entries)
					seen = seen or 1
				}
				1 -> {
					assets = input.decodeSerializableElement(descriptor, 1, localParametrizedSerializers[1] as KSerializer<List<JsonObject>>, assets)
					seen = seen or 2
				}
				else -> {
					throw UnknownFieldException(index)
				}
			}
		} while (reading != 0)
		
		input.endStructure(descriptor)
		if ((seen and 3) != 3) {
			// Example: a payload with Entry but no Asset gives seen 1, and 1 and 3 is 1, so Asset
			// is reported missing; an empty list still counts as present.
			throwMissingFieldException(seen, 3, descriptor)
		}
		return ContentfulIncludesDto(entries as List<JsonObject>, assets as List<JsonObject>)
	}

	@Suppress("UNCHECKED_CAST")
	override fun serialize(encoder: Encoder, value: ContentfulIncludesDto) {
		val target = encoder
		val item = value
		val descriptor = descriptor
		val localParametrizedSerializers = parametrizedSerializers
		@Suppress("NAME_SHADOWING")
		val output = target.beginStructure(descriptor)
		output.encodeSerializableElement(descriptor, 0, localParametrizedSerializers[0] as KSerializer<List<JsonObject>>, item.entries)
		output.encodeSerializableElement(descriptor, 1, localParametrizedSerializers[1] as KSerializer<List<JsonObject>>, item.assets)
		output.endStructure(descriptor)
	}
}
