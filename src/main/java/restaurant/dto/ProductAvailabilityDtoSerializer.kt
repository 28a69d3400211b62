/*
 * Converts ProductAvailabilityDto to and from a six-element structure in which every element is
 * optional and nullable. Decoding reads whichever keys appear, in any order, and leaves the rest
 * null, so it needs no seen-bitmask or missing-field check. An absent key and an explicit null
 * therefore decode to the same result. A property that is null is not written back under a format
 * that omits defaults.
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
public object ProductAvailabilityDtoSerializer : GeneratedSerializer<ProductAvailabilityDto> {
    /**
     * Serial names are lowercase, so input must use "startdate", "enddate" and "isdisabled" rather
     * than the camel-case property names.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.restaurant.ProductAvailabilityDto", this, 6).apply {
        addElement("always", true)
        addElement("now", true)
        addElement("description", true)
        addElement("startdate", true)
        addElement("enddate", true)
        addElement("isdisabled", true)
    }

    /**
     * Entries must stay in descriptor index order: two nullable Booleans, three nullable Strings,
     * then a nullable Boolean for isdisabled.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val nullableBoolean = Boolean.serializer().nullable
        val nullableBoolean1 = Boolean.serializer().nullable
        return arrayOf(
            nullableBoolean,
            nullableBoolean1,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): ProductAvailabilityDto {
        val input = decoder.beginStructure(descriptor)
        var always: Boolean? = null
        var now: Boolean? = null
        var description: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var isDisabled: Boolean? = null
        var reading: Boolean = true
        // Any index other than -1 or 0 to 5 throws UnknownFieldException. An empty object ends the
        // loop at once and yields an instance with all six properties null.
        while (reading) {
            val index: Int = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                // Each branch assigns the decoded value, so when a key is repeated in the input,
                // the last one read is kept.
                0 -> always = input.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), always)
                1 -> now = input.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), now)
                2 -> description = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), description)
                3 -> startDate = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), startDate)
                4 -> endDate = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), endDate)
                5 -> isDisabled = input.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), isDisabled)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Values go to the constructor in declaration order. A key never read keeps its initial
        // null, which matches the constructor default.
        return ProductAvailabilityDto(always, now, description, startDate, endDate, isDisabled)
    }

    override fun serialize(encoder: Encoder, value: ProductAvailabilityDto) {
        // For a value with only now = true, under a format that does not encode defaults, only the
        // "now" element is written.
        val output = encoder.beginStructure(descriptor)
        // Null values are skipped unless the format asks for defaults
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.always != null) {
            output.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.always)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.now != null) {
            output.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.now)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.description != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.description)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.startDate != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.startDate)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.endDate != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.endDate)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.isDisabled != null) {
            output.encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), value.isDisabled)
        }
        output.endStructure(descriptor)
    }
}
