/*
 * Reads and writes CartProductChoiceDto as a three-element structure: "choiceid" as a BigDecimal
 * through BigDecimalSerializer, "quantity" as an Int, and the optional "customfields" as a
 * nullable list of SetCustomFieldRequestDto. Deserialize loops over whatever keys the input holds,
 * fills locals and records each one in a bit mask passed to the DTO's constructor. Serialize
 * always writes the two required elements and writes the third only under the encoder's default
 * rule. Indexes 0 to 2 tie the descriptor, childSerializers, both methods and entry 2 of the DTO's
 * serializers array together.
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
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@OptIn(InternalSerializationApi::class)
public object CartProductChoiceSerializer : GeneratedSerializer<CartProductChoiceDto> {
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.CartProductChoiceDto", this, 3).also {
            serialDesc  ->
        serialDesc .addElement("choiceid", false)
        serialDesc .addElement("quantity", false)
        // The true flag marks customfields as optional, the only element here that may be absent
        // from the input.
        serialDesc .addElement("customfields", true)
    }

    /**
     * Entry 2 is wrapped with nullable so the declared element type matches the null values the
     * element can hold.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BigDecimalSerializer,
        Int.serializer(),
        (CartProductChoiceDto.serializers[2].value as KSerializer<List<SetCustomFieldRequestDto>>).nullable)

    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): CartProductChoiceDto {
        val serialDesc  = descriptor
        val compositeDecoder  = decoder.beginStructure(serialDesc)
        // Absent keys leave these starting values: null for choiceId and customFields, 0 for
        // quantity.
        var choiceId  = null as RestaurantId?
        var quantity  = 0
        var customFields  = null as List<SetCustomFieldRequestDto>?
        var bitMask  = 0
        loop@ while (true) {
            when (val index  = compositeDecoder.decodeElementIndex(serialDesc)) {
                -1 -> break@loop
                0 -> {
                    choiceId  = compositeDecoder.decodeSerializableElement(serialDesc, 0, BigDecimalSerializer,
                        choiceId)
                    bitMask  = bitMask or 1
                }
                1 -> {
                    quantity  = compositeDecoder.decodeIntElement(serialDesc, 1)
                    bitMask  = bitMask or 2
                }
                2 -> {
                    // The nullable decode accepts an explicit null in the input and stores it as
                    // null.
                    customFields  = compositeDecoder.decodeNullableSerializableElement(serialDesc, 2,
                        CartProductChoiceDto.serializers[2].value as KSerializer<List<SetCustomFieldRequestDto>>, customFields)
                    bitMask  = bitMask or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDesc)
        return CartProductChoiceDto(bitMask, choiceId, quantity, customFields)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun serialize (encoder: Encoder, value: CartProductChoiceDto) {
        val serialDesc  = descriptor
        val compositeEncoder  = encoder.beginStructure(serialDesc)
        val output  = compositeEncoder
        val dto  = value
        val serializers  = CartProductChoiceDto.serializers
        val choiceId  = dto.choiceId
        val customFields  = dto.customFields
        run {
            val index  = 0
            output.encodeSerializableElement(serialDesc, index,
                BigDecimalSerializer, choiceId)
        }
        run {
            val index  = 1
            output.encodeIntElement(serialDesc, index, dto.quantity)
        }
        // The optional field is written only when it differs from its default or defaults are encoded
        val encodeDefault  = output.shouldEncodeElementDefault(serialDesc, 2)
        // If the encoder declines defaults, a null list produces no customfields key at all rather
        // than an explicit null; a non-null list, even an empty one, is always written.
        if (encodeDefault  != false || customFields  != null) {
            run {
                val index  = 2
                output.encodeNullableSerializableElement(serialDesc, index, serializers [2].value as KSerializer<List<SetCustomFieldRequestDto>>, customFields)
            }
        }
        compositeEncoder.endStructure(serialDesc)
    }
}
