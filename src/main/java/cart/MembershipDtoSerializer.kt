/*
 * Maps a MembershipDto to and from a five-key structure (id, description, membershipnumber,
 * balance and rewards), and all five keys are required. The id goes through BigDecimalSerializer
 * and balance through LoyaltyBalanceDtoSerializer. rewards uses the list serializer held in slot 4
 * of MembershipDto's companion serializers array. Decoding stores each element in a local, ors in
 * one bit per index, and builds the object only when all five bits are set. Encoding writes the
 * elements in index order.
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
internal object MembershipDtoSerializer : GeneratedSerializer<MembershipDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.MembershipDto", this, 5).apply {
        addElement("id", false)
        addElement("description", false)
        addElement("membershipnumber", false)
        addElement("balance", false)
        // The balance key fills the loyaltyBalance property, so the key and the property name
        // differ; index order sets each element's bit, and rewards at index 4 owns 0x10.
        addElement("rewards", false)
    }
    
    /**
     * Slot 4 is the only entry read, through .value, in childSerializers, deserialize and
     * serialize; the descriptor index and the slot number must stay equal.
     */
    private val lazyChildSerializers = MembershipDto.Companion.serializers
    
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BigDecimalSerializer,
        String.serializer(),
        String.serializer(),
        LoyaltyBalanceDtoSerializer,
        lazyChildSerializers[4].value,
    )
    
    override fun deserialize(decoder: Decoder): MembershipDto {
        val reader: CompositeDecoder = decoder.beginStructure(descriptor)
        
        var id: RestaurantId? = null
        var description: String? = null
        var membershipNumber: String? = null
        var loyaltyBalance: LoyaltyBalanceDto? = null
        var rewards: List<UpsellGroupDto>? = null
        // Bit mask of the elements that were read
        var seen = 0
        var done = false
        while (! done) {
            // A repeated key is decoded again into its local, and the mask stays the same, since
            // or-ing a set bit changes nothing.
            val index = reader.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    id = reader.decodeSerializableElement(descriptor, 0, BigDecimalSerializer, id)
                    seen = seen or 1
                }
                1 -> {
                    description = reader.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    membershipNumber = reader.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    loyaltyBalance = reader.decodeSerializableElement(descriptor, 3, LoyaltyBalanceDtoSerializer, loyaltyBalance)
                    seen = seen or 0x8
                }
                4 -> {
                    // The cast to List<UpsellGroupDto> is unchecked. It holds only while slot 4 of the
                    // companion array serializes a list.
                    rewards = reader.decodeSerializableElement(descriptor, 4, lazyChildSerializers[4].value as KSerializer<List<UpsellGroupDto>>, rewards)
                    seen = seen or 0x10
                }
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        
        reader.endStructure(descriptor)
        
        // 0x1f covers bits 1 through 0x10. Example: a body lacking rewards ends with seen at 0xf,
        // so the exception names rewards as the missing element.
        if ((seen and 0x1f) != 0x1f) {
            throwMissingFieldException(seen, 0x1f, descriptor)
        }
        // Each non-null assertion follows a passed mask check, which means every local was
        // assigned while decoding.
        return MembershipDto(
            id = id!!,
            description = description!!,
            membershipNumber = membershipNumber!!,
            loyaltyBalance = loyaltyBalance!!,
            rewards = rewards!!,
        )
    }
    
    override fun serialize(encoder: Encoder, value: MembershipDto) {
        val writer: CompositeEncoder = encoder.beginStructure(descriptor)
        
        writer.encodeSerializableElement(descriptor, 0, BigDecimalSerializer, value.id)
        writer.encodeStringElement(descriptor, 1, value.description)
        writer.encodeStringElement(descriptor, 2, value.membershipNumber)
        writer.encodeSerializableElement(descriptor, 3, LoyaltyBalanceDtoSerializer, value.loyaltyBalance)
        // This uses the same unchecked cast as in deserialize, so this write also depends on slot
        // 4 holding a list serializer.
        writer.encodeSerializableElement(descriptor, 4, lazyChildSerializers[4].value as KSerializer<List<UpsellGroupDto>>, value.rewards)
        
        writer.endStructure(descriptor)
    }
}
