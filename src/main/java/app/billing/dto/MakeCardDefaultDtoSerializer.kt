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
 * Serializer for [MakeCardDefaultDto]; its single flag is written as "isdefault".
 */
@OptIn(InternalSerializationApi::class)
object MakeCardDefaultDtoSerializer : GeneratedSerializer<MakeCardDefaultDto> {

    /** SerialDescriptor collects all necessary info about the data type to drive streaming encoders/decoders. */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.syladex.kmpignite.data.model.MakeCardDefaultDto",
      this,
      1
    ).apply { addElement("isdefault", false) }

  /** Generates a list of serializers based on the properties defined within `this:MakeCardDefaultDto` */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

  /** Reads the property value from the decoder; bit 0 of the bitmask marks it as read. */
  override fun deserialize(decoder: Decoder): MakeCardDefaultDto {
    val reference = descriptor
    val input = decoder.beginStructure(reference)
    var elementIndex = input.decodeElementIndex(reference)
    var propertyBitmask = 0
    // This false is a placeholder. No presence check follows, so an absent flag stays false, and
    // only the bitmask reveals that it was missing.
    var isDefault = false

    // An empty object skips the loop, leaving the bitmask at 0. Any index other than 0 throws
    // UnknownFieldException.
    while (elementIndex != CompositeDecoder.DECODE_DONE) {
      when (elementIndex) {
        0 -> {
          isDefault = input.decodeBooleanElement(reference, 0)
          propertyBitmask = propertyBitmask or 0x01
        }
        else -> throw UnknownFieldException(elementIndex)
      }

      elementIndex = input.decodeElementIndex(reference)
    }

    input.endStructure(reference)

    // The bitmask is passed first: 0x01 when isdefault was read, 0 when it was absent.
    return MakeCardDefaultDto(propertyBitmask, isDefault)
  }

  /** Writes the property value to the encoder. */
  override fun serialize(encoder: Encoder, value: MakeCardDefaultDto) {
    val reference = descriptor
    val output = encoder.beginStructure(reference)

      // The flag is written even when false, so every encoded object carries it.
      output.encodeBooleanElement(reference, 0, value.isDefault)

    output.endStructure(reference)
  }
}
