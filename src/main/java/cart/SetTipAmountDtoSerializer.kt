/*
 * Converts SetTipAmountDto, a single required double amount, to and from kotlinx.serialization
 * formats. Decoding loops until the format reports no more elements, notes whether amount arrived,
 * and throws if it did not. Encoding always writes the amount.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SetTipAmountDtoSerializer : GeneratedSerializer<SetTipAmountDto> {
    /**
     * A single non-optional element sits at index 0.
     */
    override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.SetTipAmountDto", this, 1)
        serialDescriptor.addElement("amount", false)
        serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Double.serializer()
    )

    override fun deserialize(decoder: Decoder): SetTipAmountDto {
        with (descriptor) {
            val strDecoder = decoder.beginStructure(this)
            var _index = 0
            // Starts at 0.0 only as a placeholder; without an amount key, the check below throws
            // before this value is used.
            var amount = 0.0

            var isRecoding = true
            while (isRecoding) {
                when (val elementIndex = strDecoder.decodeElementIndex(this)) {
                    0 -> {
                        amount = strDecoder.decodeDoubleElement(this, 0)
                        // With only one element, setting the mask to 1 is the same as or-ing in
                        // bit 0; adding elements means switching to the or form so that earlier
                        // bits are kept.
                        _index = 1
                    }
                    CompositeDecoder.DECODE_DONE -> isRecoding = false
                    else -> throw UnknownFieldException(elementIndex)
                }
            }

            strDecoder.endStructure(this)
            // amount is required
            if (1 != (_index and 1)) throwMissingFieldException(_index, 1, this)
            // SetTipAmountDto receives only the amount, with no seen mask.
            return SetTipAmountDto(amount)
        }
    }

    override fun serialize(encoder: Encoder, value: SetTipAmountDto) {
        with(descriptor) {
            val strEncoder = encoder.beginStructure(this)
            strEncoder.encodeDoubleElement(this, 0, value.amount)
            strEncoder.endStructure(this)
        }
    }
}
