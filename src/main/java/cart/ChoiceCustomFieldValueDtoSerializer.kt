/*
 * Converts ChoiceCustomFieldValueDto to and from a two-element structure of a field id and a
 * string value, both required. deserialize collects the elements in any order the decoder gives
 * and notes each in seen. It then hands the values and bits to the constructor. serialize writes
 * both elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@OptIn(InternalSerializationApi::class)
object ChoiceCustomFieldValueDtoSerializer : GeneratedSerializer<ChoiceCustomFieldValueDto> {
    private val lazyDescriptor = lazy {
// Element order sets fieldid to index 0 and value to index 1. The 2 must match the number of
// elements added.
val localDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.ChoiceCustomFieldValueDto", ChoiceCustomFieldValueDtoSerializer, 2)
localDescriptor.addElement("fieldid", false)
localDescriptor.addElement("value", false)
localDescriptor
    }
override val descriptor: SerialDescriptor
 get() { return lazyDescriptor.value; }
/**
 * Index order again: fieldid uses BigDecimalSerializer because RestaurantId aliases the bignum
 * BigDecimal, and value is a plain string.
 */
override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BigDecimalSerializer, String.serializer())
override fun deserialize(decoder: Decoder): ChoiceCustomFieldValueDto {
    val desc = descriptor
    var value:String? = null
    var fieldId:RestaurantId? = null
    // One bit per decoded element, passed on to the constructor
    var seen:Int = 0
    var decoding:Boolean = true
    val input = decoder.beginStructure(desc)
    while (decoding) {
        val index = input.decodeElementIndex(desc)
        when (index) {
            0 -> {
                fieldId = input.decodeSerializableElement(desc, 0, BigDecimalSerializer, fieldId)
                seen = (seen.or(1))
            }
            1 -> {
                value = input.decodeStringElement(desc, 1)
                seen = (seen.or(2))
            }
            CompositeDecoder.DECODE_DONE -> decoding = false
            else -> throw UnknownFieldException(index)
        }
    }

    input.endStructure(desc)
    // Both present gives seen = 3. A missing element leaves its value null and its bit clear; for
    // example, seen = 1 when value is absent.
    return ChoiceCustomFieldValueDto(seen, fieldId = fieldId, value = value)
}

override fun serialize(encoder: Encoder, value: ChoiceCustomFieldValueDto) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    // Both elements are written every time, since neither is optional.
    output.encodeSerializableElement(desc, 0, BigDecimalSerializer, value.fieldId)
    output.encodeStringElement(desc, 1, value.value)
    output.endStructure(desc)
}

}
