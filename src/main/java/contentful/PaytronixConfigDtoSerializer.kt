/*
 * Serializes PaytronixConfigDto as a structure holding one required element, fields, a list of
 * PaytronixConfigField entries. The list serializer is built once into parametrizedSerializers and
 * is read by childSerializers, deserialize and serialize alike. Each list entry is decoded and
 * encoded through PaytronixConfigField's own serializer, so per-entry rules, such as both keys
 * being required, are enforced there.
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

@OptIn(InternalSerializationApi::class)
object PaytronixConfigDtoSerializer : GeneratedSerializer<PaytronixConfigDto> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.configuration.PaytronixConfigDto", this, 1).apply {
			addElement("fields", false)
		}

	/**
	 * Shared array indexed by descriptor position; the casts in both methods assume index 0 stays
	 * a serializer for a list of PaytronixConfigField.
	 */
	private val parametrizedSerializers: Array<KSerializer<*>> =
		arrayOf(ListSerializer(PaytronixConfigField.serializer()))

	override fun childSerializers(): Array<KSerializer<*>> = parametrizedSerializers

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): PaytronixConfigDto {
		val source = decoder
		val descriptor = descriptor
		val localParametrizedSerializers = parametrizedSerializers
		var seen = 0
		var reading = 1
		var fields: List<PaytronixConfigField>? = null
		val input = source.beginStructure(descriptor)
		var index: Int

		do {
			index = input.decodeElementIndex(descriptor)
			when (index) {
				DECODE_DONE -> {
					reading = 0
				}
				0 -> {
					fields = input.decodeSerializableElement(descriptor, 0, localParametrizedSerializers[0] as KSerializer<List<PaytronixConfigField>>, fields)
					seen = seen or 1
				}
				else -> {
					throw UnknownFieldException(index)
				}
			}
		} while (reading != 0)
		
		input.endStructure(descriptor)
		// Example: an object without fields leaves seen at 0 and decoding fails; "fields": [] sets
		// bit 1 and yields an empty list.
		if ((seen and 1) != 1) {
			throwMissingFieldException(seen, 1, descriptor)
		}
		// The cast succeeds because the bit check above proves that fields was assigned.
		return PaytronixConfigDto(fields as List<PaytronixConfigField>)
	}

	@Suppress("UNCHECKED_CAST")
	override fun serialize(encoder: Encoder, value: PaytronixConfigDto) {
		val target = encoder
		val item = value
		val descriptor = descriptor
		val localParametrizedSerializers = parametrizedSerializers
		@Suppress("NAME_SHADOWING")
		val output = target.beginStructure(descriptor)
		// The list is always written, even when it is empty.
		output.encodeSerializableElement(descriptor, 0, localParametrizedSerializers[0] as KSerializer<List<PaytronixConfigField>>, item.fields)
		output.endStructure(descriptor)
	}
}
