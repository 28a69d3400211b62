/*
 * Maps an UpdateDonationRequestDto to and from a structure with two required keys: id, decoded by
 * BigDecimalSerializer, and amount, read as a Double. Decoding loops until the decoder reports the
 * end, setting bit 1 for id and bit 2 for amount, and then requires both bits. Encoding writes id,
 * then amount.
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
internal object UpdateDonationRequestDtoSerializer : GeneratedSerializer<UpdateDonationRequestDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.UpdateDonationRequestDto", this, 2).apply {
        addElement("id", false)
        addElement("amount", false)
    }
    
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BigDecimalSerializer, Double.serializer())
    
    override fun deserialize(decoder: Decoder): UpdateDonationRequestDto {
        val reader: CompositeDecoder = decoder.beginStructure(descriptor)
        
        var id: RestaurantId? = null
        // A primitive local, so 0.0 is only a starting value; a structure without an amount key
        // fails the mask check and never returns it.
        var amount: Double = 0.0
        // Bit mask of the elements that were read
        var seen = 0
        var done = false
        while (! done) {
            // Element indexes come from the descriptor, 0 for id and 1 for amount; any other index
            // except DECODE_DONE throws UnknownFieldException.
            val index = reader.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    id = reader.decodeSerializableElement(descriptor, 0, BigDecimalSerializer, id)
                    seen = seen or 1
                }
                1 -> {
                    amount = reader.decodeDoubleElement(descriptor, 1)
                    seen = seen or 2
                }
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        
        reader.endStructure(descriptor)
        
        // Example: a body with only amount leaves seen at 2; 2 and 3 is 2, so the exception names
        // id as missing.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        return UpdateDonationRequestDto(
            id = id!!,
            amount = amount,
        )
    }
    
    override fun serialize(encoder: Encoder, value: UpdateDonationRequestDto) {
        val writer: CompositeEncoder = encoder.beginStructure(descriptor)
        
        // Both elements are written unconditionally, matching their required status when decoding.
        writer.encodeSerializableElement(descriptor, 0, BigDecimalSerializer, value.id)
        writer.encodeDoubleElement(descriptor, 1, value.amount)
        
        writer.endStructure(descriptor)
    }
}
