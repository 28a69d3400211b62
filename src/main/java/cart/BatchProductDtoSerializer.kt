/*
 * Converts BatchProductDto to and from an eight-element structure in which productid, choices,
 * source and isUpsell are optional and the other four are required. deserialize records each
 * element it meets as a bit in seen and passes the bits with the values to the constructor.
 * serialize writes the required elements unconditionally, and the optional ones only when they
 * differ from null or false or when the format asks for defaults. The choices serializer comes
 * from slot 5 of BatchProductDto.serializers, so that table and this descriptor must keep the same
 * indices.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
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

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BatchProductDtoSerializer : GeneratedSerializer<BatchProductDto> {
    private val lazyDescriptor = lazy {
// The order of the addElement calls fixes indices 0 to 7. The true or false argument marks whether
// the element may be missing from the input.
val localDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.BatchProductDto", BatchProductDtoSerializer, 8)
localDescriptor.addElement("productid", true)
localDescriptor.addElement("quantity", false)
localDescriptor.addElement("specialinstructions", false)
localDescriptor.addElement("recipient", false)
localDescriptor.addElement("customdata", false)
localDescriptor.addElement("choices", true)
localDescriptor.addElement("source", true)
localDescriptor.addElement("isUpsell", true)
localDescriptor
    }
override val descriptor: SerialDescriptor
 get() { return lazyDescriptor.value; }
/**
 * Nullable wrappers match the elements that may carry null. isUpsell is optional but not nullable,
 * so it uses the plain Boolean serializer.
 */
override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BigDecimalSerializer.nullable, Int.serializer(), String.serializer(), String.serializer(), String.serializer(), (BatchProductDto.serializers[5]!!.value as KSerializer<List<CartChoiceDto>>).nullable, String.serializer().nullable, Boolean.serializer())
override fun deserialize(decoder: Decoder): BatchProductDto {
    val desc = descriptor
    var specialInstructions:String? = null
    var recipient:String? = null
    var customData:String? = null
    var productId:RestaurantId? = null
    var choices:List<CartChoiceDto>? = null
    var source:String? = null
    var quantity:Int = 0
    var isUpsell:Boolean = false
    // One bit per decoded element, passed on to the constructor
    var seen:Int = 0
    var decoding:Boolean = true
    val input = decoder.beginStructure(desc)
    // Read once before the loop, so the choices element uses the lazily built list serializer held
    // in this table.
    val childSerializers = BatchProductDto.serializers
    while (decoding) {
        val index = input.decodeElementIndex(desc)
        when (index) {
            0 -> {
                // decodeNullableSerializableElement accepts an explicit null, which still sets bit
                // 1, so seen records presence rather than a non-null value.
                productId = input.decodeNullableSerializableElement(desc, 0, BigDecimalSerializer, productId)
                seen = (seen.or(1))
            }
            1 -> {
                quantity = input.decodeIntElement(desc, 1)
                seen = (seen.or(2))
            }
            2 -> {
                specialInstructions = input.decodeStringElement(desc, 2)
                seen = (seen.or(4))
            }
            3 -> {
                recipient = input.decodeStringElement(desc, 3)
                seen = (seen.or(8))
            }
            4 -> {
                customData = input.decodeStringElement(desc, 4)
                seen = (seen.or(16))
            }
            5 -> {
                // The unchecked cast holds only while serializers[5] builds a list of
                // CartChoiceDto.
                choices = input.decodeNullableSerializableElement(desc, 5, childSerializers[5]!!.value as KSerializer<List<CartChoiceDto>>, choices)
                seen = (seen.or(32))
            }
            6 -> {
                source = input.decodeNullableSerializableElement(desc, 6, String.serializer(), source)
                seen = (seen.or(64))
            }
            7 -> {
                isUpsell = input.decodeBooleanElement(desc, 7)
                seen = (seen.or(128))
            }
            CompositeDecoder.DECODE_DONE -> decoding = false
            else -> throw UnknownFieldException(index)
        }
    }

    input.endStructure(desc)
    // Example: an input with only quantity, specialinstructions, recipient and customdata gives
    // seen = 2|4|8|16 = 30. productId, choices and source stay null and isUpsell stays false.
    return BatchProductDto(seen, productId = productId, quantity = quantity, specialInstructions = specialInstructions, recipient = recipient, customData = customData, choices = choices, source = source, isUpsell = isUpsell)
}

override fun serialize(encoder: Encoder, value: BatchProductDto) {
    val productId = value.productId
    val childSerializers = BatchProductDto.serializers
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    // Skipped when productId is null and the format does not ask for defaults, so a null id leaves
    // no key at all.
    if (output.shouldEncodeElementDefault(desc, 0) || productId != null)
    output.encodeNullableSerializableElement(desc, 0, BigDecimalSerializer, productId)
    output.encodeIntElement(desc, 1, value.quantity)
    output.encodeStringElement(desc, 2, value.specialInstructions)
    output.encodeStringElement(desc, 3, value.recipient)
    output.encodeStringElement(desc, 4, value.customData)
    if (output.shouldEncodeElementDefault(desc, 5) || value.choices != null)
    output.encodeNullableSerializableElement(desc, 5, childSerializers[5]!!.value as KSerializer<List<CartChoiceDto>>, value.choices)
    if (output.shouldEncodeElementDefault(desc, 6) || value.source != null)
    output.encodeNullableSerializableElement(desc, 6, String.serializer(), value.source)
    // Unlike the nullable elements, the test here is on the value itself: false is left out unless
    // defaults are requested, and true is always written.
    if (output.shouldEncodeElementDefault(desc, 7) || value.isUpsell)
    output.encodeBooleanElement(desc, 7, value.isUpsell)
    output.endStructure(desc)
}

}
