/*
 * Converts an add-to-cart payload to and from any kotlinx.serialization format as a six-element
 * structure. The descriptor fixes each element's name and index, and childSerializers, serialize
 * and deserialize must all use that same index order. serialize writes indices 0 to 5 in sequence,
 * while deserialize accepts them in whatever order the decoder yields. Currency and cart go
 * through serializers read from AddToCartPayload.descs.
 */
package app.events.serial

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
import app.model.Currency2

@OptIn(InternalSerializationApi::class)
object AddToCartSerializer : GeneratedSerializer<AddToCartPayload> {

    /**
     * Element indices come from the order of the addElement calls, so reordering these lines
     * changes the index that every method below uses; only currency and cart are marked optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dynamicyield.sdk.wrapper.core.models.event.AddToCartEventProperties",
            this,
            6,
        ).apply {
            addElement("dyType", isOptional = false)
            addElement("value", isOptional = false)
            addElement("currency", isOptional = true)
            addElement("productId", isOptional = false)
            addElement("quantity", isOptional = false)
            addElement("cart", isOptional = true)
        }

    /**
     * The order must match the descriptor; index 4 is declared as UInt, matching the
     * UInt.serializer() used for quantity in serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        AddToCartPayload.descs.let { descs ->
            arrayOf(
                String.serializer(),
                Float.serializer(),
                descs[2].value.nullable,
                String.serializer(),
                UInt.serializer(),
                descs[5].value.nullable,
            )
        }

    override fun serialize(encoder: Encoder, value: AddToCartPayload) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        AddToCartPayload.descs.let { descs ->
            encoder.encodeStringElement(descriptor, 0, value.dyType)
            encoder.encodeFloatElement(descriptor, 1, value.value)
            // A null currency is left out unless the format asks for defaults; e.g. with currency
            // null and a Json that does not encode defaults, no currency key is written.
            if (encoder.shouldEncodeElementDefault(descriptor, 2) || value.currency != null) {
                encoder.encodeNullableSerializableElement(descriptor, 2, descs[2].value, value.currency)
            }
            encoder.encodeStringElement(descriptor, 3, value.productId)
            // quantity is converted with toUInt() before writing, so the encoded form uses the
            // UInt serializer declared at index 4.
            encoder.encodeSerializableElement(descriptor, 4, UInt.serializer(), value.quantity.toUInt())
            if (encoder.shouldEncodeElementDefault(descriptor, 5) || value.cart != null) {
                encoder.encodeNullableSerializableElement(descriptor, 5, descs[5].value, value.cart)
            }
            encoder.endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): AddToCartPayload {
        var dyType: String? = null
        // This stays 0f when value is absent, so only the 2 bit of mask tells an absent value from
        // a real zero.
        var productValue = 0f
        var currency: Currency2? = null
        var productId: String? = null
        var quantity: UInt? = null
        var cart: List<*>? = null
        // Bit n of mask is set when element n is read; a body carrying only dyType, value and
        // productId gives 1 or 2 or 8 = 11, and the mask goes to the constructor with the values.
        var mask = 0

        val descriptor = descriptor
        val descs = AddToCartPayload.descs
        val decoder = decoder.beginStructure(descriptor)

        var continueOrNot = true
        while (continueOrNot) {
            // decodeElementIndex returns -1 when the structure ends, and any other index outside 0
            // to 5 raises UnknownFieldException; a repeated index overwrites the earlier value,
            // which is passed in as the old value for indices 2, 4 and 5.
            when (val idx = decoder.decodeElementIndex(descriptor)) {
                -1 -> continueOrNot = false
                0 -> { dyType = decoder.decodeStringElement(descriptor, 0); mask = mask or 1 }
                1 -> { productValue = decoder.decodeFloatElement(descriptor, 1); mask = mask or 2 }
                2 -> { currency = decoder.decodeNullableSerializableElement(descriptor, 2, descs[2].value, currency) as Currency2?; mask = mask or 4 }
                3 -> { productId = decoder.decodeStringElement(descriptor, 3); mask = mask or 8 }
                4 -> { quantity = decoder.decodeSerializableElement(descriptor, 4, UInt.serializer(), quantity); mask = mask or 0x10 }
                5 -> { cart = decoder.decodeNullableSerializableElement(descriptor, 5, descs[5].value, cart) as List<*>?; mask = mask or 0x20 }
                else -> throw UnknownFieldException(idx)
            }
        }
        decoder.endStructure(descriptor)

        return AddToCartPayload(mask, dyType, productValue, currency, productId, quantity, cart)
    }
}
