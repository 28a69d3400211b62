/*
 * Converts UpsellItemDto to and from a six-element structure where only shortdescription is
 * optional. deserialize gathers elements in whatever order the decoder gives and sets one bit of
 * seen per element met. It then passes the values with those bits to the constructor. serialize
 * writes the five required elements every time, and writes the description only when it is
 * non-null or defaults are requested.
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
object UpsellItemDtoSerializer : GeneratedSerializer<UpsellItemDto> {
    private val lazyDescriptor = lazy {
// The order of the addElement calls fixes indices 0 to 5, which the bit values and encode calls
// below rely on. Only shortdescription is flagged optional.
val localDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.UpsellItemDto", UpsellItemDtoSerializer, 6)
localDescriptor.addElement("id", false)
localDescriptor.addElement("name", false)
localDescriptor.addElement("cost", false)
localDescriptor.addElement("shortdescription", true)
localDescriptor.addElement("minquantity", false)
localDescriptor.addElement("maxquantity", false)
localDescriptor
    }
override val descriptor: SerialDescriptor
 get() { return lazyDescriptor.value; }
/**
 * cost goes through String.serializer(), so it is carried as text rather than a number.
 * shortdescription is the only nullable element.
 */
override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BigDecimalSerializer, String.serializer(), String.serializer(), String.serializer().nullable, Int.serializer(), Int.serializer())
override fun deserialize(decoder: Decoder): UpsellItemDto {
    val desc = descriptor
    var id:RestaurantId? = null
    var name:String? = null
    var cost:String? = null
    var shortDescription:String? = null
    // Placeholders for absent quantities: 0 reaches the constructor when an element was not
    // decoded, with its bit clear.
    var minQuantity:Int = 0
    var maxQuantity:Int = 0
    // One bit per decoded element, passed on to the constructor
    var seen:Int = 0
    var decoding:Boolean = true
    val input = decoder.beginStructure(desc)
    while (decoding) {
        val index = input.decodeElementIndex(desc)
        when (index) {
            0 -> {
                id = input.decodeSerializableElement(desc, 0, BigDecimalSerializer, id)
                seen = (seen.or(1))
            }
            1 -> {
                name = input.decodeStringElement(desc, 1)
                seen = (seen.or(2))
            }
            2 -> {
                cost = input.decodeStringElement(desc, 2)
                seen = (seen.or(4))
            }
            3 -> {
                // An explicit null still sets bit 8, so seen tells that the element was present,
                // not that it held a value.
                shortDescription = input.decodeNullableSerializableElement(desc, 3, String.serializer(), shortDescription)
                seen = (seen.or(8))
            }
            4 -> {
                minQuantity = input.decodeIntElement(desc, 4)
                seen = (seen.or(16))
            }
            5 -> {
                maxQuantity = input.decodeIntElement(desc, 5)
                seen = (seen.or(32))
            }
            CompositeDecoder.DECODE_DONE -> decoding = false
            else -> throw UnknownFieldException(index)
        }
    }

    input.endStructure(desc)
    // Example: an input lacking shortdescription gives seen = 1|2|4|16|32 = 55, with bit 8 clear
    // and shortDescription null.
    return UpsellItemDto(seen, id = id, name = name, cost = cost, shortDescription = shortDescription, minQuantity = minQuantity, maxQuantity = maxQuantity)
}

override fun serialize(encoder: Encoder, value: UpsellItemDto) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    output.encodeSerializableElement(desc, 0, BigDecimalSerializer, value.id)
    output.encodeStringElement(desc, 1, value.name)
    output.encodeStringElement(desc, 2, value.cost)
    // A null description is left out unless the format asks for defaults, in which case null is
    // written.
    if (output.shouldEncodeElementDefault(desc, 3) || value.shortDescription != null)
    output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.shortDescription)
    output.encodeIntElement(desc, 4, value.minQuantity)
    output.encodeIntElement(desc, 5, value.maxQuantity)
    output.endStructure(desc)
}

}
