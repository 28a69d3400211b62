/*
 * Converts CartInnerItem to and from any kotlinx.serialization format as a structure of three
 * nullable elements: productId, quantity and itemPrice. The descriptor fixes the element names and
 * indices 0 to 2, and deserialize and serialize both address elements by those indices, so they
 * must stay in step with it. Decoding records each element it sees as one bit in a mask and hands
 * the mask to CartInnerItem's secondary constructor, which throws a missing-field exception unless
 * all three bits (mask 7) are set. Encoding always writes all three elements, nulls included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.events.serial

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CartInnerItemSerializer : GeneratedSerializer<CartInnerItem> {
    /**
     * Built once when the object is initialised; all three elements are registered as
     * non-optional, so each is treated as required even though its value may be null.
     */
    override val descriptor: SerialDescriptor = run {
        val serialName: String = "com.dynamicyield.sdk.wrapper.core.models.event.CartInnerItem"
        PluginGeneratedSerialDescriptor(serialName, CartInnerItemSerializer, 3).apply {
            addElement("productId", false)
            addElement("quantity", false)
            addElement("itemPrice", false)
        }
    }

    /**
     * The order here matches the descriptor indices; each serializer is wrapped with nullable
     * because the properties have nullable types.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val productIdSerializer =
            String.serializer().nullable
        val quantitySerializer =
            UInt.serializer().nullable
        val itemPriceSerializer =
            Float.serializer().nullable
        return arrayOf(productIdSerializer, quantitySerializer, itemPriceSerializer)
    }

    override fun deserialize(decoder: Decoder): CartInnerItem {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var productId: String? = null
        var quantity: UInt? = null
        var itemPrice: Float? = null
        var flag = true
        var bitMask0 = 0
        // Reads elements in whatever order the format yields them until decodeElementIndex returns
        // -1 (DECODE_DONE); an index above 2 raises UnknownFieldException.
        while (flag) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    productId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = String.serializer(),
                        previousValue = productId
                    )
                    // One bit per index: productId 0x1, quantity 0x2, itemPrice 0x4. Input with
                    // only productId and itemPrice gives 0x5, which the constructor rejects
                    // because 0x5 and 7 is not 7.
                    bitMask0 = bitMask0 or 0x1
                }

                1 -> {
                    quantity = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = UInt.serializer(),
                        previousValue = quantity
                    )
                    bitMask0 = bitMask0 or 0x2
                }

                2 -> {
                    itemPrice = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = Float.serializer(),
                        previousValue = itemPrice
                    )
                    bitMask0 = bitMask0 or 0x4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The bitmask goes first so that the constructor, not this method, enforces that every
        // element was present; an explicit null still sets its bit.
        return CartInnerItem(bitMask0, productId, quantity, itemPrice)
    }

    override fun serialize(encoder: Encoder, value: CartInnerItem) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = String.serializer(),
            value = value.productId
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = UInt.serializer(),
            value = value.quantity
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 2,
            serializer = Float.serializer(),
            value = value.itemPrice
        )
        compositeEncoder.endStructure(descriptor)
    }
}
