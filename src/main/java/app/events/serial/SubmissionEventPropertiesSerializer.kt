/*
 * Converts a submission event to and from a kotlinx.serialization format as a five-element
 * structure: dyType, value, optional currency, optional uniqueTransactionId and a required cart.
 * Serializers for currency and cart are read from SubmissionEventProperties.descs.
 * childSerializers, serialize and deserialize use the same descs entries, so the three stay
 * consistent only while they index descs alike.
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
import models.Currency

@OptIn(InternalSerializationApi::class)
object SubmissionEventPropertiesSerializer : GeneratedSerializer<SubmissionEventProperties> {

    /**
     * Here cart is required and sits at index 4, and uniqueTransactionId is an optional String at
     * index 3.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dynamicyield.sdk.wrapper.core.models.event.SubmissionEventProperties",
            this,
            5,
        ).apply {
            addElement("dyType", isOptional = false)
            addElement("value", isOptional = false)
            addElement("currency", isOptional = true)
            addElement("uniqueTransactionId", isOptional = true)
            addElement("cart", isOptional = false)
        }

    /**
     * cart uses descs[4] without nullable, matching the non-null encodeSerializableElement call in
     * serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        SubmissionEventProperties.descs.let { descs ->
            arrayOf(
                String.serializer(),
                Float.serializer(),
                descs[2].value.nullable,
                String.serializer().nullable,
                descs[4].value,
            )
        }

    override fun serialize(encoder: Encoder, value: SubmissionEventProperties) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        SubmissionEventProperties.descs.let { descs ->
            encoder.encodeStringElement(descriptor, 0, value.dyType)
            encoder.encodeFloatElement(descriptor, 1, value.value)
            // Null optional elements are written only if the format encodes defaults; e.g. with
            // currency null and uniqueTransactionId set, indices 0, 1, 3 and 4 are written.
            if (encoder.shouldEncodeElementDefault(descriptor, 2) || value.currency != null) {
                encoder.encodeNullableSerializableElement(descriptor, 2, descs[2].value, value.currency)
            }
            if (encoder.shouldEncodeElementDefault(descriptor, 3) || value.uniqueTransactionId != null) {
                encoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.uniqueTransactionId)
            }
            // cart is always written, because it is not optional.
            encoder.encodeSerializableElement(descriptor, 4, descs[4].value, value.cart)
            encoder.endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SubmissionEventProperties {
        var dyType: String? = null
        var value = 0f
        var currency: Currency? = null
        var uniqueTransactionId: String? = null
        var cart: List<*>? = null
        // Bits 1, 2, 4, 8 and 0x10 mark indices 0 to 4; a body missing only currency gives 1 + 2 +
        // 8 + 16 = 27.
        var mask = 0

        val descriptor = descriptor
        val descs = SubmissionEventProperties.descs
        val decoder = decoder.beginStructure(descriptor)

        var continueOrNot = true
        while (continueOrNot) {
            // -1 ends decoding and any unknown index throws; elements may arrive in any order, and
            // a repeat overwrites the earlier value.
            when (val idx = decoder.decodeElementIndex(descriptor)) {
                -1 -> continueOrNot = false
                0 -> { dyType = decoder.decodeStringElement(descriptor, 0); mask = mask or 1 }
                1 -> { value = decoder.decodeFloatElement(descriptor, 1); mask = mask or 2 }
                2 -> { currency = decoder.decodeNullableSerializableElement(descriptor, 2, descs[2].value, currency) as Currency?; mask = mask or 4 }
                3 -> { uniqueTransactionId = decoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), uniqueTransactionId); mask = mask or 8 }
                // The decoded value is cast to List<*>? to fit cart.
                4 -> { cart = decoder.decodeSerializableElement(descriptor, 4, descs[4].value, cart) as List<*>?; mask = mask or 0x10 }
                else -> throw UnknownFieldException(idx)
            }
        }
        decoder.endStructure(descriptor)

        return SubmissionEventProperties(mask, dyType, value, currency, uniqueTransactionId, cart)
    }
}
