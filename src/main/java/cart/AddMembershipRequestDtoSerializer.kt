/*
 * Turns AddMembershipRequestDto into a five-element structure and back, with every element
 * required. A lazily built descriptor fixes each element's name and index. deserialize reads
 * elements in whatever order the decoder offers them and marks each one in a bit set. serialize
 * writes all five in index order. An element's descriptor index, its bit and its child serializer
 * must stay in step across all three methods.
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
object AddMembershipRequestDtoSerializer : GeneratedSerializer<AddMembershipRequestDto> {
    private val lazyDescriptor = lazy {
// The count 5 must equal the number of addElement calls that follow, and the order of those calls
// gives the indices 0 to 4 used below.
val localDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.AddMembershipRequestDto", AddMembershipRequestDtoSerializer, 5)
localDescriptor.addElement("authtoken", false)
localDescriptor.addElement("schemeid", false)
localDescriptor.addElement("membershipnumber", false)
localDescriptor.addElement("checkbalance", false)
localDescriptor.addElement("checkrewards", false)
localDescriptor
    }
override val descriptor: SerialDescriptor
 get() { return lazyDescriptor.value; }
/**
 * Listed in index order. The scheme id goes through BigDecimalSerializer because RestaurantId is
 * an import alias for the bignum BigDecimal.
 */
override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), BigDecimalSerializer, String.serializer(), Boolean.serializer(), Boolean.serializer())
override fun deserialize(decoder: Decoder): AddMembershipRequestDto {
    val desc = descriptor
    var checkBalance:Boolean = false
    var checkRewards:Boolean = false
    var authToken:String? = null
    var schemeId:RestaurantId? = null
    var membershipNumber:String? = null
    // One bit per decoded element, passed on to the constructor
    var seen:Int = 0
    var decoding:Boolean = true
    val input = decoder.beginStructure(desc)
    // Loops until the decoder reports DECODE_DONE. Any other index not declared above ends
    // decoding with UnknownFieldException.
    while (decoding) {
        val index = input.decodeElementIndex(desc)
        when (index) {
            0 -> {
                authToken = input.decodeStringElement(desc, 0)
                seen = (seen.or(1))
            }
            1 -> {
                schemeId = input.decodeSerializableElement(desc, 1, BigDecimalSerializer, schemeId)
                seen = (seen.or(2))
            }
            2 -> {
                membershipNumber = input.decodeStringElement(desc, 2)
                seen = (seen.or(4))
            }
            3 -> {
                checkBalance = input.decodeBooleanElement(desc, 3)
                seen = (seen.or(8))
            }
            4 -> {
                checkRewards = input.decodeBooleanElement(desc, 4)
                seen = (seen.or(16))
            }
            CompositeDecoder.DECODE_DONE -> decoding = false
            else -> throw UnknownFieldException(index)
        }
    }

    input.endStructure(desc)
    // With all five present, seen is 1|2|4|8|16 = 31. Absent strings and schemeId reach the
    // constructor as null, and absent booleans as false.
    return AddMembershipRequestDto(seen, authToken = authToken, schemeId = schemeId, membershipNumber = membershipNumber, checkBalance = checkBalance, checkRewards = checkRewards)
}

/**
 * Writes each element unconditionally in index order, so none is left out even when it holds
 * false.
 */
override fun serialize(encoder: Encoder, value: AddMembershipRequestDto) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    output.encodeStringElement(desc, 0, value.authToken)
    output.encodeSerializableElement(desc, 1, BigDecimalSerializer, value.schemeId)
    output.encodeStringElement(desc, 2, value.membershipNumber)
    output.encodeBooleanElement(desc, 3, value.checkBalance)
    output.encodeBooleanElement(desc, 4, value.checkRewards)
    output.endStructure(desc)
}

}
