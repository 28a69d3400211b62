/*
 * Reads and writes CouponDto for kotlinx.serialization by hand, keeping the contract of a
 * plugin-generated serializer. The descriptor fixes element 0, couponcode, and element 1,
 * description. deserialize collects the values and sets one bit per key it reads, then builds the
 * DTO from that mask. serialize always writes couponcode and writes description only when it is
 * needed.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
// The plugin's descriptor class is only published for generated serializers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CouponDtoSerializer : GeneratedSerializer<CouponDto> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.CouponDto", this, 2).apply {
            // couponcode is required (false) and description is optional. childSerializers lists a
            // plain String and then a nullable String in that same index order.
            addElement("couponcode", false)
            addElement("description", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, stringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): CouponDto {
        var bits: Int
        var keepGoing: Boolean
        keepGoing = true

        var fieldCouponCode: String? = null
        var fieldDescription: String? = null
        val input = decoder.beginStructure(descriptor)
        bits = 0
        while (keepGoing) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> keepGoing = false
                0 -> {
                    fieldCouponCode = input.decodeStringElement(descriptor, 0)
                    // Bit i marks element i as read. A payload with both keys ends with bits 3,
                    // and a payload with only couponcode ends with bits 1.
                    bits = bits or (1 shl 0)
                }
                1 -> {
                    fieldDescription =
                        input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), fieldDescription)
                    bits = bits or (1 shl 1)
                }
                else ->{
                    throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // No key check happens here. The mask is passed on with the values, and couponCode is
        // still null if its key never appeared.
        return CouponDto(bits, fieldCouponCode, fieldDescription)
    }

    override fun serialize(encoder: Encoder, obj: CouponDto) {
        val output = encoder.beginStructure(descriptor)
        val fieldCouponCode = obj.couponCode
        val fieldDescription = obj.description

        output.encodeStringElement(descriptor, 0, fieldCouponCode)
        // A null description is skipped unless the format encodes defaults, so it usually produces
        // no key. Decoding that output leaves description null again.
        if (output.shouldEncodeElementDefault(descriptor, 1) ||
            fieldDescription != null
        ) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), fieldDescription)
        }
        output.endStructure(descriptor)
    }
}
