/*
 * Reads and writes an entry-and-asset pair as a structure with two optional keys, Entry and Asset,
 * each holding a list whose items may be null. The init block fills the descriptor.
 * childSerializers, deserialize and serialize all reuse the same lazily built list serializers,
 * looked up by descriptor index. No key is required: a missing key leaves its list null, and a
 * null list is left out on writing unless the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contentful

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ContentfulEntriesDtoEntryAssetSerializer : GeneratedSerializer<ContentfulEntriesDto.EntryAsset> {
  private val pluginGenDesc = PluginGeneratedSerialDescriptor(
    "com.syladex.kmpignite.data.model.configuration.ContentfulEntriesDto.EntryAsset",
    this, 2)
  // Serializers of the two list elements, created on first use
  private val fieldDescriptors = arrayOf(
    lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ContentfulEntriesDto.EntryFields.serializer().nullable) },
    lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ContentfulAssetDto.serializer().nullable) })
  /**
   * The order of these calls fixes indices 0 and 1. The true flag marks each element optional, and
   * deserialize has no mask check, so an absent key never fails decoding.
   */
  init {
    pluginGenDesc.addElement("Entry", true)
    pluginGenDesc.addElement("Asset", true)
  }

  override val descriptor: SerialDescriptor
    get() = pluginGenDesc

  /**
   * Each list serializer is wrapped in nullable because the whole list may be null, not only its
   * items.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    fieldDescriptors[0].value.nullable, fieldDescriptors[1].value.nullable)

  override fun deserialize(decoder: Decoder): ContentfulEntriesDto.EntryAsset {
    val composite = decoder.beginStructure(pluginGenDesc)
    var entry: List<ContentfulEntriesDto.EntryFields?>? = null
    var asset: List<ContentfulAssetDto?>? = null
    var decodeLoop = true
    while (decodeLoop) {
      when (val i = composite.decodeElementIndex(pluginGenDesc)) {
        // The cast restores the list's item type, because the shared array's element type is only
        // the common supertype of both lazies.
        0 -> entry = composite.decodeNullableSerializableElement(pluginGenDesc, 0, fieldDescriptors[0].value, entry) as List<ContentfulEntriesDto.EntryFields?>?
        1 -> asset = composite.decodeNullableSerializableElement(pluginGenDesc, 1, fieldDescriptors[1].value, asset) as List<ContentfulAssetDto?>?
        -1 -> decodeLoop = false
        else -> throw UnknownFieldException(i)
      }
    }
    composite.endStructure(pluginGenDesc)
    return ContentfulEntriesDto.EntryAsset(
            entry, asset)
  }

  override fun serialize(encoder: Encoder, value: ContentfulEntriesDto.EntryAsset) {
    val composite = encoder.beginStructure(pluginGenDesc)
    // A null list counts as the default and is skipped unless the format encodes defaults. With
    // defaults off, a null list round-trips as an absent key, which decodes back to null.
    if (composite.shouldEncodeElementDefault(pluginGenDesc, 0) || value.entry != null) {
      composite.encodeNullableSerializableElement(pluginGenDesc, 0, fieldDescriptors[0].value as KSerializer<List<ContentfulEntriesDto.EntryFields?>>, value.entry)
    }
    if (composite.shouldEncodeElementDefault(pluginGenDesc, 1) || value.asset != null) {
      composite.encodeNullableSerializableElement(pluginGenDesc, 1, fieldDescriptors[1].value as KSerializer<List<ContentfulAssetDto?>>, value.asset)
    }
    composite.endStructure(pluginGenDesc)
  }
}
