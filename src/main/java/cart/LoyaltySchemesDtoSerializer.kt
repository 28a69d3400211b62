/*
 * Reads and writes the loyalty schemes wrapper, whose one required element is a list stored under
 * the key "scheme" (singular, while the property is schemes). Decoding reads each list entry with
 * LoyaltySchemeDtoSerializer, records in a one-bit mask whether the key arrived, and hands the
 * list and the mask to the wrapper's mask-taking constructor. Encoding always writes the list. The
 * suppression lets the file use library declarations that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LoyaltySchemesDtoSerializer : GeneratedSerializer<LoyaltySchemesDto> {
    /**
     * The single element "scheme" is required, and the count 1 must match the addElement calls
     * and the childSerializers entries.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.syladex.kmpignite.data.model.cart.LoyaltySchemesDto",
        this,
        1,
    ).apply {
        addElement("scheme", isOptional = false)
    }

    /**
     * The descriptor takes element 0's descriptor from this entry, so it must stay the same list
     * serializer used in deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        ListSerializer<LoyaltySchemeDto>(LoyaltySchemeDtoSerializer)
    )

    override fun deserialize(decoder: Decoder): LoyaltySchemesDto {
        var schemes: List<LoyaltySchemeDto>? = null
        // One bit per element read
        var bits0 = 0
        decoder.decodeStructure(descriptor) {
            while (true) {
                // Any index other than 0 or DECODE_DONE throws UnknownFieldException. A repeated
                // key replaces the earlier list.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        schemes =
                            decodeSerializableElement(descriptor, 0, ListSerializer<LoyaltySchemeDto>(LoyaltySchemeDtoSerializer), schemes)
                        // If "scheme" is present the mask is 0x1. If it is absent, schemes stays
                        // null and bits0 stays 0.
                        bits0 = bits0 or 0x1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        return LoyaltySchemesDto(
            seen0 = bits0,
            schemes = schemes,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: LoyaltySchemesDto,
    ) {
        encoder.encodeStructure(descriptor) {
            // The key is always written, so an empty list still appears as the key with an empty
            // list.
            encodeSerializableElement(descriptor, 0, ListSerializer<LoyaltySchemeDto>(LoyaltySchemeDtoSerializer), value.schemes)
        }
    }
}
