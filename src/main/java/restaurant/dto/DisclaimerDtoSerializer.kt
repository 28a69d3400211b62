/*
 * Reads and writes DisclaimerDto as a four-element structure in which only "disclaimer" is
 * required. deserialize collects each key it meets into a local variable and sets one bit per
 * element in a seen mask (code 0x01, name 0x02, disclaimer 0x04, images 0x08). It then checks bit
 * 0x04 before building the object. serialize writes the optional elements only when they differ
 * from their null default or the format asks for defaults, and it always writes the disclaimer.
 * Every method takes the images list serializer from DisclaimerDto.serializers slot 3.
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
object DisclaimerDtoSerializer : GeneratedSerializer<DisclaimerDto> {
    
    /**
     * The true or false flag on each element marks it optional or required. Element order fixes
     * the indices that the when branches and bit masks use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.restaurant.DisclaimerDto", this, 4).also { b ->
        b.addElement("code", true)
        b.addElement("name", true)
        b.addElement("disclaimer", false)
        b.addElement("images", true)
    }

    /**
     * The order must match the descriptor. The images entry is wrapped nullable because the
     * property may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            (DisclaimerDto.serializers.get(3)!!.value as KSerializer<List<app.billing.dto.ImageDto>>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): DisclaimerDto {
        val composite = decoder.beginStructure(descriptor)
        var seen = 0

        var code: String? = null
        var name: String? = null
        var disclaimer: String? = null
        var images: List<app.billing.dto.ImageDto>? = null
        var reading = true
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    reading = false
                }
                
                0 -> {
                    // The null-aware call lets an explicit null value decode to null, which
                    // matches the default an absent key leaves.
                    code = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), code)
                    seen = seen or 0x01
                }

                1 -> {
                    name = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), name)
                    seen = seen or 0x02
                }

                2 -> {
                    disclaimer = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 0x04
                }

                3 -> {
                    images = composite.decodeNullableSerializableElement(descriptor, 3, DisclaimerDto.serializers.get(3)!!.value as KSerializer<List<app.billing.dto.ImageDto>>, images)
                    seen = seen or 0x08
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // "disclaimer" is the only required field
        if ((seen and 0x04) != 0x04) {
            throwMissingFieldException(seen, 0x04, descriptor)
        }
        // The !! is covered by the bit 0x04 check above. Optional values that were never read stay
        // null, which is also their declared default.
        return DisclaimerDto(
            code = code,
            name = name,
            disclaimer = disclaimer!!,
            images = images
        )
    }

    override fun serialize(encoder: Encoder, value: DisclaimerDto) {
        val composite = encoder.beginStructure(descriptor)
        // Example: code = null under a format that doesn't encode defaults skips the key entirely,
        // while code = "A1" writes it.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.code != null) composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.code)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.name != null) composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
        // Written unconditionally because the element is required.
        composite.encodeStringElement(descriptor, 2, value.disclaimer)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.images != null) composite.encodeNullableSerializableElement(descriptor, 3, DisclaimerDto.serializers.get(3)!!.value as KSerializer<List<app.billing.dto.ImageDto>>, value.images)
        composite.endStructure(descriptor)
    }
}
