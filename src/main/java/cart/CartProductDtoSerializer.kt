/*
 * Reads and writes a cart product with thirteen elements, some required and some optional or
 * nullable. Every element keeps one index across the descriptor, childSerializers, the decode loop
 * and the encode block. Decoding fills one local per element and sets one mask bit per key read,
 * then passes the mask and all raw values to the product's mask-taking constructor. Encoding
 * always writes the required elements and skips null optional ones unless the format asks for
 * defaults. The suppression lets the file use serialization-library declarations that are not
 * public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CartProductDtoSerializer : GeneratedSerializer<CartProductDto> {
    /**
     * The count 13 must equal the number of addElement calls. Wire keys are all lowercase
     * (productid, basecost, isupsell), so renaming a property leaves its key unchanged. Optional
     * here means the key may be absent from the input. The required elements are indices 1, 3, 4,
     * 5, 6 and 10, whose bits add up to 0x47A.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.syladex.kmpignite.data.model.cart.CartProductDto",
        this,
        13,
    ).apply {
        addElement("id", isOptional = true)
        addElement("productid", isOptional = false)
        addElement("chainproductid", isOptional = true)
        addElement("name", isOptional = false)
        addElement("quantity", isOptional = false)
        addElement("basecost", isOptional = false)
        addElement("totalcost", isOptional = false)
        addElement("specialinstructions", isOptional = true)
        addElement("customdata", isOptional = true)
        addElement("recipient", isOptional = true)
        addElement("choices", isOptional = false)
        addElement("source", isOptional = true)
        addElement("isupsell", isOptional = true)
    }

    /**
     * Entry i serves element i. The nullable wrappers line up with the optional nullable elements.
     * The descriptor takes its child element descriptors from this array, so reordering either
     * side breaks both.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        BigDecimalSerializer.nullable,
        BigDecimalSerializer,
        String.serializer().nullable,
        String.serializer(),
        Int.serializer(),
        Double.serializer(),
        Double.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        ListSerializer<CartChoiceDto>(CartChoiceDtoSerializer),
        String.serializer().nullable,
        Boolean.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): CartProductDto {
        var id: RestaurantId? = null
        var productId: RestaurantId? = null
        var chainProductId: String? = null
        var name: String? = null
        // These primitives start at 0 rather than null, so a missing quantity, basecost or
        // totalcost can be told apart only by its clear bit in the mask, not by its value.
        var quantity = 0
        var baseCost = 0.0
        var totalCost = 0.0
        var specialInstructions: String? = null
        var customData: String? = null
        var recipient: String? = null
        var choices: List<CartChoiceDto>? = null
        var source: String? = null
        var isUpsell: Boolean? = null
        // One bit per element read
        var bits0 = 0
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // Elements may arrive in any order. A repeated key overwrites the earlier
                    // value and sets the same bit again.
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The current value is passed as the previous value. An explicit null is
                        // stored and still sets the bit, so "present as null" and "absent" differ
                        // only in the mask.
                        id = decodeNullableSerializableElement(descriptor, 0, BigDecimalSerializer, id)
                        bits0 = bits0 or 0x1
                    }
                    1 -> {
                        productId = decodeSerializableElement(descriptor, 1, BigDecimalSerializer, productId)
                        bits0 = bits0 or 0x2
                    }
                    2 -> {
                        chainProductId = decodeNullableSerializableElement(descriptor, 2, String.serializer(), chainProductId)
                        bits0 = bits0 or 0x4
                    }
                    3 -> {
                        name = decodeStringElement(descriptor, 3)
                        bits0 = bits0 or 0x8
                    }
                    4 -> {
                        quantity = decodeIntElement(descriptor, 4)
                        bits0 = bits0 or 0x10
                    }
                    5 -> {
                        baseCost = decodeDoubleElement(descriptor, 5)
                        bits0 = bits0 or 0x20
                    }
                    6 -> {
                        totalCost = decodeDoubleElement(descriptor, 6)
                        bits0 = bits0 or 0x40
                    }
                    7 -> {
                        specialInstructions = decodeNullableSerializableElement(descriptor, 7, String.serializer(), specialInstructions)
                        bits0 = bits0 or 0x80
                    }
                    8 -> {
                        customData = decodeNullableSerializableElement(descriptor, 8, String.serializer(), customData)
                        bits0 = bits0 or 0x100
                    }
                    9 -> {
                        recipient = decodeNullableSerializableElement(descriptor, 9, String.serializer(), recipient)
                        bits0 = bits0 or 0x200
                    }
                    10 -> {
                        // choices is required and non-nullable; each list entry is decoded with
                        // CartChoiceDtoSerializer.
                        choices =
                            decodeSerializableElement(descriptor, 10, ListSerializer<CartChoiceDto>(CartChoiceDtoSerializer), choices)
                        bits0 = bits0 or 0x400
                    }
                    11 -> {
                        source = decodeNullableSerializableElement(descriptor, 11, String.serializer(), source)
                        bits0 = bits0 or 0x800
                    }
                    12 -> {
                        isUpsell = decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), isUpsell)
                        bits0 = bits0 or 0x1000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // For example, input with only the six required keys gives bits0 = 0x47A and leaves the
        // seven optional variables null. The constructor receives that mask along with every raw
        // value.
        return CartProductDto(
            seen0 = bits0,
            id = id,
            productId = productId,
            chainProductId = chainProductId,
            name = name,
            quantity = quantity,
            baseCost = baseCost,
            totalCost = totalCost,
            specialInstructions = specialInstructions,
            customData = customData,
            recipient = recipient,
            choices = choices,
            source = source,
            isUpsell = isUpsell,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: CartProductDto,
    ) {
        encoder.encodeStructure(descriptor) {
            // Optional elements are written only when non-null, or when the format asks for
            // defaults (for Json, encodeDefaults). So a null id is normally left out of the output
            // rather than written as null.
            if (shouldEncodeElementDefault(descriptor, 0) || value.id != null) encodeNullableSerializableElement(descriptor, 0, BigDecimalSerializer, value.id)
            // Required elements are written every time, in index order, with no null check.
            encodeSerializableElement(descriptor, 1, BigDecimalSerializer, value.productId)
            if (shouldEncodeElementDefault(descriptor, 2) || value.chainProductId != null) encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.chainProductId)
            encodeStringElement(descriptor, 3, value.name)
            encodeIntElement(descriptor, 4, value.quantity)
            encodeDoubleElement(descriptor, 5, value.baseCost)
            encodeDoubleElement(descriptor, 6, value.totalCost)
            if (shouldEncodeElementDefault(descriptor, 7) || value.specialInstructions != null) encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.specialInstructions)
            if (shouldEncodeElementDefault(descriptor, 8) || value.customData != null) encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.customData)
            if (shouldEncodeElementDefault(descriptor, 9) || value.recipient != null) encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.recipient)
            // The choices list is always written, even when it is empty.
            encodeSerializableElement(descriptor, 10, ListSerializer<CartChoiceDto>(CartChoiceDtoSerializer), value.choices)
            if (shouldEncodeElementDefault(descriptor, 11) || value.source != null) encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.source)
            // isUpsell follows the same rule as the other optional elements: false is written, and
            // null is skipped unless defaults are wanted.
            if (shouldEncodeElementDefault(descriptor, 12) || value.isUpsell != null) encodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), value.isUpsell)
        }
    }
}
