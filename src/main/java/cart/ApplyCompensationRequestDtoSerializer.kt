/*
 * Reads and writes the three-string compensation request by hand. The descriptor,
 * childSerializers, deserialize and serialize all share one element order: index 0 code, 1
 * secondaryCode, 2 promotiontype. Decoding accepts the keys in any order, records which ones
 * arrived in a bitmask, and hands the mask and the raw values to the request's mask-taking
 * constructor. Encoding always writes all three strings. The suppression lets the file reference
 * serialization-library declarations that are not public, such as PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ApplyCompensationRequestDtoSerializer : GeneratedSerializer<ApplyCompensationRequestDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.syladex.kmpignite.data.model.cart.ApplyCompensationRequestDto",
        this,
        3,
    ).apply {
        addElement("code", isOptional = false)
        addElement("secondaryCode", isOptional = false)
        // The wire key is the lowercase "promotiontype" while the property is promotionType, so
        // the spelling on the wire is set only here.
        addElement("promotiontype", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): ApplyCompensationRequestDto {
        var code: String? = null
        var secondaryCode: String? = null
        var promotionType: String? = null
        // One bit per element read
        var bits0 = 0
        decoder.decodeStructure(descriptor) {
            while (true) {
                // Any index other than 0, 1, 2 or DECODE_DONE throws UnknownFieldException, so a
                // new addElement call also needs a new branch here.
                when (val index = decodeElementIndex(descriptor)) {
                    // The loop ends only when the decoder reports DECODE_DONE. A key sent twice
                    // overwrites the earlier string and sets the same bit again.
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        code = decodeStringElement(descriptor, 0)
                        bits0 = bits0 or 0x1
                    }
                    1 -> {
                        secondaryCode = decodeStringElement(descriptor, 1)
                        bits0 = bits0 or 0x2
                    }
                    2 -> {
                        promotionType = decodeStringElement(descriptor, 2)
                        bits0 = bits0 or 0x4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // With all three keys present the mask is 0x1 or 0x2 or 0x4 = 0x7. A missing key leaves
        // its bit clear and its variable null.
        return ApplyCompensationRequestDto(
            seen0 = bits0,
            code = code,
            secondaryCode = secondaryCode,
            promotionType = promotionType,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: ApplyCompensationRequestDto,
    ) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.code)
            encodeStringElement(descriptor, 1, value.secondaryCode)
            encodeStringElement(descriptor, 2, value.promotionType)
        }
    }
}
