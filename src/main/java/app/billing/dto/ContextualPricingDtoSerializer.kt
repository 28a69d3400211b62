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

/**
 * Serializer for [ContextualPricingDto]; its properties are written under lower-case element names.
 */
@OptIn(InternalSerializationApi::class)
object ContextualPricingDtoSerializer : GeneratedSerializer<ContextualPricingDto> {

    /** SerialDescriptor collects all necessary info about the data type to drive streaming encoders/decoders. */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.syladex.kmpignite.data.model.ContextualPricingDto",
      this,
      2
    ).apply {
      // Both elements are declared non-optional, but deserialize never checks the bitmask for
      // them. An absent element stays false.
      addElement("isposvalidated", false)
      addElement("issyndicated", false)
    }

  /** Generates a list of serializers based on the properties defined within `this:ContextualPricingDto` */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), Boolean.serializer())

  /** Reads the property values from the decoder; bit n of the bitmask marks element n as read. */
  override fun deserialize(decoder: Decoder): ContextualPricingDto {
    val reference = descriptor
    val input = decoder.beginStructure(reference)
    // The first index is read before the loop and the next one at the end of each pass;
    // DECODE_DONE ends the loop, and an empty object skips it entirely.
    var elementIndex = input.decodeElementIndex(reference)
    var propertyBitmask = 0
    var isPosValidated = false
    var isSyndicated = false

    // Elements may arrive in any order. Each index assigns only its own variable and sets its own
    // bit.
    while (elementIndex != CompositeDecoder.DECODE_DONE) {
      when (elementIndex) {
        0 -> {
          isPosValidated = input.decodeBooleanElement(reference, 0)
          propertyBitmask = propertyBitmask or 0x01
        }
        1 -> {
          isSyndicated = input.decodeBooleanElement(reference, 1)
          propertyBitmask = propertyBitmask or 0x02
        }
        else -> throw UnknownFieldException(elementIndex)
      }

      elementIndex = input.decodeElementIndex(reference)
    }

    input.endStructure(reference)

    // The bitmask goes first, so the constructor learns which elements were read. For example,
    // 0x03 means both were read and 0x01 means only isposvalidated was.
    return ContextualPricingDto(
        propertyBitmask,
        isPosValidated,
        isSyndicated)
  }

  /** Writes the property values to the encoder. */
  override fun serialize(encoder: Encoder, value: ContextualPricingDto) {
    val reference = descriptor
    val output = encoder.beginStructure(reference)

      // Both flags are written even when false, because neither is declared optional.
      output.encodeBooleanElement(reference, 0, value.isPosValidated)
      output.encodeBooleanElement(reference, 1, value.isSyndicated)

    output.endStructure(reference)
  }
}
