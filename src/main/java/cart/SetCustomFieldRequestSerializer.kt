/*
 * Converts SetCustomFieldRequestDto to and from a two-element structure with two required
 * elements: "id", a BigDecimal handled by BigDecimalSerializer, and "value", a plain string.
 * Deserialize gathers both in whatever order the input gives them and passes them to the DTO's
 * constructor with a presence mask. Serialize always writes id, then value. Both methods use
 * indexes 0 and 1 as the descriptor declares them.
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
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@OptIn(InternalSerializationApi::class)
public object SetCustomFieldRequestSerializer : GeneratedSerializer<SetCustomFieldRequestDto> {
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.SetCustomFieldRequestDto", this, 2).also {
            serialDesc  ->
        serialDesc .addElement("id", false)
        serialDesc .addElement("value", false)
    }

    /**
     * The order must match the descriptor: BigDecimalSerializer for index 0, the String serializer
     * for index 1.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BigDecimalSerializer,
        String.serializer())

    public override fun deserialize(decoder: Decoder): SetCustomFieldRequestDto {
        val serialDesc  = descriptor
        val compositeDecoder  = decoder.beginStructure(serialDesc)
        // Both start null, and a missing key leaves its value null and its mask bit clear, so
        // input carrying only "value" passes mask 2 and a null id.
        var id  = null as RestaurantId?
        var fieldValue  = null as String?
        var bitMask  = 0
        loop@ while (true) {
            when (val index  = compositeDecoder.decodeElementIndex(serialDesc)) {
                -1 -> break@loop
                0 -> {
                    id  = compositeDecoder.decodeSerializableElement(serialDesc, 0, BigDecimalSerializer,
                        id)
                    bitMask  = bitMask or 1
                }
                1 -> {
                    // The local is named fieldValue while the DTO property is value; serialize
                    // reads it back as value.value.
                    fieldValue  = compositeDecoder.decodeStringElement(serialDesc, 1)
                    bitMask  = bitMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDesc)
        return SetCustomFieldRequestDto(bitMask, id, fieldValue)
    }

    public override fun serialize (encoder: Encoder, value: SetCustomFieldRequestDto) {
        val serialDesc  = descriptor
        val compositeEncoder  = encoder.beginStructure(serialDesc)
        run {
            val index  = 0
            compositeEncoder.encodeSerializableElement(serialDesc, index, BigDecimalSerializer, value.id)
        }
        run {
            val index  = 1
            // Writes the DTO's value property under the element named "value" at index 1.
            compositeEncoder.encodeStringElement(serialDesc, index, value.value)
        }
        compositeEncoder.endStructure(serialDesc)
    }
}
