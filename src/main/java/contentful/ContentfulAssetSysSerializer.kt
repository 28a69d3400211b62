/*
 * Maps ContentfulAssetSys to and from a structure of nine required elements: two link objects,
 * four strings, two ints and a locale string. deserialize takes elements in whatever order
 * decodeElementIndex yields them, keeps each in a local and records it in seen, with bit n
 * standing for index n. After the loop all nine bits must be set, otherwise decoding fails before
 * the constructor runs. serialize writes all nine elements unconditionally in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contentful

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ContentfulAssetSysSerializer : GeneratedSerializer<ContentfulAssetSys> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.configuration.ContentfulAssetSys", this, 9).apply {
			addElement("space", false)
			addElement("id", false)
			addElement("type", false)
			addElement("createdAt", false)
			addElement("updatedAt", false)
			addElement("environment", false)
			addElement("publishedVersion", false)
			addElement("revision", false)
			addElement("locale", false)
		}

	/**
	 * One serializer per descriptor element, in the same order as the addElement calls; moving an
	 * element means updating this array, both loops and the bit values together.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		ContentfulLinkDto.serializer(),
		String.serializer(),
		String.serializer(),
		String.serializer(),
		String.serializer(),
		ContentfulLinkDto.serializer(),
		Int.serializer(),
		Int.serializer(),
		String.serializer()
	)

	override fun deserialize(decoder: Decoder): ContentfulAssetSys {
		val source = decoder
		val descriptor = descriptor
		var seen = 0
		var reading = 1
		var space: ContentfulLinkDto? = null
		var id: String? = null
		var type: String? = null
		var createdAt: String? = null
		var updatedAt: String? = null
		var environment: ContentfulLinkDto? = null
		// The ints start at 0 only to give the locals a value; the mask check ensures a decoded
		// value has replaced them.
		var publishedVersion = 0
		var revision = 0
		var locale: String? = null
		val input = source.beginStructure(descriptor)
		var index: Int
		
		do {
			index = input.decodeElementIndex(descriptor)
			when (index) {
				DECODE_DONE -> {
					reading = 0
				}
				
				0 -> {
					// If the space key appears more than once, the later decode replaces the
					// local, and the current value is passed along as the previous value.
					space = input.decodeSerializableElement(descriptor, 0, ContentfulLinkDto.serializer(), space)
					seen = seen or 1
				}
				
				1 -> {
					id = input.decodeStringElement(descriptor, 1)
					seen = seen or 2
				}
				
				2 -> {
					type = input.decodeStringElement(descriptor, 2)
					seen = seen or 4
				}
				
				3 -> {
					createdAt = input.decodeStringElement(descriptor, 3)
					seen = seen or 8
				}
				
				4 -> {
					updatedAt = input.decodeStringElement(descriptor, 4)
					seen = seen or 16
				}
				
				5 -> {
					environment = input.decodeSerializableElement(descriptor, 5, ContentfulLinkDto.serializer(), environment)
					seen = seen or 32
				}
				
				6 -> {
					publishedVersion = input.decodeIntElement(descriptor, 6)
					seen = seen or 64
				}
				
				7 -> {
					revision = input.decodeIntElement(descriptor, 7)
					seen = seen or 128
				}
				
				8 -> {
					locale = input.decodeStringElement(descriptor, 8)
					// Bits run 1, 2, 4 and so on up to 256 for index 8, so all nine together sum
					// to 511.
					seen = seen or 256
				}
				
				else -> {
					throw UnknownFieldException(index)
				}
			}
		} while (reading != 0)
		
		input.endStructure(descriptor)
		// all nine elements are required
		if ((seen and 511) != 511) {
			// Example: input lacking revision leaves bit 128 clear, so seen is 383, 383 and 511 is
			// 383, and revision is reported missing.
			throwMissingFieldException(seen, 511, descriptor)
		}
		// The non-null casts hold because every bit was verified above.
		return ContentfulAssetSys(space as ContentfulLinkDto, id as String, type as String, createdAt as String, updatedAt as String, environment as ContentfulLinkDto, publishedVersion, revision, locale as String)
	}

	override fun serialize(encoder: Encoder, value: ContentfulAssetSys) {
		val target = encoder
		val item = value
		val descriptor = descriptor
		@Suppress("NAME_SHADOWING")
		val output = target.beginStructure(descriptor)
		output.encodeSerializableElement(descriptor, 0, ContentfulLinkDto.serializer(), item.space)
		output.encodeStringElement(descriptor, 1, item.id)
		output.encodeStringElement(descriptor, 2, item.type)
		output.encodeStringElement(descriptor, 3, item.createdAt)
		output.encodeStringElement(descriptor, 4, item.updatedAt)
		output.encodeSerializableElement(descriptor, 5, ContentfulLinkDto.serializer(), item.environment)
		output.encodeIntElement(descriptor, 6, item.publishedVersion)
		output.encodeIntElement(descriptor, 7, item.revision)
		// Because every element is always written, output from serialize passes the all-required
		// check in deserialize when read back.
		output.encodeStringElement(descriptor, 8, item.locale)
		output.endStructure(descriptor)
	}
}
