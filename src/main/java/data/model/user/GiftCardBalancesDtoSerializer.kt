/*
 * Converts GiftCardBalancesDto to and from a structure holding one required element,
 * "cardbalances", a list of BillingBalanceDto. Both directions use the serializer stored at slot 0
 * of the companion's lazySerializers. deserialize records whether the key was read as bit 1 of a
 * mask, which it passes with the list to the class's mask-taking constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.model.user

import app.billing.dto.BillingBalanceDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object GiftCardBalancesDtoSerializer : GeneratedSerializer<GiftCardBalancesDto> {
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.syladex.kmpignite.data.model.user.GiftCardBalancesDto", this, 1
    ).apply {
        addElement("cardbalances", false)
    }

    /**
     * Slot 0 of lazySerializers matches element index 0; deserialize and serialize read the same
     * slot.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        GiftCardBalancesDto.Companion.lazySerializers[0].value
    )

    public override fun deserialize(decoder: Decoder): GiftCardBalancesDto {
        val descriptor_local: SerialDescriptor = descriptor
        val structure: CompositeDecoder = decoder.beginStructure(descriptor_local)
        // Stays null, and seen0 stays 0, when the input lacks "cardbalances".
        var cardBalances: List<BillingBalanceDto>? = null
        // Bit mask of the elements read
        var seen0: Int = 0
        var cont: Boolean = true
        while (cont) {
            when (val index = structure.decodeElementIndex(descriptor_local)) {
                -1 -> {
                    cont = false
                }
                0 -> {
                    // The current cardBalances is passed as the previous value, so a repeated key
                    // gives the decoder the earlier list. The unchecked cast restores the list
                    // type from the serializer's result.
                    cardBalances = structure.decodeSerializableElement(
                        descriptor_local, 0,
                        GiftCardBalancesDto.Companion.lazySerializers[0].value, cardBalances
                    )
                            as List<BillingBalanceDto>?
                    seen0 = seen0 or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structure.endStructure(descriptor_local)
        return GiftCardBalancesDto(seen0, cardBalances)
    }

    public override fun serialize(encoder: Encoder, `value`: GiftCardBalancesDto) {
        val local_value: GiftCardBalancesDto = value
        val descriptor_local: SerialDescriptor = descriptor
        val structure: CompositeEncoder = encoder.beginStructure(descriptor_local)
        // The cast to KSerializer<Any?> lets the list be passed as a plain value; the element is
        // written every time.
        structure.encodeSerializableElement(
            descriptor_local, 0,
            GiftCardBalancesDto.Companion.lazySerializers[0].value as KSerializer<Any?>, local_value.cardBalances)
        structure.endStructure(descriptor_local)
    }
}
