/*
 * Converts ImageFileDto to and from kotlinx.serialization formats through a six-element descriptor
 * of three required strings, two optional nullable strings and a nested details object. Decoding
 * reads the keys in whatever order the input gives them, records each index as a bit in a mask,
 * and passes the mask with the values to the DTO's mask-taking constructor. Encoding always writes
 * the required elements and skips upload and uploadFrom while they are null, unless the format
 * asks for defaults. The nested details object goes through ImageDetailsDtoSerializer on both
 * paths.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object ImageFileDtoSerializer : GeneratedSerializer<ImageFileDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.syladex.kmpignite.data.model.cart.ImageFileDto", this, 6).apply {
    addElement("fileName", false)
    addElement("contentType", false)
    addElement("url", false)
    // Only upload and uploadFrom are marked optional, so they are the only elements that may be
    // missing from the input.
    addElement("upload", true)
    addElement("uploadFrom", true)
    addElement("details", false)
  }

  /**
   * None of these serializers comes from a companion array, and details names its serializer
   * directly.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,
      StringSerializer, StringSerializer, StringSerializer.nullable,
      StringSerializer.nullable, ImageDetailsDtoSerializer)

  override fun deserialize(decoder: Decoder): ImageFileDto {
    val reader = decoder.beginStructure(descriptor)
    // Bit mask of the elements that were present in the input
    var seen = 0
    var fileName_: String? = null
    var contentType_: String? = null
    var url_: String? = null
    var upload_: String? = null
    var uploadFrom_: String? = null
    var details_: ImageDetailsDto? = null
    var end = false
    while (!end) {
      val readPosition = reader.decodeElementIndex(descriptor)
      when (readPosition) {
        -1 -> end = true
        0 -> {
          fileName_ = reader.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          contentType_ = reader.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          url_ = reader.decodeStringElement(descriptor, 2)
          seen = seen or 4
        }
        3 -> {
          upload_ = reader.decodeNullableSerializableElement(descriptor, 3, StringSerializer, upload_)
          seen = seen or 8
        }
        4 -> {
          uploadFrom_ = reader.decodeNullableSerializableElement(descriptor, 4, StringSerializer,
              uploadFrom_)
          seen = seen or 0x10
        }
        5 -> {
          details_ = reader.decodeSerializableElement(descriptor, 5, ImageDetailsDtoSerializer,
              details_)
          // With only the required keys present, the mask is 1 or 2 or 4 or 0x20 = 0x27, which is
          // 39. Bits 8 and 0x10 stay clear, and upload_ and uploadFrom_ stay null.
          seen = seen or 0x20
        }
        else -> throw UnknownFieldException(readPosition)
      }
    }
    reader.endStructure(descriptor)
    return ImageFileDto(seen, fileName_, contentType_, url_, upload_, uploadFrom_, details_)
  }

  override fun serialize(encoder: Encoder, value: ImageFileDto) {
    val writer = encoder.beginStructure(descriptor)
    writer.encodeStringElement(descriptor, 0, value.fileName)
    writer.encodeStringElement(descriptor, 1, value.contentType)
    writer.encodeStringElement(descriptor, 2, value.url)
    // A null upload is left out when the format skips defaults. Decoding the absent key leaves it
    // null again, so nothing is lost.
    if (writer.shouldEncodeElementDefault(descriptor, 3) || value.upload != null) {
      writer.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.upload)
    }

    if (writer.shouldEncodeElementDefault(descriptor, 4) || value.uploadFrom != null) {
      writer.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.uploadFrom)
    }

    writer.encodeSerializableElement(descriptor, 5, ImageDetailsDtoSerializer, value.details)
    writer.endStructure(descriptor)
  }

}
