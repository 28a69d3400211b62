/*
 * Converts VerifyPinResponseDto to and from a one-element structure holding the required boolean
 * "isPinRequired". Deserialize reads it with decodeBooleanElement and passes it to the DTO's
 * constructor with a presence mask. Serialize always writes it at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object VerifyPinResponseSerializer : GeneratedSerializer<VerifyPinResponseDto> {
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.VerifyPinResponseDto", this, 1).also {
            serialDesc  ->
        serialDesc .addElement("isPinRequired", false)
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

    public override fun deserialize(decoder: Decoder): VerifyPinResponseDto {
        val serialDesc  = descriptor
        val compositeDecoder  = decoder.beginStructure(serialDesc)
        // If the key is missing, the flag stays false and the mask stays 0; if it is present, the
        // mask becomes 1 whatever the boolean's value.
        var bitMask  = 0
        var isPinRequired  = false
        loop@ while (true) {
            when (val index  = compositeDecoder.decodeElementIndex(serialDesc)) {
                -1 -> break@loop
                0 -> {
                    isPinRequired  = compositeDecoder.decodeBooleanElement(serialDesc, 0)
                    bitMask  = bitMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDesc)
        return VerifyPinResponseDto(bitMask, isPinRequired)
    }

    public override fun serialize (encoder: Encoder, value: VerifyPinResponseDto) {
        val serialDesc  = descriptor
        val compositeEncoder  = encoder.beginStructure(serialDesc)
        run {
            val index  = 0
            compositeEncoder.encodeBooleanElement(serialDesc, index, value.isPinRequired)
        }
        compositeEncoder.endStructure(serialDesc)
    }
}
