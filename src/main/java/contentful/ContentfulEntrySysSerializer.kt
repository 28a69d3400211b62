/*
 * Reads and writes ContentfulEntrySys as ten required elements: the space, environment and
 * contentType links, id, type, two timestamps, locale, and the publishedVersion and revision
 * counts. Each element has a fixed index from the descriptor and a bit in seen, from 0x1 for index
 * 0 up to 0x200 for index 9. deserialize fills local variables in whatever order the keys arrive,
 * then rejects the input unless all ten bits are set. serialize emits every element in index
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contentful

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ContentfulEntrySysSerializer : GeneratedSerializer<ContentfulEntrySys> {
	/**
	 * Element order defines indexes 0 to 9, which must stay aligned with childSerializers, the
	 * when branches and the encode calls.
	 */
	override val descriptor: SerialDescriptor =
		buildClassSerialDescriptor("com.syladex.kmpignite.data.model.configuration.ContentfulEntrySys") {
			element("space", ContentfulLinkDto.serializer().descriptor, isOptional = false)
			element("id", String.serializer().descriptor, isOptional = false)
			element("type", String.serializer().descriptor, isOptional = false)
			element("createdAt", String.serializer().descriptor, isOptional = false)
			element("updatedAt", String.serializer().descriptor, isOptional = false)
			element("environment", ContentfulLinkDto.serializer().descriptor, isOptional = false)
			element("publishedVersion", Int.serializer().descriptor, isOptional = false)
			element("revision", Int.serializer().descriptor, isOptional = false)
			element("contentType", ContentfulLinkDto.serializer().descriptor, isOptional = false)
			element("locale", String.serializer().descriptor, isOptional = false)
		}

	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(
			ContentfulLinkDto.serializer(),
			String.serializer(),
			String.serializer(),
			String.serializer(),
			String.serializer(),
			ContentfulLinkDto.serializer(),
			Int.serializer(),
			Int.serializer(),
			ContentfulLinkDto.serializer(),
			String.serializer(),
		)


	override fun deserialize(dec: Decoder): ContentfulEntrySys {
		var space: ContentfulLinkDto? = null
		var id: String? = null
		var type: String? = null
		var createdAt: String? = null
		var updatedAt: String? = null
		var environment: ContentfulLinkDto? = null
		// The two Int fields start at 0 rather than null, so only bits 0x40 and 0x80 prove they
		// were present, not a null check.
		var publishedVersion: Int = 0
		var revision: Int = 0
		var contentType: ContentfulLinkDto? = null
		var locale: String? = null
		// Bit n marks index n, so reading every field gives seen 0x3ff, which is ten set bits.
		var seen = 0
		dec.beginStructure(descriptor).let<CompositeDecoder, Unit> { compositeDecoder ->
			var reading = true
			while (reading) {
				// A repeated key reassigns its variable and sets the same bit again; -1 ends the
				// loop, and any other unexpected index throws UnknownFieldException.
				when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
					-1 -> reading = false
					0 -> {
						// Link elements pass their earlier value as previousValue to the decoder,
						// while strings and ints are simply decoded again.
						space = compositeDecoder.decodeSerializableElement(descriptor,
							index, ContentfulLinkDto.serializer(), space)
						seen = seen or 0x1
					}
					1 -> {
						id = compositeDecoder.decodeStringElement(descriptor, index)
						seen = seen or 0x2
					}
					2 -> {
						type = compositeDecoder.decodeStringElement(descriptor, index)
						seen = seen or 0x4
					}
					3 -> {
						createdAt = compositeDecoder.decodeStringElement(descriptor, index)
						seen = seen or 0x8
					}
					4 -> {
						updatedAt = compositeDecoder.decodeStringElement(descriptor, index)
						seen = seen or 0x10
					}
					5 -> {
						environment = compositeDecoder.decodeSerializableElement(descriptor,
							index, ContentfulLinkDto.serializer(), environment)
						seen = seen or 0x20
					}
					6 -> {
						publishedVersion = compositeDecoder.decodeIntElement(descriptor, index)
						seen = seen or 0x40
					}
					7 -> {
						revision = compositeDecoder.decodeIntElement(descriptor, index)
						seen = seen or 0x80
					}
					8 -> {
						contentType = compositeDecoder.decodeSerializableElement(descriptor,
							index, ContentfulLinkDto.serializer(), contentType)
						seen = seen or 0x100
					}
					9 -> {
						locale = compositeDecoder.decodeStringElement(descriptor, index)
						seen = seen or 0x200
					}
					else -> throw UnknownFieldException(index)
				}
			}
			compositeDecoder.endStructure(descriptor)
		}
		// Fails on any required field that was not read
		if (0x3ff != (seen and 0x3ff)) {
			throwMissingFieldException(seen, 0x3ff, descriptor)
		}
		// Each !! holds because its bit was set, and every decoder call that sets a bit assigns a
		// non-null value.
		return ContentfulEntrySys(space = space!!,
			id = id!!,
			type = type!!,
			createdAt = createdAt!!,
			updatedAt = updatedAt!!,
			environment = environment!!,
			publishedVersion = publishedVersion,
			revision = revision,
			contentType = contentType!!,
			locale = locale!!)
	}

	/**
	 * Writes all ten elements unconditionally, including the ints, so the output always carries
	 * every key that deserialize requires.
	 */
	override fun serialize(enc: Encoder, value: ContentfulEntrySys) {
		enc.beginStructure(descriptor).let<CompositeEncoder, Unit> { compositeEncoder ->
			compositeEncoder.encodeSerializableElement(descriptor, 0, ContentfulLinkDto.serializer(), value.space)
			compositeEncoder.encodeStringElement(descriptor, 1, value.id)
			compositeEncoder.encodeStringElement(descriptor, 2, value.type)
			compositeEncoder.encodeStringElement(descriptor, 3, value.createdAt)
			compositeEncoder.encodeStringElement(descriptor, 4, value.updatedAt)
			compositeEncoder.encodeSerializableElement(descriptor, 5, ContentfulLinkDto.serializer(), value.environment)
			compositeEncoder.encodeIntElement(descriptor, 6, value.publishedVersion)
			compositeEncoder.encodeIntElement(descriptor, 7, value.revision)
			compositeEncoder.encodeSerializableElement(descriptor, 8, ContentfulLinkDto.serializer(), value.contentType)
			compositeEncoder.encodeStringElement(descriptor, 9, value.locale)
			compositeEncoder.endStructure(descriptor)
		}
	}
}
