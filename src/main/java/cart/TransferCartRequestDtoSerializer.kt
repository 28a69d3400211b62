/*
 * Hand-written serializer for a cart-transfer request whose single required element, vendorid, is
 * a big-decimal number handled by BigDecimalSerializer. serialize writes it inside one structure.
 * deserialize collects it from whichever position the decoder reports and fails if it was never
 * seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package cart

import serializers.BigDecimalSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

object TransferCartRequestDtoSerializer : GeneratedSerializer<TransferCartRequestDto> {
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.syladex.kmpignite.data.model.cart.TransferCartRequestDto") {
    // The element descriptor comes from BigDecimalSerializer, so the wire shape of vendorid is
    // whatever that serializer declares.
    element("vendorid", BigDecimalSerializer.descriptor, isOptional = false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = listOf(BigDecimalSerializer).toTypedArray()

  override fun serialize(encoder: Encoder, value: TransferCartRequestDto) {
    val descriptor = TransferCartRequestDtoSerializer.descriptor
    val structure = encoder.beginStructure(descriptor)
    structure.encodeSerializableElement(descriptor, 0, BigDecimalSerializer, value.vendorId)
    structure.endStructure(descriptor)
  }

  /**
   * endStructure runs before the missing-field check, so the decoder has consumed the whole object
   * even when it then throws.
   */
  override fun deserialize(decoder: Decoder): TransferCartRequestDto {
    val descriptor = TransferCartRequestDtoSerializer.descriptor
    val structure = decoder.beginStructure(descriptor)
    var input0: RestaurantId? = null
    var seen = 0
    loop@ while (true) {
      val index = structure.decodeElementIndex(descriptor)
      when (index) {
        0 -> {
          // A second vendorid key replaces the first, because the holder is simply reassigned.
          input0 = structure.decodeSerializableElement(descriptor, 0, BigDecimalSerializer, input0)
          seen = 1
        }
        -1 -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    structure.endStructure(descriptor)
    // every element is required
    if (1 != (seen and 1)) {
      // With no vendorid key, seen stays 0, so this throws before the !! below is reached.
      throwMissingFieldException(seen, 1, descriptor)
    }
    val value = TransferCartRequestDto(vendorId = input0!!)
    return value
  }
}
