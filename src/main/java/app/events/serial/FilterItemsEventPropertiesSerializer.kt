/*
 * Converts filter-items event properties to and from a kotlinx.serialization format as a
 * four-element structure: two required strings, then an optional Int and an optional String. The
 * descriptor fixes names and indices, and childSerializers lists the matching serializers.
 * serialize writes the elements in index order, while deserialize reads them in any order and
 * records which indices it saw.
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

@OptIn(InternalSerializationApi::class)
object FilterItemsEventPropertiesSerializer : GeneratedSerializer<FilterItemsEventProperties> {

    /**
     * Indices follow the addElement order, so filterNumericValue is 2 and filterStringValue is 3
     * in every method below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dynamicyield.sdk.wrapper.core.models.event.FilterItemsEventProperties",
            this,
            4,
        ).apply {
            addElement("dyType", isOptional = false)
            addElement("filterType", isOptional = false)
            addElement("filterNumericValue", isOptional = true)
            addElement("filterStringValue", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Int.serializer().nullable,
            String.serializer().nullable,
        )
    }

    override fun serialize(encoder: Encoder, value: FilterItemsEventProperties) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeStringElement(descriptor, 0, value.dyType)
        encoder.encodeStringElement(descriptor, 1, value.filterType)
        // Each optional element is skipped when null unless the format asks for defaults; with
        // both filters null and defaults off, only dyType and filterType are written.
        if (encoder.shouldEncodeElementDefault(descriptor, 2) || value.filterNumericValue != null) {
            encoder.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.filterNumericValue)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 3) || value.filterStringValue != null) {
            encoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.filterStringValue)
        }
        encoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): FilterItemsEventProperties {
        var dyType: String? = null
        var filterType: String? = null
        var filterNumericValue: Int? = null
        var filterStringValue: String? = null
        // One bit per element index: reading only dyType and filterStringValue gives 1 or 8 = 9.
        var mask = 0

        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)

        var continueOrNot = true
        while (continueOrNot) {
            // -1 ends the loop; any other index outside 0 to 3 throws UnknownFieldException.
            when (val idx = decoder.decodeElementIndex(descriptor)) {
                -1 -> continueOrNot = false
                0 -> { dyType = decoder.decodeStringElement(descriptor, 0); mask = mask or 1 }
                1 -> { filterType = decoder.decodeStringElement(descriptor, 1); mask = mask or 2 }
                // The value decoded so far is passed as the old value, and the result replaces it,
                // so a repeated element keeps the last one read.
                2 -> { filterNumericValue = decoder.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), filterNumericValue); mask = mask or 4 }
                3 -> { filterStringValue = decoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), filterStringValue); mask = mask or 8 }
                else -> throw UnknownFieldException(idx)
            }
        }
        decoder.endStructure(descriptor)

        return FilterItemsEventProperties(mask, dyType, filterType, filterStringValue, filterNumericValue)
    }
}
