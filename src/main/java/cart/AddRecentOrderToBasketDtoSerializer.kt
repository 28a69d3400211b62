/*
 * Converts AddRecentOrderToBasketDto to and from a two-string structure through the
 * kotlinx.serialization encoder and decoder APIs. serialize writes orderId as element 0 and
 * vendorId as element 1. deserialize reads elements in whatever order the decoder reports, records
 * each one in a bit mask, and passes the mask and the values to the DTO's mask-taking constructor.
 * The descriptor fixes the keys and indices that both paths use, and childSerializers lists one
 * String serializer for each index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object AddRecentOrderToBasketDtoSerializer : GeneratedSerializer<AddRecentOrderToBasketDto> {
    override fun serialize(
        encoder: Encoder,
        value: AddRecentOrderToBasketDto,
    ) {
        // Both strings are written on every call, because the descriptor marks neither element as
        // optional.
        encoder.beginStructure(descriptor).run {
            encodeStringElement(
                descriptor,
                0,
                value.orderId,
            )
            encodeStringElement(
                descriptor,
                1,
                value.vendorId,
            )
            endStructure(descriptor)
        }
    }

    override fun deserialize(input: Decoder): AddRecentOrderToBasketDto =
        input.beginStructure(descriptor).run {
            // Bit 0 marks orderid as read and bit 1 marks vendorid, so a complete input leaves the
            // mask at 3. A missing key leaves its bit clear and its local null.
            var bitField0 = 0
            var `local$orderId`: String? = null
            var `local$vendorId`: String? = null
            var input0 = true
            while (input0) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> input0 = false
                    0 -> {
                        `local$orderId` = decodeStringElement(descriptor, 0)
                        bitField0 = bitField0 or 1
                    }
                    1 -> {
                        `local$vendorId` = decodeStringElement(descriptor, 1)
                        bitField0 = bitField0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            AddRecentOrderToBasketDto(bitField0, `local$orderId`, `local$vendorId`)
        }

    /**
     * The keys are the lowercase names "orderid" and "vendorid", not the property names. Both are
     * marked as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.AddRecentOrderToBasketDto", this, 2).also { d ->
            d.addElement("orderid", false)
            d.addElement("vendorid", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())
}
