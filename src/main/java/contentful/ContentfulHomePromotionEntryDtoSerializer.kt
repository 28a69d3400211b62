/*
 * Reads and writes a home promotion entry as a structure with three required keys: metadata, sys
 * and fields. deserialize accepts the keys in any order and records each in a bit mask. After the
 * structure ends, it fails if any bit is missing. serialize writes all three every time, since
 * none has a default. The fields element goes through ContentfulHomePromotionFieldsDtoSerializer
 * in childSerializers, deserialize and serialize, so all three places must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contentful

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ContentfulHomePromotionEntryDtoSerializer : GeneratedSerializer<ContentfulHomePromotionEntryDto> {
  private val pluginGenDesc = PluginGeneratedSerialDescriptor(
    "com.syladex.kmpignite.data.model.configuration.ContentfulHomePromotionEntryDto",
    this, 3)
  /**
   * The false flag marks each element required. The order fixes indices 0 to 2 and mask bits 1, 2
   * and 4.
   */
  init {
    pluginGenDesc.addElement("metadata", false)
    pluginGenDesc.addElement("sys", false)
    pluginGenDesc.addElement("fields", false)
  }

  override val descriptor: SerialDescriptor
    get() = pluginGenDesc

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    ContentfulMetadata.serializer(), ContentfulEntrySys.serializer(), ContentfulHomePromotionFieldsDtoSerializer)

  override fun deserialize(decoder: Decoder): ContentfulHomePromotionEntryDto {
    val composite = decoder.beginStructure(pluginGenDesc)
    var metadata: ContentfulMetadata? = null
    var sys: ContentfulEntrySys? = null
    var fields: ContentfulHomePromotionFieldsDto? = null
    var seenMask = 0
    var decodeLoop = true
    while (decodeLoop) {
      when (val i = composite.decodeElementIndex(pluginGenDesc)) {
        0 -> {
          metadata = composite.decodeSerializableElement(pluginGenDesc, 0, ContentfulMetadata.serializer(), metadata)
          seenMask = seenMask or 1
        }
        1 -> {
          sys = composite.decodeSerializableElement(pluginGenDesc, 1, ContentfulEntrySys.serializer(), sys)
          seenMask = seenMask or 2
        }
        2 -> {
          fields = composite.decodeSerializableElement(pluginGenDesc, 2, ContentfulHomePromotionFieldsDtoSerializer, fields)
          seenMask = seenMask or 4
        }
        -1 -> decodeLoop = false
        else -> throw UnknownFieldException(i)
      }
    }
    composite.endStructure(pluginGenDesc)
    // All three elements are required
    if ((seenMask and 7) != 7) {
      // Example: if only metadata and fields are read, the mask is 5. Since 5 and 7 gives 5, not
      // 7, this throws and reports sys, the element whose bit is clear.
      throwMissingFieldException(seenMask, 7, pluginGenDesc)
    }
    // The non-null assertions hold because every bit was checked above and each element was
    // decoded with a non-nullable serializer.
    return ContentfulHomePromotionEntryDto(
            metadata!!, sys!!, fields!!)
  }

  override fun serialize(encoder: Encoder, value: ContentfulHomePromotionEntryDto) {
    val composite = encoder.beginStructure(pluginGenDesc)
    // There is no shouldEncodeElementDefault test: required elements are written unconditionally,
    // in index order.
    composite.encodeSerializableElement(pluginGenDesc, 0, ContentfulMetadata.serializer(), value.metadata)
    composite.encodeSerializableElement(pluginGenDesc, 1, ContentfulEntrySys.serializer(), value.sys)
    composite.encodeSerializableElement(pluginGenDesc, 2, ContentfulHomePromotionFieldsDtoSerializer, value.fields)
    composite.endStructure(pluginGenDesc)
  }
}
