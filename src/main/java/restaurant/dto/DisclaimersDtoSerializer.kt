/*
 * Reads and writes DisclaimersDto as two elements: an optional, nullable "imagePath" string and a
 * required list of DisclaimerDto under "disclaimers". The list's serializer sits in slot 1 of
 * DisclaimersDto.serializers. deserialize sets bit 1 for imagePath and bit 2 for disclaimers, and
 * fails after the loop if bit 2 is clear. serialize skips imagePath when it is null unless the
 * format encodes defaults, then always writes the list.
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
@Suppress("UNCHECKED_CAST")
internal object DisclaimersDtoSerializer : GeneratedSerializer<DisclaimersDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.syladex.kmpignite.data.model.restaurant.DisclaimersDto",
            this,
            2,
        ).also {
            // The key keeps the property's camel case, "imagePath", as DisclaimersDto declares it.
            it.addElement("imagePath", true)
            it.addElement("disclaimers", false)
        }

    /**
     * Index 1 is read from the shared table, so the list serializer here is the same one that
     * deserialize and serialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            DisclaimersDto.serializers.get(1)!!.value,
        )

    override fun deserialize(decoder: Decoder): DisclaimersDto {
        var imagePath: String? = null
        var disclaimers: List<DisclaimerDto>? = null
        var reading: Boolean
        // Example: input with only "disclaimers" leaves seen at 2, which passes. Input with only
        // "imagePath" leaves seen at 1, and 1 and 2 is 0, so decoding throws.
        var seen = 0
        decoder.beginStructure(descriptor).also { c ->
            val serializers = DisclaimersDto.serializers
            reading = true
            while (reading) {
                when (val index = c.decodeElementIndex(descriptor)) {
                    -1 -> {
                        reading = false
                    }
                    0 -> {
                        // An absent "imagePath" and a null one both leave imagePath null.
                        imagePath = c.decodeNullableSerializableElement(descriptor, 0, String.serializer(), imagePath)
                        seen = seen or 1
                    }
                    1 -> {
                        disclaimers = c.decodeSerializableElement(descriptor, 1, serializers.get(1)!!.value as KSerializer<List<DisclaimerDto>>, disclaimers)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // endStructure runs before the required-field check, so the decoder's structure is
            // closed even when that check then throws.
            c.endStructure(descriptor)
        }
        // "disclaimers" is the only required field
        if ((seen and 2) != 2) {
            throwMissingFieldException(seen, 2, descriptor)
        }
        // The !! on disclaimers cannot fail here, because reaching this line means bit 2 was set
        // by a completed list decode.
        return DisclaimersDto(
            imagePath = imagePath,
            disclaimers = disclaimers!!,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: DisclaimersDto,
    ) {
        encoder.beginStructure(descriptor).also { c ->
            if (c.shouldEncodeElementDefault(descriptor, 0) || value.imagePath != null) c.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.imagePath,
            )
            val serializers = DisclaimersDto.serializers
            // The list goes out with no default check because it has no default.
            c.encodeSerializableElement(descriptor, 1, serializers.get(1)!!.value as KSerializer<List<DisclaimerDto>>, value.disclaimers)
            c.endStructure(descriptor)
        }
    }
}
