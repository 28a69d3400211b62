@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing.dto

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

/**
 * Serializer for [TaxResultDto]; both the label and the tax are required.
 */
@OptIn(InternalSerializationApi::class)
object TaxResultDtoSerializer : GeneratedSerializer<TaxResultDto> {

    /** SerialDescriptor collects all necessary info about the data type to drive streaming encoders/decoders. */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.syladex.kmpignite.data.model.TaxResultDto",
      this,
      2
    ).apply {
      addElement("label", false)
      addElement("tax", false)
    }

  /** Generates a list of serializers based on the properties defined within `this:TaxResultDto` */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Double.serializer())

  /** Reads the property values from the decoder; bit n of the bitmask marks element n as read. */
  override fun deserialize(decoder: Decoder): TaxResultDto {
    val reference = descriptor
    val input = decoder.beginStructure(reference)
    var elementIndex = input.decodeElementIndex(reference)
    var propertyBitmask = 0
    var label: String? = null
    // 0.0 is a placeholder. Bit 1 is what separates a real zero tax from an absent one.
    var tax = 0.0

    while (elementIndex != CompositeDecoder.DECODE_DONE) {
      when (elementIndex) {
        0 -> {
          label = input.decodeStringElement(reference, 0)
          propertyBitmask = propertyBitmask or 0x01
        }
        1 -> {
          tax = input.decodeDoubleElement(reference, 1)
          propertyBitmask = propertyBitmask or 0x02
        }
        else -> throw UnknownFieldException(elementIndex)
      }

      elementIndex = input.decodeElementIndex(reference)
    }

    input.endStructure(reference)

    // label (bit 0) and tax (bit 1) must both have been read
    if ((propertyBitmask and 0x03) != 0x03) {
      // For example, reading only label gives 0x01. Passing the required mask 0x03 with it lets
      // the exception name tax as the missing element.
      throwMissingFieldException(propertyBitmask, 0x03, descriptor)
    }

    // label!! cannot throw here, because bit 0 is set only after decodeStringElement has assigned
    // a String.
    return TaxResultDto(label!!, tax)
  }

  /** Writes the property values to the encoder. */
  override fun serialize(encoder: Encoder, value: TaxResultDto) {
    val reference = descriptor
    val output = encoder.beginStructure(reference)
      // Both values are always written, so a round trip always passes the 0x03 check.
      output.encodeStringElement(reference, 0, value.label)
      output.encodeDoubleElement(reference, 1, value.tax)
    output.endStructure(reference)
  }
}
