/*
 * Encodes and decodes OrderProductDto as eight elements at indices 0 to 7, with id,
 * specialinstructions and custompassthroughdata marked optional. Decoding keeps every field in a
 * nullable local. After the structure closes, it checks name, quantity, totalcost and choices for
 * null in that order and throws MissingFieldException for the first one absent. Encoding skips the
 * three optional elements when they are null, unless the format asks for defaults, and writes the
 * rest unconditionally. The serializer for choices comes from OrderProductDto.lazySerializers and
 * is cast to its list type, hence the unchecked-cast suppressions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package order.dto

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object OrderProductDtoSerializer : GeneratedSerializer<OrderProductDto> {
    /**
     * The true flag marks id, specialinstructions and custompassthroughdata as optional, which
     * matches serialize skipping them when null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.order.OrderProductDto", OrderProductDtoSerializer, 8).apply {
        addElement("id", true)
        addElement("chainproductid", false)
        addElement("name", false)
        addElement("quantity", false)
        addElement("totalcost", false)
        addElement("specialinstructions", true)
        addElement("custompassthroughdata", true)
        addElement("choices", false)
    }

    /**
     * Index 7 uses the same Lazy entry that deserialize and serialize cast, so all three agree on
     * how choices is encoded.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BigDecimalSerializer.nullable,
            BigDecimalSerializer.nullable,
            String.serializer(),
            Int.serializer(),
            Double.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            OrderProductDto.lazySerializers[7].value
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): OrderProductDto {
        val structDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Read once per call so that element 7 can fetch its list serializer from the same array
        // that childSerializers uses.
        val typeArgs0 = OrderProductDto.lazySerializers
        var id: RestaurantId? = null
        var chainProductId: RestaurantId? = null
        var name: String? = null
        // quantity and totalCost stay null if their keys never appear.
        var quantity: Int? = null
        var totalCost: Double? = null
        var specialInstructions: String? = null
        var customPassthroughData: String? = null
        // Absent optional keys leave id, specialInstructions and customPassthroughData null, and
        // that null is what gets passed to the constructor.
        var choices: List<OrderChoiceDto>? = null

        var readLoop = true
        while (readLoop) {
            val idx = structDecoder.decodeElementIndex(descriptor)
            when {
                idx == -1 -> readLoop = false
                idx == 0 -> id = structDecoder.decodeNullableSerializableElement(descriptor, idx, BigDecimalSerializer, id)
                idx == 1 -> chainProductId = structDecoder.decodeNullableSerializableElement(descriptor, idx, BigDecimalSerializer, chainProductId)
                idx == 2 -> name = structDecoder.decodeStringElement(descriptor, idx)
                idx == 3 -> quantity = structDecoder.decodeIntElement(descriptor, idx)
                idx == 4 -> totalCost = structDecoder.decodeDoubleElement(descriptor, idx)
                idx == 5 -> specialInstructions = structDecoder.decodeNullableSerializableElement(descriptor, idx, String.serializer(), specialInstructions)
                idx == 6 -> customPassthroughData = structDecoder.decodeNullableSerializableElement(descriptor, idx, String.serializer(), customPassthroughData)
                // The Lazy serializer is cast to a List<OrderChoiceDto> strategy, and the current
                // choices value is handed in as the previous value.
                idx == 7 -> choices = structDecoder.decodeSerializableElement(descriptor, idx, typeArgs0[7].value as DeserializationStrategy<List<OrderChoiceDto>>, choices)
                else -> throw UnknownFieldException(idx)
            }
        }
        structDecoder.endStructure(descriptor)
        // No seen mask is kept, so an absent name, quantity, totalcost or choices is detected
        // by its null value.
        if (name == null) throw MissingFieldException("name", descriptor.serialName)
        // The checks run in a fixed order, so only the first absent field is named; for example,
        // input lacking both quantity and choices reports only quantity.
        if (quantity == null) throw MissingFieldException("quantity", descriptor.serialName)
        if (totalCost == null) throw MissingFieldException("totalcost", descriptor.serialName)
        if (choices == null) throw MissingFieldException("choices", descriptor.serialName)
        // After the null checks the locals smart-cast to non-null types, so no assertions are
        // needed here.
        return OrderProductDto(id, chainProductId, name, quantity, totalCost, specialInstructions, customPassthroughData, choices)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: OrderProductDto) {
        val structEncoder = encoder.beginStructure(descriptor)
        val typeArgs0 = OrderProductDto.lazySerializers
        // shouldEncodeElementDefault lets the format, such as Json with encodeDefaults, force a
        // null id to be written; otherwise a null id leaves the key out, which decoding tolerates
        // because id is not null-checked.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 0, BigDecimalSerializer, value.id)
        }
        // chainproductid is written even when null, so its key is always present in the output.
        structEncoder.encodeNullableSerializableElement(descriptor, 1, BigDecimalSerializer, value.chainProductId)
        structEncoder.encodeStringElement(descriptor, 2, value.name)
        structEncoder.encodeIntElement(descriptor, 3, value.quantity)
        structEncoder.encodeDoubleElement(descriptor, 4, value.totalCost)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 5) || value.specialInstructions != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.specialInstructions)
        }
        if (structEncoder.shouldEncodeElementDefault(descriptor, 6) || value.customPassthroughData != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.customPassthroughData)
        }
        // The same cast as in deserialize applies here; choices is always written, which keeps the
        // required key present.
        structEncoder.encodeSerializableElement(descriptor, 7, typeArgs0[7].value as KSerializer<List<OrderChoiceDto>>, value.choices)
        structEncoder.endStructure(descriptor)
    }
}
