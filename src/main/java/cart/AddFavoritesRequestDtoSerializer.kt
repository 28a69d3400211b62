/*
 * Encodes and decodes AddFavoritesRequestDto as a structure with one required element, faveid,
 * holding a BigDecimal through BigDecimalSerializer. Decoding reads element indices until
 * DECODE_DONE and records each seen index as a bit in initPresents. After closing the structure,
 * it fails if bit 0 is missing. Encoding writes the one element inside the same begin and end
 * structure calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package cart

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

object AddFavoritesRequestDtoSerializer : GeneratedSerializer<AddFavoritesRequestDto> {
    /**
     * The serial name is fixed here, and the element count 1 must match the single addElement call
     * below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.AddFavoritesRequestDto", this, 1)
        .apply {
            addElement("faveid", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(BigDecimalSerializer)

    override fun deserialize(decoder: Decoder): AddFavoritesRequestDto {
        val desc = descriptor
        val racc = decoder.beginStructure(desc)
        var initPresents = 0x0
        var tmp_faveid: RestaurantId? = null

        loop@ while (true) {
            when (val index = racc.decodeElementIndex(desc)) {
                // Bit 0 marks faveid as seen; a repeated key decodes again with the earlier value
                // passed in as the previous one.
                0  -> { tmp_faveid = racc.decodeSerializableElement(desc, 0, BigDecimalSerializer, tmp_faveid); initPresents = initPresents or (1 shl 0) }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        racc.endStructure(desc)
        // "faveid" is required
        if ((initPresents and 0x1) != 0x1) throwMissingFieldException(initPresents, 0x1, desc)
        // The !! cannot fail here because the mask check above throws when faveid never arrived.
        return AddFavoritesRequestDto(faveId = tmp_faveid!!)
    }

    override fun serialize(encoder: Encoder, value: AddFavoritesRequestDto) {
        val desc = descriptor
        val r = encoder.beginStructure(desc)
        r.encodeSerializableElement(desc, 0, BigDecimalSerializer, value.faveId)
        r.endStructure(desc)
    }

}
