/*
 * Converts ContentfulHomePromotionFieldsDto to and from any kotlinx.serialization format through a
 * 12-element descriptor. The order of that descriptor fixes the element indices that
 * childSerializers, deserialize and serialize all rely on. Decoding collects elements in any order
 * into locals plus a presence bitmask, then hands both to the DTO constructor. Encoding writes an
 * element only when the format asks for defaults or the value differs from that element's default.
 * The suppression gives access to internal library declarations such as
 * PluginGeneratedSerialDescriptor.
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
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ContentfulHomePromotionFieldsDtoSerializer :
	GeneratedSerializer<ContentfulHomePromotionFieldsDto> {

	/**
	 * The serial name is the given string, not one derived from this object's package, and the
	 * count 12 must match the number of addElement calls.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor(
			"com.syladex.kmpignite.data.model.configuration.ContentfulHomePromotionFieldsDto",
			this@ContentfulHomePromotionFieldsDtoSerializer,
			12,
		).apply {
			// Passing true marks every element optional, so input may omit any key; deserialize
			// never checks for absent elements.
			addElement("promoTitle", true)
			addElement("cardSequence", true)
			addElement("cardTitle", true)
			addElement("header", true)
			addElement("promoImage", true)
			addElement("ctaText", true)
			addElement("ctaUrl", true)
			addElement("minimumCoinThreshold", true)
			addElement("visibleToGuests", true)
			addElement("visibleWithRewards", true)
			addElement("layoutTemplate", true)
			addElement("slug", true)
		}

	/**
	 * Index i here must be the serializer for descriptor element i; every entry is nullable, and
	 * index 4 delegates the nested promoImage object to ContentfulLinkDtoSerializer.
	 */
	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(
			String.serializer().nullable,
			Int.serializer().nullable,
			String.serializer().nullable,
			String.serializer().nullable,
			ContentfulLinkDtoSerializer.nullable,
			String.serializer().nullable,
			String.serializer().nullable,
			Int.serializer().nullable,
			Boolean.serializer().nullable,
			Boolean.serializer().nullable,
			String.serializer().nullable,
			String.serializer().nullable,
		)

	override fun deserialize(decoder: Decoder): ContentfulHomePromotionFieldsDto =
		decoder.decodeStructure<ContentfulHomePromotionFieldsDto>(descriptor) {
			// Locals start as null, so any element absent from the input reaches the constructor
			// as null. Each decode call receives the current value as the previous one, and for
			// these types a repeated key replaces it, so the last occurrence wins.
			var promoTitle: String? = null
			var cardSequence: Int? = null
			var cardTitle: String? = null
			var header: String? = null
			var promoImage: ContentfulLinkDto? = null
			var ctaText: String? = null
			var ctaUrl: String? = null
			var minimumCoinThreshold: Int? = null
			var visibleToGuests: Boolean? = null
			var visibleWithRewards: Boolean? = null
			var layoutTemplate: String? = null
			var slug: String? = null

			// Bit mask of the elements present in the input
			var seen = 0
			// The format yields element indices in whatever order they appear until DECODE_DONE;
			// any other index outside 0 to 11 throws UnknownFieldException.
			loop@ while (true) {
				when (val id = decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> break@loop
					0 -> {
						promoTitle = decodeNullableSerializableElement(descriptor, id, String.serializer(), promoTitle)
						// Each element sets its own bit, 1 shl index: index 0 sets 0x1 and index
						// 11 sets 0x800.
						seen = seen or 0x1
					}
					1 -> {
						cardSequence = decodeNullableSerializableElement(descriptor, id, Int.serializer(), cardSequence)
						seen = seen or 0x2
					}
					2 -> {
						cardTitle = decodeNullableSerializableElement(descriptor, id, String.serializer(), cardTitle)
						seen = seen or 0x4
					}
					3 -> {
						header = decodeNullableSerializableElement(descriptor, id, String.serializer(), header)
						seen = seen or 0x8
					}
					4 -> {
						// The nested link object is read entirely by ContentfulLinkDtoSerializer
						// before control returns to this loop.
						promoImage = decodeNullableSerializableElement(descriptor, id, ContentfulLinkDtoSerializer, promoImage)
						seen = seen or 0x10
					}
					5 -> {
						ctaText = decodeNullableSerializableElement(descriptor, id, String.serializer(), ctaText)
						seen = seen or 0x20
					}
					6 -> {
						ctaUrl = decodeNullableSerializableElement(descriptor, id, String.serializer(), ctaUrl)
						seen = seen or 0x40
					}
					7 -> {
						minimumCoinThreshold = decodeNullableSerializableElement(descriptor, id, Int.serializer(), minimumCoinThreshold)
						seen = seen or 0x80
					}
					8 -> {
						visibleToGuests = decodeNullableSerializableElement(descriptor, id, Boolean.serializer(), visibleToGuests)
						seen = seen or 0x100
					}
					9 -> {
						visibleWithRewards = decodeNullableSerializableElement(descriptor, id, Boolean.serializer(), visibleWithRewards)
						seen = seen or 0x200
					}
					10 -> {
						layoutTemplate = decodeNullableSerializableElement(descriptor, id, String.serializer(), layoutTemplate)
						seen = seen or 0x400
					}
					11 -> {
						slug = decodeNullableSerializableElement(descriptor, id, String.serializer(), slug)
						seen = seen or 0x800
					}
					else -> throw UnknownFieldException(id)
				}
			}

			// The presence mask goes first, followed by the values in descriptor order; for
			// example, input holding only promoTitle and slug yields seen = 0x1 or 0x800 = 0x801,
			// and the other ten values are null.
			ContentfulHomePromotionFieldsDto(
				seen,
				promoTitle,
				cardSequence,
				cardTitle,
				header,
				promoImage,
				ctaText,
				ctaUrl,
				minimumCoinThreshold,
				visibleToGuests,
				visibleWithRewards,
				layoutTemplate,
				slug,
			)
		}

	/**
	 * Writes elements in index order 0 to 11, skipping each one that equals its default unless the
	 * format asks for defaults to be encoded.
	 */
	override fun serialize(
		encoder: Encoder,
		value: ContentfulHomePromotionFieldsDto,
	) {
		encoder.encodeStructure(descriptor) {
			// For the string, int and link elements checked against null, a null value is omitted
			// unless defaults are forced.
			if (shouldEncodeElementDefault(descriptor, 0) || value.promoTitle != null) {
				encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.promoTitle)
			}
			if (shouldEncodeElementDefault(descriptor, 1) || value.cardSequence != null) {
				encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.cardSequence)
			}
			if (shouldEncodeElementDefault(descriptor, 2) || value.cardTitle != null) {
				encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.cardTitle)
			}
			if (shouldEncodeElementDefault(descriptor, 3) || value.header != null) {
				encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.header)
			}
			if (shouldEncodeElementDefault(descriptor, 4) || value.promoImage != null) {
				encodeNullableSerializableElement(descriptor, 4, ContentfulLinkDtoSerializer, value.promoImage)
			}
			if (shouldEncodeElementDefault(descriptor, 5) || value.ctaText != null) {
				encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.ctaText)
			}
			if (shouldEncodeElementDefault(descriptor, 6) || value.ctaUrl != null) {
				encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.ctaUrl)
			}
			// minimumCoinThreshold is omitted only when it is exactly 0; 5 is written, and null is
			// still written as an explicit null.
			if (
				shouldEncodeElementDefault(descriptor, 7) ||
				value.minimumCoinThreshold == null ||
				value.minimumCoinThreshold != 0
			) {
				encodeNullableSerializableElement(descriptor, 7, Int.serializer(), value.minimumCoinThreshold)
			}
			// Both visibility flags are omitted only when false, so true and null are written;
			// null appears in the output as an explicit null.
			if (shouldEncodeElementDefault(descriptor, 8) || value.visibleToGuests != false) {
				encodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), value.visibleToGuests)
			}
			if (shouldEncodeElementDefault(descriptor, 9) || value.visibleWithRewards != false) {
				encodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), value.visibleWithRewards)
			}
			// The last two elements return to the plain null check.
			if (shouldEncodeElementDefault(descriptor, 10) || value.layoutTemplate != null) {
				encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.layoutTemplate)
			}
			if (shouldEncodeElementDefault(descriptor, 11) || value.slug != null) {
				encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.slug)
			}
		}
	}
}
