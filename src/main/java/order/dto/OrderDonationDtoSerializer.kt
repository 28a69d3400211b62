/*
 * Encodes and decodes OrderDonationDto as two required elements, amount at index 0 and description
 * at index 1. Decoding tracks which elements appeared in a two-bit mask. Once the structure ends,
 * it throws a missing-field error naming any that did not appear. Encoding writes both elements
 * every time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package order.dto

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object OrderDonationDtoSerializer : GeneratedSerializer<OrderDonationDto> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
          "com.syladex.kmpignite.data.model.order.OrderDonationDto",
          OrderDonationDtoSerializer, 2).apply {
        addElement("amount", false)
        addElement("description", false)
      }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(Double.serializer(), String.serializer())
  }

  override fun deserialize(decoder: Decoder): OrderDonationDto {
    val structDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    var seen = 0
    // 0.0 is a placeholder that reaches the result only when bit 1 confirms amount was read, so an
    // absent amount fails instead of defaulting.
    var amount: Double = 0.0
    var description: String? = null

    var readLoop = true
    while (readLoop) {
      val idx = structDecoder.decodeElementIndex(descriptor)
      when {
        // -1 signals that no elements remain and ends the loop; indices other than 0 and 1 throw
        // UnknownFieldException.
        idx == -1 -> readLoop = false
        idx == 0 -> {
          amount = structDecoder.decodeDoubleElement(descriptor, idx)
          seen = seen or 1
        }
        idx == 1 -> {
          description = structDecoder.decodeStringElement(descriptor, idx)
          seen = seen or 2
        }
        else -> throw UnknownFieldException(idx)
      }
    }
    structDecoder.endStructure(descriptor)
    // Both elements are required
    if ((seen and 3) != 3) {
      // For example, input carrying only amount leaves seen at 1; 1 and 3 is 1, so description is
      // reported missing.
      throwMissingFieldException(seen, 3, descriptor)
    }
    // The assertion holds because bit 2 was confirmed above.
    return OrderDonationDto(amount, description!!)
  }

  override fun serialize(encoder: Encoder, value: OrderDonationDto) {
    val structEncoder = encoder.beginStructure(descriptor)
    structEncoder.encodeDoubleElement(descriptor, 0, value.amount)
    structEncoder.encodeStringElement(descriptor, 1, value.description)
    structEncoder.endStructure(descriptor)
  }
}
