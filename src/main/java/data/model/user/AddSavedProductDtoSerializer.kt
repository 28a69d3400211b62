/*
 * Converts AddSavedProductDto to and from any kotlinx.serialization format as a structure of two
 * required elements. The first is name, a string at index 0, and the second is product at index 1,
 * handled by AddSavedProductEntityDto's own serializer. The descriptor fixes those indexes, and
 * deserialize, serialize and childSerializers all follow the same order. Decoding accepts the
 * elements in whatever order the format yields them. It fails on an unknown index or when either
 * element is missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.model.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AddSavedProductDtoSerializer : GeneratedSerializer<AddSavedProductDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.syladex.kmpignite.data.model.user.AddSavedProductDto") {
        element("name", String.serializer().descriptor, isOptional = false)
        element("product", AddSavedProductEntityDto.serializer().descriptor, isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        AddSavedProductEntityDto.serializer(),
    )

    override fun deserialize(decoder: Decoder): AddSavedProductDto {
        val descriptor = descriptor
        val reader = decoder.beginStructure(descriptor)
        // Bit 1 marks name as read and bit 2 marks product, so a value of 3 means both arrived.
        var seenFields = 0

        var nameField: String? = null
        var productField: AddSavedProductEntityDto? = null

        loop@ while (true) {
            val elementIndex = reader.decodeElementIndex(descriptor)
            when (elementIndex) {
                0 -> {
                    nameField = reader.decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 1
                }
                1 -> {
                    // The value read so far is passed in as the previous one, so a repeated
                    // product key is handed the earlier result.
                    productField = reader.decodeSerializableElement(descriptor, 1, AddSavedProductEntityDto.serializer(), productField)
                    seenFields = seenFields or 2
                }
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                else -> {
                    throw UnknownFieldException(elementIndex)
                }
            }
        }
        reader.endStructure(descriptor)
        // Both elements are required
        if (seenFields != 3) {
            // For example, input holding only name leaves the mask at 1, and the exception then
            // names product as the missing field.
            throwMissingFieldException(seenFields, 3, descriptor)
        }
        // Both bits being set means both locals were assigned non-null values, so neither
        // assertion can throw here.
        return AddSavedProductDto(nameField!!, productField!!, )
    }

    override fun serialize(encoder: Encoder, value: AddSavedProductDto) {
        val writer = encoder.beginStructure(descriptor)
        writer.encodeStringElement(descriptor, 0, value.name)
        writer.encodeSerializableElement(descriptor, 1, AddSavedProductEntityDto.serializer(), value.product)

        writer.endStructure(descriptor)
    }
}
