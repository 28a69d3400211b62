@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [ImageDto]; its properties are written under lower-case element names.
 * The group name and the default flag are required.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ImageDtoSerializer : GeneratedSerializer<ImageDto> {

    /** SerialDescriptor collects all necessary info about the data type to drive streaming encoders/decoders. */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.syladex.kmpignite.data.model.ImageDto",
      this,
      5
    ).apply {
      // Elements 0 and 2 are the only non-optional ones. The mask 0x05 (bits 0 and 2) checked
      // after decoding must match them.
      addElement("groupname", false)
      addElement("description", true)
      addElement("isdefault", false)
      addElement("filename", true)
      addElement("url", true)
    }

  /** Generates a list of serializers based on the properties defined within `this:ImageDto` */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(String.serializer(), String.serializer().nullable, Boolean.serializer(), String.serializer().nullable,
          String.serializer().nullable
      )

  /** Reads the property values from the decoder; bit n of the bitmask marks element n as read. */
  override fun deserialize(decoder: Decoder): ImageDto {
    val reference = descriptor
    val input = decoder.beginStructure(reference)
    var elementIndex = input.decodeElementIndex(reference)
    var propertyBitmask = 0
    var groupName: String? = null
    var description: String? = null
    // This false is only a placeholder. Bit 2 is what shows that isdefault was actually present.
    var isDefault = false
    var fileName: String? = null
    var url: String? = null

    while (elementIndex != CompositeDecoder.DECODE_DONE) {
      when (elementIndex) {
        0 -> {
          groupName = input.decodeStringElement(reference, 0)
          propertyBitmask = propertyBitmask or 0x01
        }
        1 -> {
          description = input.decodeNullableSerializableElement(reference, 1, String.serializer(), description)
          propertyBitmask = propertyBitmask or 0x02
        }
        2 -> {
          isDefault = input.decodeBooleanElement(reference, 2)
          propertyBitmask = propertyBitmask or 0x04
        }
        3 -> {
          fileName = input.decodeNullableSerializableElement(reference, 3, String.serializer(), fileName)
          propertyBitmask = propertyBitmask or 0x08
        }
        4 -> {
          url = input.decodeNullableSerializableElement(reference, 4, String.serializer(), url)
          propertyBitmask = propertyBitmask or 0x10
        }
        else -> throw UnknownFieldException(elementIndex)
      }

      elementIndex = input.decodeElementIndex(reference)
    }

    input.endStructure(reference)

    // groupname (bit 0) and isdefault (bit 2) must both have been read
    if ((propertyBitmask and 0x05) != 0x05) {
      // For example, a payload with only groupname and url gives 0x11; 0x11 and 0x05 is 0x01,
      // which is not 0x05, so decoding fails here.
      throwMissingFieldException(propertyBitmask, 0x05, descriptor)
    }

    // groupName!! cannot throw here, because bit 0 is set only after decodeStringElement has
    // assigned a String.
    return ImageDto(
        groupName!!, description, isDefault, fileName,
        url)
  }

  /** Writes the property values to the encoder; null optionals are skipped unless the format asks for them. */
  override fun serialize(encoder: Encoder, value: ImageDto) {
    val reference = descriptor
    val output = encoder.beginStructure(reference)
      // The required elements are always written, so output from this method passes the 0x05 check
      // on read.
      output.encodeStringElement(reference, 0, value.groupName)

      // A null optional is omitted unless the format asks for defaults. Reading it back gives null
      // either way.
      if (output.shouldEncodeElementDefault(reference, 1) || value.description != null) {
          output.encodeNullableSerializableElement(reference, 1, String.serializer(), value.description)
      }

      output.encodeBooleanElement(reference, 2, value.isDefault)

      if (output.shouldEncodeElementDefault(reference, 3) || value.fileName != null) {
          output.encodeNullableSerializableElement(reference, 3, String.serializer(), value.fileName)
      }

      if (output.shouldEncodeElementDefault(reference, 4) || value.url != null) {
          output.encodeNullableSerializableElement(reference, 4, String.serializer(), value.url)
      }

    output.endStructure(reference)
  }
}
