/*
 * Converts a promo-code entry event to and from a kotlinx.serialization format as a structure of
 * two strings, dyType at index 0 and code at index 1. Both elements are required and non-null, so
 * serialize writes both unconditionally. deserialize collects whichever elements the decoder
 * yields and passes a presence mask to the constructor along with them.
 */
package app.events.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PromoCodeEnterEventPropertiesSerializer : GeneratedSerializer<PromoCodeEnterEventProperties> {

    /**
     * Two elements, both marked non-optional; the order of their addElement calls fixes indices 0
     * and 1.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dynamicyield.sdk.wrapper.core.models.event.PromoCodeEnterEventProperties",
            this,
            2,
        ).apply {
            addElement("dyType", isOptional = false)
            addElement("code", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer()
        )

    override fun serialize(encoder: Encoder, value: PromoCodeEnterEventProperties) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeStringElement(descriptor, 0, value.dyType)
        encoder.encodeStringElement(descriptor, 1, value.code)
        encoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PromoCodeEnterEventProperties {
        var dyType: String? = null
        var promoCode: String? = null
        // Bit 1 marks dyType and bit 2 marks code; a body with only code gives mask 2 and leaves
        // dyType null.
        var mask = 0

        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)

        var continueOrNot = true
        while (continueOrNot) {
            // -1 ends the loop; indices other than 0 and 1 throw UnknownFieldException.
            when (val idx = decoder.decodeElementIndex(descriptor)) {
                -1 -> continueOrNot = false
                0 -> { dyType = decoder.decodeStringElement(descriptor, 0); mask = mask or 1 }
                1 -> { promoCode = decoder.decodeStringElement(descriptor, 1); mask = mask or 2 }
                else -> throw UnknownFieldException(idx)
            }
        }
        decoder.endStructure(descriptor)

        return PromoCodeEnterEventProperties(mask, dyType, promoCode)
    }
}
