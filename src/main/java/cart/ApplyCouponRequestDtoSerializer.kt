/*
 * Maps an ApplyCouponRequestDto to and from a structure with a required couponcode key and two
 * optional keys, coupontype and compamount, which may hold null. Decoding records a bit for each
 * element it reads but insists only on the couponcode bit. An optional element that is never read
 * stays null. Encoding always writes the code. It writes each optional element only when that
 * element is non-null or the encoder asks for default values to be written.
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
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ApplyCouponRequestDtoSerializer : GeneratedSerializer<ApplyCouponRequestDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.ApplyCouponRequestDto", this, 3).apply {
        addElement("couponcode", false)
        // The true flag marks the element optional in the descriptor; that is what lets decoding
        // pass without it and encoding skip it.
        addElement("coupontype", true)
        addElement("compamount", true)
    }
    
    /**
     * Nullable wrappers, exposed through childSerializers, so a format sees that these elements
     * accept null.
     */
    private val couponTypeSerializer: KSerializer<String?> = String.serializer().nullable
    private val compAmountSerializer: KSerializer<Double?> = Double.serializer().nullable
    
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), couponTypeSerializer, compAmountSerializer)
    
    override fun deserialize(decoder: Decoder): ApplyCouponRequestDto {
        val reader: CompositeDecoder = decoder.beginStructure(descriptor)
        
        var couponCode: String? = null
        var couponType: String? = null
        var compAmount: Double? = null
        // Bit mask of the elements that were read
        var seen = 0
        var done = false
        while (! done) {
            val index = reader.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    couponCode = reader.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // decodeNullableSerializableElement yields null for an explicit null value and
                    // otherwise decodes with the plain String serializer.
                    couponType = reader.decodeNullableSerializableElement(descriptor, 1, String.serializer(), couponType)
                    seen = seen or 2
                }
                2 -> {
                    compAmount = reader.decodeNullableSerializableElement(descriptor, 2, Double.serializer(), compAmount)
                    seen = seen or 4
                }
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        
        reader.endStructure(descriptor)
        
        // Only the coupon code is required
        if ((seen and 1) != 1) {
            // Example: a body holding only coupontype and compamount leaves seen at 6; 6 and 1 is
            // 0, so the exception names couponcode.
            throwMissingFieldException(seen, 1, descriptor)
        }
        return ApplyCouponRequestDto(
            couponCode = couponCode!!,
            couponType = couponType,
            compAmount = compAmount,
        )
    }
    
    override fun serialize(encoder: Encoder, value: ApplyCouponRequestDto) {
        val writer: CompositeEncoder = encoder.beginStructure(descriptor)
        
        val couponCode: String = value.couponCode
        val compAmount: Double? = value.compAmount
        val couponType: String? = value.couponType
        writer.encodeStringElement(descriptor, 0, couponCode)
        // shouldEncodeElementDefault reports whether the format is set to write default values, as
        // Json's encodeDefaults does; with it off, a null coupon type is left out entirely rather
        // than written as null.
        if (writer.shouldEncodeElementDefault(descriptor, 1) || couponType != null) {
            writer.encodeNullableSerializableElement(descriptor, 1, String.serializer(), couponType)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 2) || compAmount != null) {
            writer.encodeNullableSerializableElement(descriptor, 2, Double.serializer(), compAmount)
        }
        
        writer.endStructure(descriptor)
    }
}
