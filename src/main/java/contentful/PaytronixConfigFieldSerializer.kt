/*
 * Serializes PaytronixConfigField as a two-element structure: field, a string, and pattern, a
 * nullable string. Both keys are declared required, so deserialize fails unless both appear,
 * although the value of pattern may be null. serialize always writes both keys and writes null for
 * a missing pattern, which keeps its output readable by deserialize.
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
object PaytronixConfigFieldSerializer : GeneratedSerializer<PaytronixConfigField> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.configuration.PaytronixConfigDto.PaytronixConfigField", this, 2).apply {
			addElement("field", false)
			// False makes pattern required even though its type is nullable; compare
			// ContentfulAssetFieldsDto, where the nullable description is optional.
			addElement("pattern", false)
		}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		String.serializer(),
		String.serializer().nullable
	)

	override fun deserialize(decoder: Decoder): PaytronixConfigField {
		val source = decoder
		val descriptor = descriptor
		var seen = 0
		var reading = 1
		var field: String? = null
		var pattern: String? = null
		val input = source.beginStructure(descriptor)
		var index: Int

		do {
			index = input.decodeElementIndex(descriptor)
			when (index) {
				DECODE_DONE -> {
					reading = 0
				}
				
				0 -> {
					// field is read as a plain string, unlike pattern, which goes through the
					// nullable element path.
					field = input.decodeStringElement(descriptor, 0)
					seen = seen or 1
				}
				
				1 -> {
					pattern = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), pattern)
					seen = seen or 2
				}
				
				else -> {
					throw UnknownFieldException(index)
				}
			}
		} while (reading != 0)
		
		input.endStructure(descriptor)
		// both elements must be present, "pattern" may be null
		if ((seen and 3) != 3) {
			// Example: {"field": "x"} gives seen 1, and 1 and 3 is 1, so pattern is reported
			// missing; {"field": "x", "pattern": null} passes.
			throwMissingFieldException(seen, 3, descriptor)
		}
		return PaytronixConfigField(field as String, pattern)
	}

	override fun serialize(encoder: Encoder, value: PaytronixConfigField) {
		val target = encoder
		val item = value
		val descriptor = descriptor
		@Suppress("NAME_SHADOWING")
		val output = target.beginStructure(descriptor)
		output.encodeStringElement(descriptor, 0, item.field)
		// No shouldEncodeElementDefault check here, which matches the required declaration, so a
		// null pattern is still emitted.
		output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), item.pattern)
		output.endStructure(descriptor)
	}
}
