/*
 * Serializes ChainwideProductBatchRequestDto as one required element, products, which is a list of
 * AddChainwideProductRequestDto. The list serializer comes from index 0 of the DTO's companion
 * serializers array and is used by childSerializers, deserialize and serialize alike. Decoding
 * reads indices until DECODE_DONE and sets bit 0 when products arrives. If products never came, it
 * throws a missing-field error after endStructure.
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

object ChainwideProductBatchRequestDtoSerializer : GeneratedSerializer<ChainwideProductBatchRequestDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.ChainwideProductBatchRequestDto", this, 1)
        .apply {
            addElement("products", isOptional = false)
        }

    /**
     * Reading .value here builds the shared list serializer if it has not been read yet.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(ChainwideProductBatchRequestDto.serializers[0].value as KSerializer<*>)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ChainwideProductBatchRequestDto {
        val desc = descriptor
        val racc = decoder.beginStructure(desc)
        var initPresents = 0x0
        val allSerializers = ChainwideProductBatchRequestDto.serializers
        var tmp_products: List<AddChainwideProductRequestDto>? = null

        loop@ while (true) {
            when (val index = racc.decodeElementIndex(desc)) {
                // The unchecked cast requires companion entry 0 to serialize
                // List<AddChainwideProductRequestDto>; an empty list still sets bit 0 and passes
                // the check.
                0  -> { tmp_products = racc.decodeSerializableElement(desc, 0, allSerializers[0].value as KSerializer<List<AddChainwideProductRequestDto>>, tmp_products); initPresents = initPresents or (1 shl 0) }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        racc.endStructure(desc)
        // "products" is required
        if ((initPresents and 0x1) != 0x1) throwMissingFieldException(initPresents, 0x1, desc)
        // tmp_products is non-null here because a missing products key has already thrown.
        return ChainwideProductBatchRequestDto(products = tmp_products!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ChainwideProductBatchRequestDto) {
        val desc = descriptor
        val r = encoder.beginStructure(desc)
        // Encoding has no default check, so products is always written, even when the list is
        // empty.
        r.encodeSerializableElement(desc, 0, ChainwideProductBatchRequestDto.serializers[0].value as KSerializer<List<AddChainwideProductRequestDto>>, value.products)
        r.endStructure(desc)
    }

}
