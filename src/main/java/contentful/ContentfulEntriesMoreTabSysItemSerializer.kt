/*
 * Serializes ContentfulEntriesDto.MoreTabSysItem, a one-element structure whose only element, sys,
 * holds a nullable ContentfulEntriesDto.InnerSysItem. deserialize requires the sys key to appear
 * but accepts a null value for it. serialize always writes the key and emits null when there is no
 * value. The descriptor, childSerializers and both methods share index 0 for sys.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contentful

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ContentfulEntriesMoreTabSysItemSerializer : GeneratedSerializer<ContentfulEntriesDto.MoreTabSysItem> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.configuration.ContentfulEntriesDto.MoreTabSysItem", this, 1).apply {
			addElement("sys", false)
		}

	/**
	 * The nullable wrapper lets sys decode from a JSON null instead of failing.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		ContentfulEntriesDto.InnerSysItem.serializer().nullable
	)

	override fun deserialize(decoder: Decoder): ContentfulEntriesDto.MoreTabSysItem {
		val source = decoder
		val descriptor = descriptor
		var seen = 0
		var reading = 1
		var sys: ContentfulEntriesDto.InnerSysItem? = null
		val input = source.beginStructure(descriptor)
		var index: Int

		do {
			index = input.decodeElementIndex(descriptor)
			when (index) {
				DECODE_DONE -> {
					reading = 0
				}
				0 -> {
					sys = input.decodeNullableSerializableElement(descriptor, 0, ContentfulEntriesDto.InnerSysItem.serializer(), sys)
					seen = seen or 1
				}
				else -> {
					// Any index other than DECODE_DONE or 0 means the decoder produced an element
					// that this descriptor does not declare.
					throw UnknownFieldException(index)
				}
			}
		} while (reading != 0)
		
		input.endStructure(descriptor)
		// "sys" must be present, but may be null
		if ((seen and 1) != 1) {
			// Example: an empty object leaves seen at 0, and 0 and 1 is 0, so sys is reported
			// missing; {"sys": null} sets seen to 1 and passes with a null sys.
			throwMissingFieldException(seen, 1, descriptor)
		}
		return ContentfulEntriesDto.MoreTabSysItem(sys)
	}

	override fun serialize(encoder: Encoder, value: ContentfulEntriesDto.MoreTabSysItem) {
		val target = encoder
		val item = value
		val descriptor = descriptor
		@Suppress("NAME_SHADOWING")
		val output = target.beginStructure(descriptor)
		// Written without a shouldEncodeElementDefault check, so a null sys still appears in the
		// output.
		output.encodeNullableSerializableElement(descriptor, 0, ContentfulEntriesDto.InnerSysItem.serializer(), item.sys)
		output.endStructure(descriptor)
	}
}
