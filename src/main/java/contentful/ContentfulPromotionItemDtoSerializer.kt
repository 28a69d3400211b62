/*
 * Reads and writes a promotion item as a structure with three required keys: metadata, sys and
 * fields. Keys may arrive in any order, and each read sets a bit in a mask. After the structure
 * ends, a mask short of all three bits fails decoding. The fields element is decoded by
 * ContentfulPromotionFieldsDtoSerializer, so an item whose fields lack promoTitle fails inside
 * that nested call, before this item's own check. serialize writes all three elements
 * unconditionally.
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
object ContentfulPromotionItemDtoSerializer : GeneratedSerializer<ContentfulPromotionItemDto> {
  private val pluginGenDesc = PluginGeneratedSerialDescriptor(
    "com.syladex.kmpignite.data.model.configuration.ContentfulPromotionItemDto",
    this, 3)
  /**
   * The false flag marks each element required. The order sets indices 0 to 2 and the mask bits 1,
   * 2 and 4 used below.
   */
  init {
    pluginGenDesc.addElement("metadata", false)
    pluginGenDesc.addElement("sys", false)
    pluginGenDesc.addElement("fields", false)
  }

  override val descriptor: SerialDescriptor
    get() = pluginGenDesc

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    ContentfulMetadata.serializer(), ContentfulEntrySys.serializer(), ContentfulPromotionFieldsDtoSerializer)

  override fun deserialize(decoder: Decoder): ContentfulPromotionItemDto {
    val composite = decoder.beginStructure(pluginGenDesc)
    var metadata: ContentfulMetadata? = null
    var sys: ContentfulEntrySys? = null
    var fields: ContentfulPromotionFieldsDto? = null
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
          fields = composite.decodeSerializableElement(pluginGenDesc, 2, ContentfulPromotionFieldsDtoSerializer, fields)
          seenMask = seenMask or 4
        }
        -1 -> decodeLoop = false
        else -> throw UnknownFieldException(i)
      }
    }
    composite.endStructure(pluginGenDesc)
    // All three elements are required
    if ((seenMask and 7) != 7) {
      // Example: if only sys and fields are read, the mask is 6. Since 6 and 7 gives 6, this
      // throws and names metadata as missing.
      throwMissingFieldException(seenMask, 7, pluginGenDesc)
    }
    // The assertions cannot fail once the mask check has passed, since each element's serializer
    // produces a non-null value.
    return ContentfulPromotionItemDto(
            metadata!!, sys!!, fields!!)
  }

  override fun serialize(encoder: Encoder, value: ContentfulPromotionItemDto) {
    val composite = encoder.beginStructure(pluginGenDesc)
    // Elements are written in descriptor order with no default test, since no element here has a
    // default.
    composite.encodeSerializableElement(pluginGenDesc, 0, ContentfulMetadata.serializer(), value.metadata)
    composite.encodeSerializableElement(pluginGenDesc, 1, ContentfulEntrySys.serializer(), value.sys)
    composite.encodeSerializableElement(pluginGenDesc, 2, ContentfulPromotionFieldsDtoSerializer, value.fields)
    composite.endStructure(pluginGenDesc)
  }
}
