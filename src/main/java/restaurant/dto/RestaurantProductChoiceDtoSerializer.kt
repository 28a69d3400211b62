/*
 * Reads and writes RestaurantProductChoiceDto as three optional, nullable strings: name, optionId
 * and quantity. No element is required, so decoding never checks the seen mask for missing keys.
 * It only uses bit 1 to tell an absent name from one sent as null. deserialize calls the public
 * constructor and applies name's default itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package restaurant.dto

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
object RestaurantProductChoiceDtoSerializer : GeneratedSerializer<RestaurantProductChoiceDto> {
    
    /**
     * Every addElement passes true, marking all three keys optional. An empty object decodes to
     * name "", optionId null and quantity null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.restaurant.RestaurantProductChoiceDto", this, 3).also { b ->
        b.addElement("name", true)
        b.addElement("optionId", true)
        b.addElement("quantity", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): RestaurantProductChoiceDto {
        val composite = decoder.beginStructure(descriptor)

        var name: String? = null
        var optionId: String? = null
        var quantity: String? = null
        var reading = true
        // Bits 1, 2 and 4 track name, optionId and quantity. Only bit 1 is read after the loop.
        var seen = 0

        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    reading = false
                }
                
                0 -> {
                    // A null value passes through here, and because bit 1 is then set, that null
                    // overrides the "" default.
                    name = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), name)
                    seen = seen or 1
                }

                1 -> {
                    optionId = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), optionId)
                    seen = seen or 2
                }

                2 -> {
                    quantity = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), quantity)
                    seen = seen or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        
        composite.endStructure(descriptor)

        return RestaurantProductChoiceDto(
            // an absent "name" falls back to its default, an explicit null stays null
            name = if ((seen and 1) == 0) "" else name,
            optionId = optionId,
            quantity = quantity
        )
    }

    override fun serialize(encoder: Encoder, value: RestaurantProductChoiceDto) {
        val composite = encoder.beginStructure(descriptor)
        
        // name defaults to "", not null, so the test compares with "". A null name differs from
        // the default and is written as an explicit null, while "" is skipped unless the format
        // encodes defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.name != "") { composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name) }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.optionId != null) { composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.optionId) }
        // optionId and quantity default to null, so each is skipped when null unless the format
        // encodes defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.quantity != null) { composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.quantity) }
        
        composite.endStructure(descriptor)
    }
}
