/*
 * Reads and writes a configuration item made of three optional, nullable strings keyed
 * contentfulEntryTitle, displayName and externalUrl. deserialize records the keys it meets in a
 * bit mask, one bit per descriptor index, and gives each absent key its default. serialize drops a
 * value equal to that default unless the format encodes defaults. A key present with an explicit
 * null therefore decodes to null, and a null value is always written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contentful

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ContentfulEntriesDtoEntryConfigItemSerializer : GeneratedSerializer<ContentfulEntriesDto.EntryConfigItem> {
  private val pluginGenDesc = PluginGeneratedSerialDescriptor(
    "com.syladex.kmpignite.data.model.configuration.ContentfulEntriesDto.EntryConfigItem",
    this, 3)
  /**
   * This order sets indices 0 to 2, which match bits 1, 2 and 4 of the mask in deserialize.
   */
  init {
    pluginGenDesc.addElement("contentfulEntryTitle", true)
    pluginGenDesc.addElement("displayName", true)
    pluginGenDesc.addElement("externalUrl", true)
  }

  override val descriptor: SerialDescriptor
    get() = pluginGenDesc

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)

  override fun deserialize(decoder: Decoder): ContentfulEntriesDto.EntryConfigItem {
    val composite = decoder.beginStructure(pluginGenDesc)
    var contentfulEntryTitle: String? = null
    var displayName: String? = null
    var externalUrl: String? = null
    // Bit n is set once element n is read, even when the read value is null, so an explicit null
    // is told apart from a missing key. Example: input holding only displayName gives seenMask 2.
    // The result keeps the read displayName, and the other two fields take the default.
    var seenMask = 0
    var decodeLoop = true
    while (decodeLoop) {
      // Index -1 ends the loop once the input has no more keys; any index beyond 2 throws
      // UnknownFieldException.
      when (val i = composite.decodeElementIndex(pluginGenDesc)) {
        0 -> {
          contentfulEntryTitle = composite.decodeNullableSerializableElement(pluginGenDesc, 0, String.serializer(), contentfulEntryTitle)
          seenMask = seenMask or 1
        }
        1 -> {
          displayName = composite.decodeNullableSerializableElement(pluginGenDesc, 1, String.serializer(), displayName)
          seenMask = seenMask or 2
        }
        2 -> {
          externalUrl = composite.decodeNullableSerializableElement(pluginGenDesc, 2, String.serializer(), externalUrl)
          seenMask = seenMask or 4
        }
        -1 -> decodeLoop = false
        else -> throw UnknownFieldException(i)
      }
    }
    composite.endStructure(pluginGenDesc)
    // Elements absent from the input keep their empty-string default
    return ContentfulEntriesDto.EntryConfigItem(
            if ((seenMask and 1) != 0) contentfulEntryTitle else "",
            if ((seenMask and 2) != 0) displayName else "",
            if ((seenMask and 4) != 0) externalUrl else "")
  }

  override fun serialize(encoder: Encoder, value: ContentfulEntriesDto.EntryConfigItem) {
    val composite = encoder.beginStructure(pluginGenDesc)
    // Null differs from the default, so a null value passes this test and is written as an
    // explicit null.
    if (composite.shouldEncodeElementDefault(pluginGenDesc, 0) || value.contentfulEntryTitle != "") {
      composite.encodeNullableSerializableElement(pluginGenDesc, 0, String.serializer(), value.contentfulEntryTitle)
    }
    if (composite.shouldEncodeElementDefault(pluginGenDesc, 1) || value.displayName != "") {
      composite.encodeNullableSerializableElement(pluginGenDesc, 1, String.serializer(), value.displayName)
    }
    if (composite.shouldEncodeElementDefault(pluginGenDesc, 2) || value.externalUrl != "") {
      composite.encodeNullableSerializableElement(pluginGenDesc, 2, String.serializer(), value.externalUrl)
    }
    composite.endStructure(pluginGenDesc)
  }
}
