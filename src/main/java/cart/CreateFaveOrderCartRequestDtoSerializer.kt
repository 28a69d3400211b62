/*
 * Converts a CreateFaveOrderCartRequestDto to and from a two-key structure: faveid is handled by
 * BigDecimalSerializer and ignoreunavailableproducts as a boolean. deserialize reads keys in
 * whatever order the decoder reports them, records each one read in a bit mask, and passes the
 * mask and values to the DTO's mask-taking constructor. serialize writes both keys in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@OptIn(InternalSerializationApi::class)
internal object CreateFaveOrderCartRequestDtoSerializer : GeneratedSerializer<CreateFaveOrderCartRequestDto> {
    /**
     * Both elements are marked not optional, and positions 0 and 1 are the indices shared by
     * decodeElementIndex, childSerializers and the encode calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.syladex.kmpignite.data.model.cart.CreateFaveOrderCartRequestDto", this, 2
        ).apply {
            addElement("faveid", false)
            addElement("ignoreunavailableproducts", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BigDecimalSerializer,
        BooleanSerializer)

    override fun deserialize(decoder: Decoder): CreateFaveOrderCartRequestDto {
        decoder.beginStructure(descriptor).run {
            var faveId: RestaurantId? = null
            var ignoreUnavailableProducts = false

            // Bit i is set once element i has been read
            var bitMask = 0
            var shouldDecodeElements = true
            while (shouldDecodeElements) {
                val idx = decodeElementIndex(descriptor)
                // A known key yields 0 or 1 and DECODE_DONE ends the loop; any other index reaches
                // the else branch and throws instead of being skipped.
                when (idx) {
                    0 -> {
                        faveId = decodeSerializableElement(descriptor, 0, BigDecimalSerializer, faveId)
                        bitMask = bitMask or (1 shl 0)
                    }
                    1 -> {
                        ignoreUnavailableProducts = decodeBooleanElement(descriptor, 1)
                        bitMask = bitMask or (1 shl 1)
                    }
                    CompositeDecoder.DECODE_DONE -> shouldDecodeElements = false
                    else -> throw UnknownFieldException(idx)
                }
            }

            endStructure(descriptor)
            // The constructor learns which keys were present from the mask: faveid alone gives 1,
            // both keys give 3, and an empty object gives 0 with faveId null and the flag false.
            return CreateFaveOrderCartRequestDto(bitMask, faveId, ignoreUnavailableProducts)
        }
    }

    /**
     * Both elements are written on every call, faveId through the non-nullable
     * BigDecimalSerializer.
     */
    override fun serialize(encoder: Encoder, value: CreateFaveOrderCartRequestDto) {
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(descriptor, 0, BigDecimalSerializer, value.faveId)
            encodeBooleanElement(descriptor, 1, value.ignoreUnavailableProducts)
            endStructure(descriptor)
        }
    }
}
