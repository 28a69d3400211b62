/*
 * Serializes RemoveFromCartEventProperties as six elements: a required dyType string, a float
 * value, an optional nullable currency, a required productId string, a required quantity as UInt,
 * and an optional nullable cart. The serializers for currency and cart come from entries 2 and 5
 * of RemoveFromCartEventProperties.lazyChildSerializers, which childSerializers, deserialize and
 * serialize all use. Decoding builds a six-bit mask, held in the variable named index, and passes
 * it first to the model's constructor. Encoding always writes the four required elements, and
 * writes currency and cart only when they are non-null or the format encodes defaults.
 */
package app.events.serial

import app.currency.Currency2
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
object RemoveFromCartEventPropertiesSerializer : GeneratedSerializer<RemoveFromCartEventProperties> {
    /**
     * currency (2) and cart (5) are the only optional elements, and their indices must match the
     * lazy serializer entries used below.
     */
    override val descriptor: SerialDescriptor = run {
        val serialName: String = "com.dynamicyield.sdk.wrapper.core.models.event.RemoveFromCartEventProperties"
        PluginGeneratedSerialDescriptor(serialName, RemoveFromCartEventPropertiesSerializer, 6).apply {
            addElement("dyType", false)
            addElement("value", false)
            addElement("currency", true)
            addElement("productId", false)
            addElement("quantity", false)
            addElement("cart", true)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = RemoveFromCartEventProperties.lazyChildSerializers
        // The lazy entries are cast to KSerializer<Any> so that nullable can wrap them; cart gets
        // the same treatment.
        val currencySerializer = (lazySerializers[2].value as KSerializer<Any>).nullable
        val cart = (lazySerializers[5].value as KSerializer<Any>).nullable
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer, Float.serializer(), currencySerializer, stringSerializer, UInt.serializer(),
            cart
        )
    }

    override fun deserialize(decoder: Decoder): RemoveFromCartEventProperties {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = RemoveFromCartEventProperties.lazyChildSerializers
        var cart: List<CartInnerItem>? = null
        var quantity: UInt? = null
        var productId: String? = null
        // value starts at 0.0f because it is a primitive Float; if its element never arrives, bit
        // 0x2 stays clear and 0.0f is passed on.
        var value = 0.0f
        var currency: Currency2? = null
        var flag = true
        // index holds the bitmask of elements seen, not an element index; the decoded element
        // index is index0.
        var index = 0
        var dyType: String? = null
        while (flag) {
            when (val index0 = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> {
                    flag = false
                }

                0 -> {
                    dyType = compositeDecoder.decodeStringElement(
                        descriptor,
                        0
                    )
                    index = index or 0x1
                }

                1 -> {
                    value = compositeDecoder.decodeFloatElement(descriptor, 1)
                    index = index or 0x2
                }

                2 -> {
                    // The lazy serializer returns an untyped value, so the result is cast to
                    // Currency2?.
                    currency = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        lazySerializers[2].value,
                        currency
                    ) as Currency2?
                    index = index or 0x4
                }

                3 -> {
                    productId = compositeDecoder.decodeStringElement(descriptor, 3)
                    index = index or 0x8
                }

                4 -> {
                    // quantity is encoded as a non-null UInt, so decodeSerializableElement is used
                    // here instead of the nullable variant.
                    quantity = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        4,
                        UInt.serializer(),
                        quantity
                    )
                    // The bits follow the element index: 0x1, 0x2, 0x4, 0x8, 0x10, 0x20. A payload
                    // with dyType, value, productId and quantity but no currency or cart gives
                    // 0x1+0x2+0x8+0x10 = 0x1B.
                    index = index or 0x10
                }

                5 -> {
                    cart = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = lazySerializers[5].value,
                        previousValue = cart
                    ) as List<CartInnerItem>?
                    index = index or 0x20
                }

                else -> throw UnknownFieldException(index0)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask goes first so the constructor can see which elements were read; in the 0x1B
        // example, currency and cart arrive as null.
        return RemoveFromCartEventProperties(
            index,
            dyType,
            value,
            currency,
            productId,
            quantity,
            cart
        )
    }

    override fun serialize(encoder: Encoder, value: RemoveFromCartEventProperties) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(
            descriptor,
            0,
            value.dyType
        )
        val lazySerializers = RemoveFromCartEventProperties.lazyChildSerializers
        val SELF: RemoveFromCartEventProperties = value
        val cart = SELF.cart
        val currency = SELF.currency
        compositeEncoder.encodeFloatElement(
            descriptor,
            1,
            SELF.value
        )
        // A null currency is omitted unless shouldEncodeElementDefault reports that the format
        // wants defaults written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || currency != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                lazySerializers[2].value as KSerializer<Any>,
                currency
            )
        }
        compositeEncoder.encodeStringElement(
            descriptor,
            3,
            SELF.productId
        )
        // productId and quantity are always written, and the non-null UInt serializer matches the
        // one used on the decode side.
        compositeEncoder.encodeSerializableElement(
            descriptor,
            4,
            UInt.serializer(),
            SELF.quantity
        )
        // Same rule as for currency: only a null cart can be skipped, so an empty list is still
        // written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || cart != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                5,
                lazySerializers[5].value as KSerializer<Any>,
                cart
            )
        }
        compositeEncoder.endStructure(descriptor)
    }
}
