/*
 * Converts LoyaltyVendorDto to and from any kotlinx.serialization format using eleven elements
 * whose descriptor names, mostly lowercase such as "storename", are the encoded keys. The
 * descriptor, childSerializers and the index branches in deserialize and serialize all share one
 * numbering from 0 to 10. Adding, removing or reordering a field therefore means editing all four
 * together. Decoding reads elements in whatever order the format yields them. It records each
 * index it sees as a bit in a mask and passes that mask with the values to a LoyaltyVendorDto
 * constructor. Encoding writes the elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.model.user

import cart.LoyaltyRewardDto
import serializers.BigDecimalSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object LoyaltyVendorDtoSerializer : GeneratedSerializer<LoyaltyVendorDto> {
    /**
     * "extref" is the only element marked optional, and it matches the only conditional write in
     * serialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.syladex.kmpignite.data.model.user.LoyaltyVendorDto") {
        element("id", BigDecimalSerializer.descriptor, isOptional = false)
        element<String>("name", isOptional = false)
        element<String>("storename", isOptional = false)
        element<String>("streetaddress", isOptional = false)
        element<Double>("distance", isOptional = false)
        element<String?>("extref", isOptional = true)
        element<Boolean>("supportsonlineordering", isOptional = false)
        element<Boolean>("candeliver", isOptional = false)
        element<Boolean>("canpickup", isOptional = false)
        element<Boolean>("supportscurbside", isOptional = false)
        // The rewards descriptor comes from the same LoyaltyVendorDto.serializers entry that
        // deserialize and serialize cast and use, so all three stay in step.
        element("rewards", LoyaltyVendorDto.serializers[10].value.descriptor, isOptional = false)
    }

    /**
     * Holds one serializer per element index, in descriptor order; index 5 uses the nullable
     * String serializer because extref may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
            BigDecimalSerializer,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Double.serializer(),
            String.serializer().nullable,
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            LoyaltyVendorDto.serializers[10].value,
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LoyaltyVendorDto {
        val decoderInput = decoder.beginStructure(descriptor)
        val serializers = LoyaltyVendorDto.serializers
        // Bit n of i is set once element n has been read. For example, input with every key except
        // "extref" ends with i = 2047 − 32 = 2015.
        var i = 0
        var decoding = true
        var chainId: RestaurantId? = null
        var name: String? = null
        var storeName: String? = null
        var streetAddress: String? = null
        // Primitive fields start at 0.0 or false rather than null, so their value cannot show
        // whether the key was absent; only a clear bit in i shows that.
        var distance = 0.0
        var extRef: String? = null
        var supportsOnlineOrdering = false
        var canDeliver = false
        var canPickup = false
        var supportsCurbside = false
        var rewards: List<LoyaltyRewardDto>? = null
        // Loops until decodeElementIndex returns -1 at the end of the structure, and an index
        // outside 0–10 throws UnknownFieldException. A repeated key overwrites the earlier value,
        // and its bit stays set.
        while (decoding) {
            val decodeElementIndex = decoderInput.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                0 -> {
                    chainId = decoderInput.decodeSerializableElement(descriptor, 0, BigDecimalSerializer, chainId)
                    i = i or 1
                }
                1 -> {
                    name = decoderInput.decodeStringElement(descriptor, 1)
                    i = i or 2
                }
                2 -> {
                    storeName = decoderInput.decodeStringElement(descriptor, 2)
                    i = i or 4
                }
                3 -> {
                    streetAddress = decoderInput.decodeStringElement(descriptor, 3)
                    i = i or 8
                }
                4 -> {
                    distance = decoderInput.decodeDoubleElement(descriptor, 4)
                    i = i or 16
                }
                5 -> {
                    extRef = decoderInput.decodeNullableSerializableElement(descriptor, 5, String.serializer(), extRef)
                    i = i or 32
                }
                6 -> {
                    supportsOnlineOrdering = decoderInput.decodeBooleanElement(descriptor, 6)
                    i = i or 64
                }
                7 -> {
                    canDeliver = decoderInput.decodeBooleanElement(descriptor, 7)
                    i = i or 128
                }
                8 -> {
                    canPickup = decoderInput.decodeBooleanElement(descriptor, 8)
                    i = i or 256
                }
                9 -> {
                    supportsCurbside = decoderInput.decodeBooleanElement(descriptor, 9)
                    i = i or 512
                }
                10 -> {
                    // The unchecked cast relies on serializers[10] being the list-of-rewards
                    // serializer that the descriptor also uses. The current rewards value is
                    // passed in as the previous value.
                    rewards = decoderInput.decodeSerializableElement(descriptor, 10, serializers[10].value as DeserializationStrategy<List<LoyaltyRewardDto>>, rewards)
                    i = i or 1024
                }
                -1 -> decoding = false
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Closes the structure so the format can finish the object before the result is built.
        decoderInput.endStructure(descriptor)
        // The mask of seen elements lets the constructor reject missing required fields.
        return LoyaltyVendorDto(i, chainId, name, storeName, streetAddress, distance, extRef, supportsOnlineOrdering, canDeliver, canPickup, supportsCurbside, rewards)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: LoyaltyVendorDto) {
        val encoderOutput = encoder.beginStructure(descriptor)
        val serializers = LoyaltyVendorDto.serializers
        val chainId: RestaurantId = value.id
        val extRef = value.extRef
        // Writes elements in index order 0–10. Every element except extref is written
        // unconditionally.
        encoderOutput.encodeSerializableElement(descriptor, 0, BigDecimalSerializer, chainId)
        encoderOutput.encodeStringElement(descriptor, 1, value.name)
        encoderOutput.encodeStringElement(descriptor, 2, value.storeName)
        encoderOutput.encodeStringElement(descriptor, 3, value.streetAddress)
        encoderOutput.encodeDoubleElement(descriptor, 4, value.distance)
        // A null extRef is skipped unless the format asks for defaults, which on decode leaves bit
        // 5 clear and extRef null.
        if (encoderOutput.shouldEncodeElementDefault(descriptor, 5) || extRef != null) {
            encoderOutput.encodeNullableSerializableElement(descriptor, 5, String.serializer(), extRef)
        }
        encoderOutput.encodeBooleanElement(descriptor, 6, value.supportsOnlineOrdering)
        encoderOutput.encodeBooleanElement(descriptor, 7, value.canDeliver)
        encoderOutput.encodeBooleanElement(descriptor, 8, value.canPickup)
        encoderOutput.encodeBooleanElement(descriptor, 9, value.supportsCurbside)
        encoderOutput.encodeSerializableElement(descriptor, 10, serializers[10].value as SerializationStrategy<Any?>, value.rewards)
        encoderOutput.endStructure(descriptor)
    }
}
