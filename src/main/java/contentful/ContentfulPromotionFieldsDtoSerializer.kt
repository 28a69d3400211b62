/*
 * Reads and writes promotion fields as a structure with one required key, promoTitle, and two
 * optional, nullable string lists. The title goes through the primitive string element calls. The
 * lists use lazily built serializers kept in an array indexed like the descriptor. deserialize
 * tracks read keys in a bit mask and fails only when the title bit is clear; a missing list stays
 * null, which equals its default. serialize always writes the title, and writes each list only
 * when it is non-null or the format encodes defaults.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ContentfulPromotionFieldsDtoSerializer : GeneratedSerializer<ContentfulPromotionFieldsDto> {
  private val pluginGenDesc = PluginGeneratedSerialDescriptor(
    "com.syladex.kmpignite.data.model.configuration.ContentfulPromotionFieldsDto",
    this, 3)
  // Serializers of the two list elements, created on first use
  private val fieldDescriptors = arrayOf(
    null,
    lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
    lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) })
  /**
   * Index 0 is required and the two lists are optional. This order must match the slots of
   * fieldDescriptors, whose slot 0 is null.
   */
  init {
    pluginGenDesc.addElement("promoTitle", false)
    pluginGenDesc.addElement("mobileAppHomePromotions", true)
    pluginGenDesc.addElement("mobileAppHeroes", true)
  }

  override val descriptor: SerialDescriptor
    get() = pluginGenDesc

  /**
   * The !! cannot fail for slots 1 and 2, which hold serializers. Only slot 0 is null, because the
   * title never goes through that array. The nullable wrapper lets a whole list be null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(), fieldDescriptors[1]!!.value.nullable, fieldDescriptors[2]!!.value.nullable)

  override fun deserialize(decoder: Decoder): ContentfulPromotionFieldsDto {
    val composite = decoder.beginStructure(pluginGenDesc)
    var promoTitle: String? = null
    var mobileAppHomePromotions: List<String>? = null
    var mobileAppHeroes: List<String>? = null
    var seenMask = 0
    var decodeLoop = true
    while (decodeLoop) {
      when (val i = composite.decodeElementIndex(pluginGenDesc)) {
        0 -> {
          // The title is read as a plain string element, without the nullable wrapper the lists
          // use.
          promoTitle = composite.decodeStringElement(pluginGenDesc, 0)
          seenMask = seenMask or 1
        }
        1 -> {
          mobileAppHomePromotions = composite.decodeNullableSerializableElement(pluginGenDesc, 1, fieldDescriptors[1]!!.value, mobileAppHomePromotions)
          seenMask = seenMask or 2
        }
        2 -> {
          mobileAppHeroes = composite.decodeNullableSerializableElement(pluginGenDesc, 2, fieldDescriptors[2]!!.value, mobileAppHeroes)
          seenMask = seenMask or 4
        }
        -1 -> decodeLoop = false
        else -> throw UnknownFieldException(i)
      }
    }
    composite.endStructure(pluginGenDesc)
    // promoTitle is the only required element
    if ((seenMask and 1) != 1) {
      // Example: input with only the two lists gives mask 6. Since 6 and 1 gives 0, this throws
      // and reports promoTitle. With only promoTitle the mask is 1, the check passes, and both
      // lists come back null.
      throwMissingFieldException(seenMask, 1, pluginGenDesc)
    }
    return ContentfulPromotionFieldsDto(
            promoTitle!!, mobileAppHomePromotions, mobileAppHeroes)
  }

  override fun serialize(encoder: Encoder, value: ContentfulPromotionFieldsDto) {
    val composite = encoder.beginStructure(pluginGenDesc)
    // The title has no default, so it is written without a shouldEncodeElementDefault test.
    composite.encodeStringElement(pluginGenDesc, 0, value.promoTitle)
    // A null list equals its default, so it is skipped unless defaults are encoded. Reading the
    // output back yields null again, because the key is optional.
    if (composite.shouldEncodeElementDefault(pluginGenDesc, 1) || value.mobileAppHomePromotions != null) {
      composite.encodeNullableSerializableElement(pluginGenDesc, 1, fieldDescriptors[1]!!.value, value.mobileAppHomePromotions)
    }
    if (composite.shouldEncodeElementDefault(pluginGenDesc, 2) || value.mobileAppHeroes != null) {
      composite.encodeNullableSerializableElement(pluginGenDesc, 2, fieldDescriptors[2]!!.value, value.mobileAppHeroes)
    }
    composite.endStructure(pluginGenDesc)
  }
}
