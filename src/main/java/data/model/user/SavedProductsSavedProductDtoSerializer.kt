/*
 * Encodes and decodes SavedProductsSavedProductDto as four required elements: three strings keyed
 * name, datecreated and id, then a nested product handled by RestaurantProductDto's serializer.
 * Decoding accepts elements in any order the decoder reports, marks each one in a four-bit mask,
 * and builds the object only when all four are present. Encoding writes them in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.model.user

import restaurant.dto.RestaurantProductDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SavedProductsSavedProductDtoSerializer : GeneratedSerializer<SavedProductsSavedProductDto> {

    /**
     * Only datecreated differs from its property name, dateCreated, and all four elements are
     * flagged required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.syladex.kmpignite.data.model.user.SavedProductsSavedProductDto",
        this,
        elementsCount = 4
    ).apply {
        addElement("name", false)
        addElement("datecreated", false)
        addElement("id", false)
        addElement("product", false)
    }

    /**
     * The order matches the descriptor's indices, and the product element's serializer comes from
     * RestaurantProductDto.serializer().
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            /* name */ String.serializer(),
            /* dateCreated */ String.serializer(),
            /* id */ String.serializer(),
            /* product */ RestaurantProductDto.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): SavedProductsSavedProductDto {
        val descriptor = descriptor
        val reader = decoder.beginStructure(descriptor)

        // Mask bits: name 1, datecreated 2, id 4, product 8. A value of 0xf means all four were
        // seen.
        var index = 0
        var name: String? = null
        var dateCreated: String? = null
        var id: String? = null
        var product: RestaurantProductDto? = null

        loop@ while (true) {
            when (val input = reader.decodeElementIndex(descriptor)) {
                -1 -> {
                    break@loop
                }
                0 -> {
                    name = reader.decodeStringElement(descriptor, 0)
                    index = index or 1
                }
                1 -> {
                    dateCreated = reader.decodeStringElement(descriptor, 1)
                    index = index or 2
                }
                2 -> {
                    id = reader.decodeStringElement(descriptor, 2)
                    index = index or 4
                }
                3 -> {
                    // The product decoded so far, or null the first time, is handed back as the
                    // previous value if the product key repeats.
                    product = reader.decodeSerializableElement(
                        descriptor, 3, RestaurantProductDto.serializer(),
                        product
                    )
                    index = index or 8
                }
                else -> throw UnknownFieldException(input)
            }
        }
        reader.endStructure(descriptor)

        // Every element is required
        if ((index and 0xf) != 0xf) throwMissingFieldException(index, 0xf, descriptor)
        // Arguments are positional, in the data class order name, dateCreated, id, product, so
        // swapping two strings here would still compile. Example: a missing id leaves mask 0xb,
        // and the check above throws before this line.
        return SavedProductsSavedProductDto(name!!, dateCreated!!, id!!, product!!)
    }

    override fun serialize(encoder: Encoder, value: SavedProductsSavedProductDto) {
        val descriptor = descriptor
        val writer = encoder.beginStructure(descriptor)

        writer.encodeStringElement(descriptor, 0, value.name)
        writer.encodeStringElement(descriptor, 1, value.dateCreated)
        writer.encodeStringElement(descriptor, 2, value.id)
        // The product is written last as a nested structure, through the same serializer used for
        // reading.
        writer.encodeSerializableElement(
            descriptor, 3, RestaurantProductDto.serializer(),
            value.product
        )
        writer.endStructure(descriptor)
    }
}
