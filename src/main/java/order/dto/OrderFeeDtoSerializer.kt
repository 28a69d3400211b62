/*
 * Encodes and decodes OrderFeeDto as amount at index 0 and description at index 1, both required.
 * Each element read sets one mask bit. After the structure closes, a mask short of 3 raises a
 * missing-field error. Serialize writes both elements in index order.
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
public object OrderFeeDtoSerializer : GeneratedSerializer<OrderFeeDto> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
          "com.syladex.kmpignite.data.model.order.OrderFeeDto",
          OrderFeeDtoSerializer, 2).apply {
        addElement("amount", false)
        addElement("description", false)
      }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(Double.serializer(), String.serializer())
  }

  override fun deserialize(decoder: Decoder): OrderFeeDto {
    val structDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    var seen = 0
    // The 0.0 start value is returned only after bit 1 confirms that amount appeared, so it never
    // stands in for an absent key.
    var amount: Double = 0.0
    var description: String? = null

    var readLoop = true
    while (readLoop) {
      // Returns the next index present in the input, or -1 at the end; any other index throws
      // UnknownFieldException.
      val idx = structDecoder.decodeElementIndex(descriptor)
      when {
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
      // For example, input with only description leaves seen at 2; 2 and 3 is 2, so amount is
      // reported missing.
      throwMissingFieldException(seen, 3, descriptor)
    }
    // Bit 2, confirmed above, guarantees that description is non-null here.
    return OrderFeeDto(amount, description!!)
  }

  override fun serialize(encoder: Encoder, value: OrderFeeDto) {
    val structEncoder = encoder.beginStructure(descriptor)
    structEncoder.encodeDoubleElement(descriptor, 0, value.amount)
    structEncoder.encodeStringElement(descriptor, 1, value.description)
    structEncoder.endStructure(descriptor)
  }
}
