/*
 * Handles TimeModeDto, whose two elements, label and type, are both nullable and optional.
 * Decoding never fails for an absent element: each stays null unless read, so there is no bit mask
 * or missing-field check, and only an unknown index throws. Encoding leaves out a null element
 * unless the format asks for defaults, so an object written this way reads back with the same
 * nulls.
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
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object TimeModeDtoSerializer : GeneratedSerializer<TimeModeDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.syladex.kmpignite.data.model.restaurant.TimeModeDto") {
        // isOptional = true lets formats accept input that lacks this key, and the nullable
        // descriptor allows an explicit null value.
        element("label", String.serializer().nullable.descriptor, isOptional = true)
        element("type", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: Decoder): TimeModeDto {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var label: String? = null
        var type: String? = null
        var reading = true
        while (reading) {
            val index = composite.decodeElementIndex(descriptor)
            when(index) {
                -1 -> reading = false
                0 -> {
                    // Accepts a null token from the input and passes the previous label as the old
                    // value.
                    label = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), label)
                }
                1 -> {
                    type = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), type)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return TimeModeDto(
            label,
            type
        )
    }

    override fun serialize(encoder: Encoder, value: TimeModeDto) {
        val descriptor = descriptor
        val type = value.type
        val label = value.label
        val composite = encoder.beginStructure(descriptor)
        // Null elements are skipped unless the format asks for defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || label != null) {
            // Example: with label null and a format that does not encode defaults, this call is
            // skipped and the key is absent from the output; when defaults are requested an
            // explicit null is written.
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), label)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || type != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), type)
        }
        composite.endStructure(descriptor)
    }
}
