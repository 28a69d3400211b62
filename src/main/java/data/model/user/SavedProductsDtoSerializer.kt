/*
 * Converts SavedProductsDto to and from an object whose two keys, imagepath and savedproducts, are
 * both optional and nullable. The list serializer comes from the DTO's shared childSerializers
 * entry at index 1, used for encoding and decoding and, wrapped as nullable, for childSerializers.
 * Encoding omits a null value unless defaults are encoded. Decoding collects the values and a
 * bitmask of the keys it read, then passes them to the DTO's mask-taking constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package data.model.user

import kotlinx.serialization.DeserializationStrategy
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

object SavedProductsDtoSerializer : GeneratedSerializer<SavedProductsDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.syladex.kmpignite.data.model.user.SavedProductsDto",
            this,
            2
        ).apply {
            addElement("imagepath", true)
            addElement("savedproducts", true)
        }

    override fun serialize(encoder: Encoder, value: SavedProductsDto) {
        val savedProducts = value.savedProducts
        val imagePath = value.imagePath

        val valueWriter = encoder.beginStructure(descriptor)
        val serializers = SavedProductsDto.childSerializers
        // Optional fields are written only when set or when defaults are encoded
        if (valueWriter.shouldEncodeElementDefault(descriptor, 0) || imagePath != null) {
            valueWriter.encodeNullableSerializableElement(descriptor, 0, String.serializer(), imagePath)
        }

        if (valueWriter.shouldEncodeElementDefault(descriptor, 1) || savedProducts != null) {
            // The shared entry is cast to KSerializer<Any> and written as a nullable element, so a
            // null list is written as null when defaults are encoded.
            valueWriter.encodeNullableSerializableElement(
                descriptor,
                1,
                serializers[1].value as KSerializer<Any>,
                savedProducts
            )
        }
        valueWriter.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SavedProductsDto {
        val valueReader = decoder.beginStructure(descriptor)
        val serializers = SavedProductsDto.childSerializers
        var decodeSequentially = true
        var index = -1
        var seen = 0
        var imagePath: String? = null
        var savedProducts: List<SavedProductsSavedProductDto>? = null
        // Either key may be absent: an empty object leaves seen = 0 and both values null, while
        // reading only savedproducts gives seen = 2.
        while (decodeSequentially) {
            index = valueReader.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decodeSequentially = false
                0 -> {
                    seen = seen or 1
                    imagePath = valueReader.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        imagePath
                    )
                }

                1 -> {
                    seen = seen or 2
                    // The decoded value is cast back to a nullable list; an explicit null in the
                    // input yields null with bit 2 still set.
                    savedProducts = valueReader.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        serializers[1].value as DeserializationStrategy<Any?>,
                        savedProducts
                    ) as List<SavedProductsSavedProductDto>?
                }

                else -> throw UnknownFieldException(index)
            }
        }
        valueReader.endStructure(descriptor)
        // No missing-key check is made here, since neither element is flagged required; the mask
        // tells the constructor which keys were read.
        return SavedProductsDto(seen, imagePath, savedProducts)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SavedProductsDto.childSerializers

        val stringSerializer = String.serializer()
        // Both slots are nullable to match the nullable element writes and reads above.
        return arrayOf(
            stringSerializer.nullable,
            (serializers[1].value as KSerializer<Any>).nullable
        )
    }
}
