/*
 * Converts DiscountDto to and from a two-element structure: an optional, nullable string
 * "description" and a required double "amount". Deserialize collects the elements in any order and
 * passes a presence mask to the DTO's constructor. Serialize writes description only when the
 * encoder's default rule allows it, then always writes amount. The element order, 0 then 1, is
 * shared by the descriptor, childSerializers and both methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object DiscountSerializer : GeneratedSerializer<DiscountDto> {
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.DiscountDto", this, 2).also { serialDesc  ->
        serialDesc.addElement("description", true)
        serialDesc.addElement("amount", false)
    }

    /**
     * Serializers are listed in descriptor order; description's serializer is nullable to match
     * its optional, nullable element.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, Double.serializer())

    public override fun deserialize(decoder: Decoder): DiscountDto {
        val serialDesc  = descriptor
        val compositeDecoder  = decoder.beginStructure(serialDesc)
        // When keys are missing, description stays null and amount stays 0.0. For input holding
        // only an amount of 2.5, the mask is 2 and description stays null.
        var description  = null as String?
        var amount  = 0.0
        var bitMask  = 0
        loop@ while (true) {
            when (val index  = compositeDecoder.decodeElementIndex(serialDesc)) {
                -1 -> break@loop
                0 -> {
                    // Plain String.serializer() suffices here because the nullable decode handles
                    // the null marker itself.
                    description  = compositeDecoder.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), description)
                    bitMask  = bitMask or 1
                }
                1 -> {
                    amount  = compositeDecoder.decodeDoubleElement(serialDesc, 1)
                    bitMask  = bitMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDesc)
        return DiscountDto(bitMask, description, amount)
    }

    public override fun serialize (encoder: Encoder, value: DiscountDto) {
        val serialDesc  = descriptor
        val compositeEncoder  = encoder.beginStructure(serialDesc)
        val output  = compositeEncoder
        val dto  = value
        val description  = dto.description
        run {
            // The optional field is written only when it differs from its default or defaults are encoded
            val encodeDefault  = output.shouldEncodeElementDefault(serialDesc, 0)
            // A null description with an encoder that skips defaults yields output holding only
            // the amount key.
            if (encodeDefault  != false || description  != null) {
                run {
                    val index  = 0
                    output.encodeNullableSerializableElement(serialDesc, index, String.serializer(), description)
                }
            }
        }
        run {
            val index  = 1
            output.encodeDoubleElement(serialDesc, index, dto.amount)
        }
        compositeEncoder.endStructure(serialDesc)
    }
}
