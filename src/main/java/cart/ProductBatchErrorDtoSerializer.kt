/*
 * Converts ProductBatchErrorDto to and from a four-element structure in which every element is
 * optional and may be null. deserialize notes each element it meets in seen and leaves the rest
 * null. serialize omits any null element unless the format asks for defaults. An error whose four
 * values are all null therefore writes an empty structure in that case.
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ProductBatchErrorDtoSerializer : GeneratedSerializer<ProductBatchErrorDto> {
    private val lazyDescriptor = lazy {
// The order of the addElement calls fixes indices 0 to 3, and each true marks the element as
// optional.
val localDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.ProductBatchErrorDto", ProductBatchErrorDtoSerializer, 4)
localDescriptor.addElement("productid", true)
localDescriptor.addElement("optionid", true)
localDescriptor.addElement("num", true)
localDescriptor.addElement("message", true)
localDescriptor
    }
override val descriptor: SerialDescriptor
 get() { return lazyDescriptor.value; }
/**
 * Every child serializer is nullable, matching elements that may arrive as an explicit null.
 */
override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BigDecimalSerializer.nullable, BigDecimalSerializer.nullable, Int.serializer().nullable, String.serializer().nullable)
override fun deserialize(decoder: Decoder): ProductBatchErrorDto {
    val desc = descriptor
    var productId:RestaurantId? = null
    var optionId:RestaurantId? = null
    var num:Int? = null
    var message:String? = null
    // One bit per decoded element, passed on to the constructor
    var seen:Int = 0
    var decoding:Boolean = true
    val input = decoder.beginStructure(desc)
    while (decoding) {
        val index = input.decodeElementIndex(desc)
        when (index) {
            0 -> {
                productId = input.decodeNullableSerializableElement(desc, 0, BigDecimalSerializer, productId)
                seen = (seen.or(1))
            }
            1 -> {
                optionId = input.decodeNullableSerializableElement(desc, 1, BigDecimalSerializer, optionId)
                seen = (seen.or(2))
            }
            2 -> {
                // num is read through the nullable Int serializer rather than decodeIntElement, so
                // a null value can be accepted.
                num = input.decodeNullableSerializableElement(desc, 2, Int.serializer(), num)
                seen = (seen.or(4))
            }
            3 -> {
                message = input.decodeNullableSerializableElement(desc, 3, String.serializer(), message)
                seen = (seen.or(8))
            }
            CompositeDecoder.DECODE_DONE -> decoding = false
            else -> throw UnknownFieldException(index)
        }
    }

    input.endStructure(desc)
    // Example: an input carrying only num = 3 gives seen = 4, with the other three values null. An
    // explicit null for message still sets bit 8.
    return ProductBatchErrorDto(seen, productId = productId, optionId = optionId, num = num, message = message)
}

override fun serialize(encoder: Encoder, value: ProductBatchErrorDto) {
    // The four values are read into locals first, so each null test and its encode call use the
    // same value.
    val message = value.message
    val num = value.num
    val optionId = value.optionId
    val productId = value.productId
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    // Each element is guarded the same way. It is written when it is non-null, or when
    // shouldEncodeElementDefault says defaults are wanted, in which case null itself is written.
    if (output.shouldEncodeElementDefault(desc, 0) || productId != null)
    output.encodeNullableSerializableElement(desc, 0, BigDecimalSerializer, productId)
    if (output.shouldEncodeElementDefault(desc, 1) || optionId != null)
    output.encodeNullableSerializableElement(desc, 1, BigDecimalSerializer, optionId)
    if (output.shouldEncodeElementDefault(desc, 2) || num != null)
    output.encodeNullableSerializableElement(desc, 2, Int.serializer(), num)
    if (output.shouldEncodeElementDefault(desc, 3) || message != null)
    output.encodeNullableSerializableElement(desc, 3, String.serializer(), message)
    output.endStructure(desc)
}

}
