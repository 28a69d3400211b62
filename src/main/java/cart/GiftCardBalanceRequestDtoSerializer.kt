/*
 * Maps a GiftCardBalanceRequestDto to and from a structure with two required string keys,
 * cardnumber and pin. Decoding accepts them in either order, sets bit 1 for cardnumber and bit 2
 * for pin, and demands both bits after the structure ends. Encoding writes the card number, then
 * the PIN.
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

@OptIn(InternalSerializationApi::class)
internal object GiftCardBalanceRequestDtoSerializer : GeneratedSerializer<GiftCardBalanceRequestDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.GiftCardBalanceRequestDto", this, 2).apply {
        addElement("cardnumber", false)
        addElement("pin", false)
    }
    
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())
    
    override fun deserialize(decoder: Decoder): GiftCardBalanceRequestDto {
        val reader: CompositeDecoder = decoder.beginStructure(descriptor)
        
        var cardNumber: String? = null
        // Kept nullable so an unread key can be told apart; the mask check below, not these nulls,
        // decides whether decoding fails.
        var pin: String? = null
        // Bit mask of the elements that were read
        var seen = 0
        var done = false
        while (! done) {
            // DECODE_DONE ends the loop once the decoder has no more keys to report; any other
            // unknown index throws UnknownFieldException.
            val index = reader.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    cardNumber = reader.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    pin = reader.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        
        reader.endStructure(descriptor)
        
        // 3 is both bits. Example: a body with only cardnumber leaves seen at 1; 1 and 3 is 1, not
        // 3, so the exception names pin as missing.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        return GiftCardBalanceRequestDto(
            cardNumber = cardNumber!!,
            pin = pin!!,
        )
    }
    
    /**
     * Both strings are always written, so an encoded request carries both keys and reads back
     * through the same mask check.
     */
    override fun serialize(encoder: Encoder, value: GiftCardBalanceRequestDto) {
        val writer: CompositeEncoder = encoder.beginStructure(descriptor)
        
        writer.encodeStringElement(descriptor, 0, value.cardNumber)
        writer.encodeStringElement(descriptor, 1, value.pin)
        
        writer.endStructure(descriptor)
    }
}
