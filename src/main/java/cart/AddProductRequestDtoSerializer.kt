/*
 * Turns AddProductRequestDto into and out of a nine-element structure. productid goes through
 * BigDecimalSerializer, and customfields is a list of CartChoiceDto. The descriptor's element
 * order, childSerializers and the index numbers in serialize and deserialize all line up, so
 * element i is always read and written with children[i]. serialize writes the seven required
 * elements every time, and the two optional ones only when they are set or the format wants
 * defaults. deserialize reads keys in any order, records each one as a bit in a mask, and rejects
 * the input if any of the first seven bits is clear.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import serializers.BigDecimalSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AddProductRequestDtoSerializer : GeneratedSerializer<AddProductRequestDto> {

    /**
     * The serial names are lower-case, so keys such as "customquantity" and "customins" differ from
     * the property names. Only upsell and source may be absent on input.
     */
    override val descriptor = buildClassSerialDescriptor("com.example.kmpignite.data.model.cart.AddProductRequestDto") {
        // Built from childSerializers, so each element's descriptor comes from the same serializer
        // that encodes and decodes it; the element order here fixes indices 0 to 8.
        val children = childSerializers()
        element("productid", children[0].descriptor, isOptional = false)
        element("customquantity", children[1].descriptor, isOptional = false)
        element("selectedoptions", children[2].descriptor, isOptional = false)
        element("customins", children[3].descriptor, isOptional = false)
        element("recipient", children[4].descriptor, isOptional = false)
        element("customdata", children[5].descriptor, isOptional = false)
        element("customfields", children[6].descriptor, isOptional = false)
        // Marked optional, so the input may leave out upsell and source; deserialize then keeps
        // false and null for them.
        element("upsell", children[7].descriptor, isOptional = true)
        element("source", children[8].descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        BigDecimalSerializer,
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        ListSerializer(CartChoiceDto.serializer()),
        Boolean.serializer(),
        String.serializer().nullable
    )

    override fun serialize(encoder: Encoder, value: AddProductRequestDto) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, BigDecimalSerializer, (value.productId))
        composite.encodeIntElement(descriptor, 1, value.quantity)
        composite.encodeStringElement(descriptor, 2, value.options)
        composite.encodeStringElement(descriptor, 3, value.specialInstructions)
        composite.encodeStringElement(descriptor, 4, value.recipient)
        composite.encodeStringElement(descriptor, 5, value.customData)
        composite.encodeSerializableElement(descriptor, 6, ListSerializer(CartChoiceDto.serializer()), (value.choiceCustomFields))
        // isUpsell is skipped when false unless the format asks for defaults, so a false value
        // usually leaves no upsell key; true is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.isUpsell) {
            composite.encodeBooleanElement(descriptor, 7, value.isUpsell)
        }
        // The same rule applies to source: a null source is left out unless defaults are wanted.
        // The element serializer is the non-null String one because the nullable call handles null
        // itself.
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.source != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.source)
        }
        composite.endStructure(descriptor)
    }

    /**
     * Values start as null or as placeholders (0, false) and are only relied on after the mask
     * check below; the placeholders for isUpsell and source also serve as their absent-key
     * defaults.
     */
    override fun deserialize(decoder: Decoder): AddProductRequestDto {
        val descriptor = descriptor
        var customData: String? = null
        var productId: RestaurantId? = null
        var options: String? = null
        var specialInstructions: String? = null
        var recipient: String? = null
        var source: String? = null
        var choiceCustomFields: List<CartChoiceDto>? = null
        var index: Int
        var reading: Int = 1
        var seen = 0
        var quantity = 0
        var isUpsell = false
        val composite = decoder.beginStructure(descriptor)
        // Keys may come in any order; the loop ends when decodeElementIndex reports that no
        // elements remain (-1).
        while (reading != 0) {
            index = composite.decodeElementIndex(descriptor)
            // An index outside 0 to 8 throws UnknownFieldException.
            when (index) {
                -1 -> reading = 0
                0 -> {
                    seen = seen or 1
                    // Passes the current productId as the previous value for a repeated key;
                    // primitive elements such as quantity are simply overwritten by a later key.
                    productId = composite.decodeSerializableElement(descriptor, 0, BigDecimalSerializer, productId)
                }
                1 -> {
                    seen = seen or 2
                    quantity = composite.decodeIntElement(descriptor, 1)
                }
                2 -> {
                    seen = seen or 4
                    options = composite.decodeStringElement(descriptor, 2)
                }
                3 -> {
                    seen = seen or 8
                    specialInstructions = composite.decodeStringElement(descriptor, 3)
                }
                4 -> {
                    seen = seen or 16
                    recipient = composite.decodeStringElement(descriptor, 4)
                }
                5 -> {
                    seen = seen or 32
                    customData = composite.decodeStringElement(descriptor, 5)
                }
                6 -> {
                    seen = seen or 64
                    choiceCustomFields = composite.decodeSerializableElement(descriptor, 6, ListSerializer(CartChoiceDto.serializer()), choiceCustomFields)
                }
                7 -> {
                    seen = seen or 128
                    isUpsell = composite.decodeBooleanElement(descriptor, 7)
                }
                8 -> {
                    seen = seen or 256
                    source = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), source)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Each bit of seen marks a decoded element; the first seven are required.
        if (seen and 0x7f != 0x7f) {
            // Lists only the missing required names. For example, seen = 0x7d has bit 1 clear, so
            // it reports ["customquantity"].
            throw MissingFieldException(
                (0 until 7).filter { seen and (1 shl it) == 0 }.map(descriptor::getElementName),
                descriptor.serialName
            )
        }
        // Each !! is reached only after the mask check, when every required variable holds a
        // decoded non-null value. The arguments are positional, so their order must match
        // AddProductRequestDto's constructor.
        return AddProductRequestDto(productId!!, quantity, options!!, specialInstructions!!, recipient!!, customData!!, choiceCustomFields!!, isUpsell, source)
    }
}
