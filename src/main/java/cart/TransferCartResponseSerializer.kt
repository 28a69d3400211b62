/*
 * Converts TransferCartResponseDto to and from a two-element structure. "basket" is a CartDto
 * handled by CartDtoSerializer, and "itemsnottransferred" is a list of CartProductDto whose
 * serializer is entry 1 of the DTO's serializers array. The descriptor marks both elements as
 * required. Deserialize fills them in whatever order they arrive and passes a presence mask to the
 * DTO's constructor. Serialize writes both unconditionally, basket first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object TransferCartResponseSerializer : GeneratedSerializer<TransferCartResponseDto> {
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.TransferCartResponseDto", this, 2).also {
            serialDesc  ->
        serialDesc .addElement("basket", false)
        // The serial name is all lowercase, so the input key must be "itemsnottransferred", not
        // the camel-case property name.
        serialDesc .addElement("itemsnottransferred", false)
    }

    /**
     * Element 0 uses CartDtoSerializer directly; element 1 reads entry 1 of the serializers array,
     * the same source both methods use for that element.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(CartDtoSerializer,
        TransferCartResponseDto.serializers[1].value as KSerializer<*>)

    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): TransferCartResponseDto {
        val serialDesc  = descriptor
        val compositeDecoder  = decoder.beginStructure(serialDesc)
        // Mask bits are 1 for basket and 2 for itemsnottransferred; a response with both gives 3,
        // and one missing the list gives 1 with a null list.
        var basket  = null as CartDto?
        var itemsNotTransferred  = null as List<CartProductDto>?
        var bitMask  = 0
        loop@ while (true) {
            when (val index  = compositeDecoder.decodeElementIndex(serialDesc)) {
                -1 -> break@loop
                0 -> {
                    basket  = compositeDecoder.decodeSerializableElement(serialDesc, 0, CartDtoSerializer,
                        basket)
                    bitMask  = bitMask or 1
                }
                1 -> {
                    itemsNotTransferred  = compositeDecoder.decodeSerializableElement(serialDesc,
                        1, TransferCartResponseDto.serializers[1].value as KSerializer<List<CartProductDto>>, itemsNotTransferred)
                    bitMask  = bitMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure follows the loop so the decoder finishes the object before the DTO is
        // created.
        compositeDecoder.endStructure(serialDesc)
        return TransferCartResponseDto(bitMask, basket, itemsNotTransferred)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun serialize (encoder: Encoder, value: TransferCartResponseDto) {
        val serialDesc  = descriptor
        val compositeEncoder  = encoder.beginStructure(serialDesc)
        val output  = compositeEncoder
        val dto  = value
        val serializers  = TransferCartResponseDto.serializers
        val basket  = dto.basket
        val itemsNotTransferred  = dto.itemsNotTransferred
        run {
            val index  = 0
            output.encodeSerializableElement(serialDesc, index, CartDtoSerializer,
                basket)
        }
        run {
            val index  = 1
            output.encodeSerializableElement(serialDesc, index, serializers[1].value as KSerializer<List<CartProductDto>>, itemsNotTransferred)
        }
        compositeEncoder.endStructure(serialDesc)
    }
}
