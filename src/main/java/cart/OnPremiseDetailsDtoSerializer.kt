/*
 * Converts OnPremiseDetailsDto, a single optional tableposref string, to and from
 * kotlinx.serialization formats. Because the only element is optional, decoding keeps no seen mask
 * and never raises a missing-field error: an absent key leaves the value null, which matches the
 * constructor's default. Encoding leaves out a null value unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object OnPremiseDetailsDtoSerializer : GeneratedSerializer<OnPremiseDetailsDto> {
    /**
     * The true flag marks tableposref as optional, so formats may skip it.
     */
    override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.OnPremiseDetailsDto", this, 1)
        serialDescriptor.addElement("tableposref", true)
        serialDescriptor
    }

    /**
     * Wrapped with nullable so that an explicit null in the payload decodes instead of failing.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): OnPremiseDetailsDto {
        with (descriptor) {
            val strDecoder = decoder.beginStructure(this)
            var tablePosRef: String? = null

            var isRecoding = true
            while (isRecoding) {
                when (val elementIndex = strDecoder.decodeElementIndex(this)) {
                    0 -> {
                        // An explicit null and a missing key both end up as null here.
                        tablePosRef = strDecoder.decodeNullableSerializableElement(this, 0, String.serializer(), tablePosRef)
                    }
                    // Any index other than 0 or DECODE_DONE raises UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> isRecoding = false
                    else -> throw UnknownFieldException(elementIndex)
                }
            }

            strDecoder.endStructure(this)
            return OnPremiseDetailsDto(tablePosRef)
        }
    }

    override fun serialize(encoder: Encoder, value: OnPremiseDetailsDto) {
        with(descriptor) {
            val strEncoder = encoder.beginStructure(this)
            val tablePosRef = value.tablePosRef
            // A null tablePosRef is skipped unless defaults are requested; either way decoding
            // yields null again, so the round trip gives back an equal value.
            if (strEncoder.shouldEncodeElementDefault(this, 0) || tablePosRef != null)
                strEncoder.encodeNullableSerializableElement(this, 0, String.serializer(), tablePosRef)

            strEncoder.endStructure(this)
        }
    }
}
