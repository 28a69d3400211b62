/*
 * Converts OrderStatusProductDto to and from an eight-element structure. In it, name, quantity,
 * totalcost and choices are required, while the two decimal ids, specialinstructions and
 * custompassthroughdata may be absent. The descriptor, childSerializers, deserialize and serialize
 * all share one element order, indices 0 to 7, so adding or moving a field means changing all four
 * together. Decoding gathers values into locals, sets one mask bit per element and then checks the
 * required bits. Encoding writes required elements every time and optional ones only when present
 * or when the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.model.user

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object OrderStatusProductDtoSerializer : GeneratedSerializer<OrderStatusProductDto> {

    /**
     * The true flag marks id, chainproductid, specialinstructions and custompassthroughdata as
     * optional. Decoding therefore accepts their absence and leaves them null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.syladex.kmpignite.data.model.user.OrderStatusProductDto",
        this,
        elementsCount = 8
    ).apply {
        addElement("id", true)
        addElement("chainproductid", true)
        addElement("name", false)
        addElement("quantity", false)
        addElement("totalcost", false)
        addElement("specialinstructions", true)
        addElement("custompassthroughdata", true)
        addElement("choices", false)
    }

    /**
     * The order must match the addElement calls, because the descriptor was given this serializer
     * and takes element serializers from this array by position. Both ids go through
     * BigDecimalSerializer made nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val choicesSerializer = ListSerializer(OrderStatusProductChoiceDto.serializer())
        val typeArgument = BigDecimalSerializer
        val typeArgument2 = String.serializer()
        return arrayOf(
            /* id */ typeArgument.nullable,
            /* chainProductId */ typeArgument.nullable,
            /* name */ typeArgument2,
            /* quantity */ Int.serializer(),
            /* totalCost */ Double.serializer(),
            /* specialInstructions */ typeArgument2.nullable,
            /* customPassThroughData */ typeArgument2.nullable,
            /* choices */ choicesSerializer
        )
    }

    override fun deserialize(decoder: Decoder): OrderStatusProductDto {
        val descriptor = descriptor
        val reader = decoder.beginStructure(descriptor)
        // Created once per call and reused for the choices element.
        val choicesSerializer = ListSerializer(OrderStatusProductChoiceDto.serializer())

        // Mask bits: id 1, chainproductid 2, name 4, quantity 8, totalcost 0x10,
        // specialinstructions 0x20, custompassthroughdata 0x40, choices 0x80.
        var index = 0
        var id: RestaurantId? = null
        var chainProductId: RestaurantId? = null
        var name: String? = null
        // The zero placeholders for quantity and totalCost never reach the result, because their
        // bits are required by the check after the loop.
        var quantity: Int = 0
        var totalCost: Double = 0.0
        var specialInstructions: String? = null
        var customPassThroughData: String? = null
        var choices: List<OrderStatusProductChoiceDto>? = null

        loop@ while (true) {
            when (val input = reader.decodeElementIndex(descriptor)) {
                -1 -> {
                    break@loop
                }
                0 -> {
                    // The current value is passed back as the previous value, so a repeated key is
                    // read together with what was decoded before. An explicit null is accepted for
                    // this element.
                    id = reader.decodeNullableSerializableElement(
                        descriptor, 0, BigDecimalSerializer,
                        id
                    )
                    index = index or 1
                }

                1 -> {
                    chainProductId = reader.decodeNullableSerializableElement(
                        descriptor, 1, BigDecimalSerializer,
                        chainProductId
                    )
                    index = index or 2
                }

                2 -> {
                    name = reader.decodeStringElement(descriptor, 2)
                    index = index or 4
                }

                3 -> {
                    quantity = reader.decodeIntElement(descriptor, 3)
                    index = index or 8
                }

                4 -> {
                    totalCost = reader.decodeDoubleElement(descriptor, 4)
                    index = index or 0x10
                }

                5 -> {
                    specialInstructions = reader.decodeNullableSerializableElement(
                        descriptor, 5, String.serializer(),
                        specialInstructions
                    )
                    index = index or 0x20
                }

                6 -> {
                    customPassThroughData = reader.decodeNullableSerializableElement(
                        descriptor, 6, String.serializer(),
                        customPassThroughData
                    )
                    index = index or 0x40
                }

                7 -> {
                    // Decoded with the non-nullable list serializer, unlike the optional elements
                    // above.
                    choices = reader.decodeSerializableElement(
                        descriptor, 7,
                        choicesSerializer,
                        choices
                    )
                    index = index or 0x80
                }
                else -> throw UnknownFieldException(input)
            }
        }
        reader.endStructure(descriptor)

        // name, quantity, totalcost and choices are required
        if ((index and 0x9c) != 0x9c) throwMissingFieldException(index, 0x9c, descriptor)
        // Example: 0x9c is 4+8+0x10+0x80. Input without ids or text fields gives exactly 0x9c and
        // passes with those four left null. Input lacking choices gives 0x1c, and the check
        // throws.
        return OrderStatusProductDto(
            id = id,
            chainProductId = chainProductId,
            name = name!!,
            quantity = quantity,
            totalCost = totalCost,
            specialInstructions = specialInstructions,
            customPassThroughData = customPassThroughData,
            choices = choices!!
        )
    }

    override fun serialize(encoder: Encoder, value: OrderStatusProductDto) {
        val descriptor = descriptor
        val writer = encoder.beginStructure(descriptor)
        val choicesSerializer = ListSerializer(OrderStatusProductChoiceDto.serializer())
        val decimalSerializer = BigDecimalSerializer
        val stringSerializer = String.serializer()
        // Each optional value is read into a local once, so its null test and its write use the
        // same value.
        val id = value.id
        val chainProductId = value.chainProductId
        val specialInstructions = value.specialInstructions
        val customPassThroughData = value.customPassThroughData
        // Optional elements are written only when set or when defaults are encoded
        if (writer.shouldEncodeElementDefault(descriptor, 0) || id != null) {
            writer.encodeNullableSerializableElement(descriptor, 0, decimalSerializer, id)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 1) || chainProductId != null) {
            writer.encodeNullableSerializableElement(descriptor, 1, decimalSerializer, chainProductId)
        }
        // Required elements are written every time, whatever their value.
        writer.encodeStringElement(descriptor, 2, value.name)
        writer.encodeIntElement(descriptor, 3, value.quantity)
        writer.encodeDoubleElement(descriptor, 4, value.totalCost)
        if (writer.shouldEncodeElementDefault(descriptor, 5) || specialInstructions != null) {
            writer.encodeNullableSerializableElement(descriptor, 5, stringSerializer, specialInstructions)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 6) || customPassThroughData != null) {
            writer.encodeNullableSerializableElement(descriptor, 6, stringSerializer, customPassThroughData)
        }
        writer.encodeSerializableElement(
            descriptor, 7, choicesSerializer,
            value.choices
        )
        writer.endStructure(descriptor)
    }
}
