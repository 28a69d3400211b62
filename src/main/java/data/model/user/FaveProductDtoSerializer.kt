/*
 * Converts FaveProductDto to and from an object of three required strings, an optional nullable
 * image path and a required nested product. The element indices set in the descriptor are shared
 * by serialize, deserialize and childSerializers, so these must change together. Encoding reads
 * the properties once and writes them in index order, skipping the image path when it is null and
 * defaults are not encoded. Decoding gathers the values and a bitmask of the keys it read, then
 * passes both to the DTO's mask-taking constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package data.model.user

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
import restaurant.dto.RestaurantProductDto

object FaveProductDtoSerializer : GeneratedSerializer<FaveProductDto> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.syladex.kmpignite.data.model.user.FaveProductDto",
            this,
            5
        )
            .apply {
                addElement("name", false)
                addElement("datecreated", false)
                addElement("id", false)
                // imagepath is the only element flagged optional, which matches the conditional
                // write in serialize.
                addElement("imagepath", true)
                addElement("product", false)
            }

    override fun serialize(encoder: Encoder, value: FaveProductDto) {
        val valueWriter = encoder.beginStructure(descriptor)
        val name = value.name
        val dateCreated = value.dateCreated
        val imagePath = value.imagePath

        // Indices 0 to 2 are written unconditionally as plain strings, so these three values are
        // never null here.
        valueWriter.encodeStringElement(descriptor, 0, name)
        valueWriter.encodeStringElement(descriptor, 1, dateCreated)
        valueWriter.encodeStringElement(descriptor, 2, value.id)

        // The optional image path is written only when set or when defaults are encoded
        if (valueWriter.shouldEncodeElementDefault(descriptor, 3) || imagePath != null) {
            valueWriter.encodeNullableSerializableElement(descriptor, 3, String.serializer(), imagePath)
        }
        // product is always written, as a nested object through RestaurantProductDto.serializer().
        valueWriter.encodeSerializableElement(
            descriptor,
            4,
            RestaurantProductDto.serializer(),
            value.product
        )
        valueWriter.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): FaveProductDto {
        val valueReader = decoder.beginStructure(descriptor)
        var decodeSequentially = true
        var index = -1
        var seen = 0
        var name: String? = null
        var dateCreated: String? = null
        var id: String? = null
        var imagePath: String? = null
        var product: RestaurantProductDto? = null
        // Keys may arrive in any order and each sets one bit, so an input with every key but
        // imagepath gives seen = 1 + 2 + 4 + 16 = 23.
        while (decodeSequentially) {
            index = valueReader.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decodeSequentially = false
                0 -> {
                    seen = seen or 1
                    name = valueReader.decodeStringElement(descriptor, 0)
                }

                1 -> {
                    seen = seen or 2
                    dateCreated = valueReader.decodeStringElement(descriptor, 1)
                }

                2 -> {
                    seen = seen or 4
                    id = valueReader.decodeStringElement(descriptor, 2)
                }

                3 -> {
                    seen = seen or 8
                    imagePath = valueReader.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        String.serializer(),
                        imagePath
                    )
                }

                4 -> {
                    seen = seen or 16
                    // The nested product is decoded through RestaurantProductDto's own serializer,
                    // with the value read so far passed as the previous value.
                    product =
                        valueReader.decodeSerializableElement(
                            descriptor,
                            4,
                            RestaurantProductDto.serializer(),
                            product
                        )
                }

                else -> throw UnknownFieldException(index)
            }
        }
        valueReader.endStructure(descriptor)
        // Missing keys are not checked here; unread fields stay null and travel with the mask to
        // the constructor.
        return FaveProductDto(seen, name, dateCreated, id, imagePath, product)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val s = String.serializer()
        // Slot 3 is the nullable string serializer because the image path is written and read as a
        // nullable element; the slots follow descriptor order.
        return arrayOf(
            s,
            s,
            s,
            s.nullable,
            RestaurantProductDto.serializer()
        )
    }
}
