/*
 * Hand-written serializer for the coupon-removal request, whose only element is the required
 * couponcode string. serialize always writes it. deserialize loops over the keys the decoder
 * reports, records a hit in a one-bit mask, and throws if the key never appeared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object RemoveCouponRequestDtoSerializer : GeneratedSerializer<RemoveCouponRequestDto> {
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.syladex.kmpignite.data.model.cart.RemoveCouponRequestDto") {
    // The wire key is all lowercase, unlike the couponCode property, so input keyed couponCode is
    // not matched to index 0.
    element("couponcode", String.serializer().descriptor, isOptional = false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = listOf(String.serializer()).toTypedArray()

  override fun serialize(encoder: Encoder, value: RemoveCouponRequestDto) {
    val descriptor = RemoveCouponRequestDtoSerializer.descriptor
    val structure = encoder.beginStructure(descriptor)
    structure.encodeStringElement(descriptor, 0, value.couponCode)
    structure.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): RemoveCouponRequestDto {
    val descriptor = RemoveCouponRequestDtoSerializer.descriptor
    val structure = decoder.beginStructure(descriptor)
    var input0: String? = null
    var seen = 0
    loop@ while (true) {
      val index = structure.decodeElementIndex(descriptor)
      when (index) {
        0 -> {
          input0 = structure.decodeStringElement(descriptor, 0)
          // Assigning 1 rather than or-ing is enough with one element; a repeated key just
          // overwrites input0.
          seen = 1
        }
        -1 -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    structure.endStructure(descriptor)
    // every element is required
    if (1 != (seen and 1)) {
      // An empty object leaves seen at 0, so decoding fails here instead of reaching the !! below.
      throwMissingFieldException(seen, 1, descriptor)
    }
    val value = RemoveCouponRequestDto(couponCode = input0!!)
    return value
  }
}
