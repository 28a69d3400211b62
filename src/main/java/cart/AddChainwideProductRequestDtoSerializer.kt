/*
 * Maps an AddChainwideProductRequestDto to and from a six-key structure (chainproductid, quantity,
 * choices, specialInstructions, recipient and customdata), and all six keys are required.
 * deserialize loops over the keys the decoder reports, stores each one in a local and sets one bit
 * per element. It builds the object only once all six bits are present. serialize writes the six
 * elements in index order. The choices element gets its list serializer from slot 2 of the DTO
 * companion's serializers array, so the descriptor indexes, that slot and the bit values must stay
 * aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object AddChainwideProductRequestDtoSerializer : GeneratedSerializer<AddChainwideProductRequestDto> {
    /**
     * The order of these calls fixes each element's bit: index n owns bit 1 shl n, so customdata
     * at index 5 owns 0x20.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.AddChainwideProductRequestDto", this, 6).apply {
        addElement("chainproductid", false)
        addElement("quantity", false)
        addElement("choices", false)
        addElement("specialInstructions", false)
        addElement("recipient", false)
        addElement("customdata", false)
    }
    
    /**
     * Only slot 2 of this array is read, through .value, both in childSerializers and for choices
     * when decoding and encoding.
     */
    private val lazyChildSerializers = AddChainwideProductRequestDto.Companion.serializers
    
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BigDecimalSerializer,
        Int.serializer(),
        lazyChildSerializers[2].value,
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )
    
    override fun deserialize(decoder: Decoder): AddChainwideProductRequestDto {
        val reader: CompositeDecoder = decoder.beginStructure(descriptor)
        
        var chainProductId: RestaurantId? = null
        // Starts at 0 only so the local is initialised; a structure without a quantity key fails
        // the mask check, so this 0 is never returned.
        var quantity: Int = 0
        var choices: List<CartChoiceDto>? = null
        var specialInstructions: String? = null
        var recipient: String? = null
        var customData: String? = null
        // Bit mask of the elements that were read
        var seen = 0
        var done = false
        while (! done) {
            // Keys may arrive in any order; a repeated key is decoded again into its local, and
            // the mask is unchanged because or-ing a bit that is already set has no effect.
            val index = reader.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    chainProductId = reader.decodeSerializableElement(descriptor, 0, BigDecimalSerializer, chainProductId)
                    seen = seen or 1
                }
                1 -> {
                    quantity = reader.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    choices = reader.decodeSerializableElement(descriptor, 2, lazyChildSerializers[2].value as KSerializer<List<CartChoiceDto>>, choices)
                    seen = seen or 4
                }
                3 -> {
                    specialInstructions = reader.decodeStringElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    recipient = reader.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    customData = reader.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        
        reader.endStructure(descriptor)
        
        // 0x3f is the six low bits. Example: if only chainproductid and quantity were read, seen
        // is 3, and the exception names the four elements for bits 4 through 0x20 as missing.
        if ((seen and 0x3f) != 0x3f) {
            throwMissingFieldException(seen, 0x3f, descriptor)
        }
        // Each non-null assertion follows a passed mask check, so every local it touches was
        // assigned while decoding.
        return AddChainwideProductRequestDto(
            chainProductId = chainProductId!!,
            quantity = quantity,
            choices = choices!!,
            specialInstructions = specialInstructions!!,
            recipient = recipient!!,
            customData = customData!!,
        )
    }
    
    /**
     * All six elements are written unconditionally, since every one is required when the structure
     * is read back.
     */
    override fun serialize(encoder: Encoder, value: AddChainwideProductRequestDto) {
        val writer: CompositeEncoder = encoder.beginStructure(descriptor)
        
        writer.encodeSerializableElement(descriptor, 0, BigDecimalSerializer, value.chainProductId)
        writer.encodeIntElement(descriptor, 1, value.quantity)
        writer.encodeSerializableElement(descriptor, 2, lazyChildSerializers[2].value as KSerializer<List<CartChoiceDto>>, value.choices)
        writer.encodeStringElement(descriptor, 3, value.specialInstructions)
        writer.encodeStringElement(descriptor, 4, value.recipient)
        writer.encodeStringElement(descriptor, 5, value.customData)
        
        writer.endStructure(descriptor)
    }
}
