/*
 * Converts RestaurantCustomFieldDto to and from a five-element structure for kotlinx.serialization
 * formats. The elements are an Int id, a String label, a Boolean required flag, an optional
 * nullable validation regex string and a String qualification criteria. The descriptor fixes
 * indexes and lowercase wire names, childSerializers lists the element serializers in the same
 * index order, and deserialize and serialize address elements by index. Decoding sets one mask bit
 * per element and requires every bit except the regex's, and encoding leaves out a null regex
 * unless the encoder asks for defaults.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RestaurantCustomFieldDtoSerializer : GeneratedSerializer<RestaurantCustomFieldDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.syladex.kmpignite.data.model.restaurant.RestaurantCustomFieldDto",
        generatedSerializer = RestaurantCustomFieldDtoSerializer,
        elementsCount = 5
    ).apply {
        addElement("id", isOptional = false)
        addElement("label", isOptional = false)
        addElement("required", isOptional = false)
        // This is the only optional element: it may be absent from input, and serialize may leave
        // it out when it is null.
        addElement("validationregex", isOptional = true)
        addElement("qualificationcriteria", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        Boolean.serializer(),
        String.serializer().nullable,
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): RestaurantCustomFieldDto {
        val structuralDecoder = decoder.beginStructure(descriptor)
        // Bits: 0x1 id, 0x2 label, 0x4 required, 0x8 validationregex, 0x10 qualificationcriteria.
        var seen = 0
        var id: Int? = null
        var label: String? = null
        var required: Boolean? = null
        var validationregex: String? = null
        var qualificationcriteria: String? = null

        loop@ while (true) {
            val index = structuralDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    id = structuralDecoder.decodeIntElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    label = structuralDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    required = structuralDecoder.decodeBooleanElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    // The regex is kept as a string and is not compiled or checked here. An absent
                    // key and an explicit null both leave it null.
                    validationregex = structuralDecoder.decodeNullableSerializableElement(
                        descriptor, 3,
                        deserializer = String.serializer(),
                        previousValue = validationregex
                    )
                    seen = seen or 0x8
                }
                4 -> {
                    qualificationcriteria = structuralDecoder.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        structuralDecoder.endStructure(descriptor)

        // All elements except validationregex are required
        if ((seen and 0x17) != 0x17) {
            // Example: id, label, required and qualificationcriteria without the regex give seen =
            // 0x17, which passes. Dropping label instead gives 0x1D, and 0x1D and 0x17 = 0x15, so
            // label is reported missing.
            throwMissingFieldException(seen, 0x17, descriptor)
        }

        // validationregex is passed without !!, since it may still be null after the check.
        return RestaurantCustomFieldDto(
            id = id!!,
            label = label!!,
            required = required!!,
            validationRegex = validationregex,
            qualificationCriteria = qualificationcriteria!!
        )
    }

    override fun serialize(encoder: Encoder, value: RestaurantCustomFieldDto) {
        val structuralEncoder = encoder.beginStructure(descriptor)

        structuralEncoder.encodeIntElement(
            descriptor, 0,
            value = value.id
        )

        structuralEncoder.encodeStringElement(
            descriptor, 1,
            value = value.label
        )

        structuralEncoder.encodeBooleanElement(
            descriptor, 2,
            value = value.required
        )

        // The regex is written when it is non-null, or when shouldEncodeElementDefault for index 3
        // returns true (for Json, when encodeDefaults is on). Otherwise the key is left out of the
        // output.
        if (structuralEncoder.shouldEncodeElementDefault(descriptor, 3) || value.validationRegex != null) {
            structuralEncoder.encodeNullableSerializableElement(
                descriptor, 3,
                serializer = String.serializer(),
                value = value.validationRegex
            )
        }

        structuralEncoder.encodeStringElement(
            descriptor, 4,
            value = value.qualificationCriteria
        )

        structuralEncoder.endStructure(descriptor)
    }
}
