/*
 * Reads and writes a CampaignPayload as six elements: dyType, itemId, categories, autoplay,
 * progress and progressPercent. Only categories is optional. Serializers for categories and
 * progress come from lazy slots 2 and 4 of CampaignPayload.serializers. Decoding records each
 * element as a bit in seenFields and passes the mask with the values to the CampaignPayload
 * constructor.
 */
package app.events.serial

import app.models.VideoProgress
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object VideoWatchEventPropertiesSerializer: GeneratedSerializer<CampaignPayload> {

  /**
   * Six elements; only categories (index 2) may be missing. The count passed here must stay equal
   * to the number of addElement calls.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.event.VideoWatchEventProperties", VideoWatchEventPropertiesSerializer, 6).apply {
    addElement("dyType", false)
    addElement("itemId", false)
    addElement("categories", true)
    addElement("autoplay", false)
    addElement("progress", false)
    addElement("progressPercent", false)
  }

  //======================== Specialized =======================
  override fun childSerializers(): Array<KSerializer<*>> {
    // Slot 2 is wrapped with .nullable for categories. Slot 4 is used as is because progress is
    // required and non-null.
    val s = CampaignPayload.serializers
    return arrayOf(
      String.serializer(),
      String.serializer(),
      (s[2]!!.value as KSerializer<List<*>>).nullable,
      Boolean.serializer(),
      s[4]!!.value,
      UInt.serializer(),
    )
  }

  //======================== Marshalling =======================
  override fun deserialize(decoder: Decoder): CampaignPayload {
    val s = CampaignPayload.serializers

    var fieldsRead = 1
    var seenFields = 0
    var type: String? = null
    var itemId: String? = null
    var categories: List<*>? = null
    // Boolean cannot be null, so autoplay starts false. Bit 3 of seenFields, not this value, shows
    // whether it was read.
    var autoplay: Boolean = false
    var progress: VideoProgress? = null
    // progress and progressPercent are decoded through serializers, so they start as null until
    // read.
    var progressPercent: UInt? = null

    decoder.decodeStructure(descriptor) {
      fieldLoop@ while (fieldsRead != 0) {
        // Elements may come in any order. All six present gives 0b111111 = 63, and all but
        // categories gives 0b111011 = 59.
        when (val index = decodeElementIndex(descriptor)) {
          0 -> {
            type = decodeStringElement(descriptor, 0)
            seenFields = seenFields or 0b1
          }
          1 -> {
            itemId = decodeStringElement(descriptor, 1)
            seenFields = seenFields or 0b10
          }
          2 -> {
            // An explicit null for categories is accepted and still sets bit 2.
            categories = decodeNullableSerializableElement(descriptor, 2, s[2]!!.value as DeserializationStrategy<List<*>>, categories)
            seenFields = seenFields or 0b100
          }
          3 -> {
            // Decoded directly as a primitive, with no serializer involved.
            autoplay = decodeBooleanElement(descriptor, 3)
            seenFields = seenFields or 0b1000
          }
          4 -> {
            // progress uses the non-nullable decode with the slot-4 serializer cast to
            // VideoProgress.
            progress = decodeSerializableElement(descriptor, 4, s[4]!!.value as DeserializationStrategy<VideoProgress>, progress)
            seenFields = seenFields or 0b10000
          }
          5 -> {
            // As with other unsigned values, progressPercent is read through UInt.serializer().
            progressPercent = decodeSerializableElement(descriptor, 5, UInt.serializer(), progressPercent)
            seenFields = seenFields or 0b100000
          }

          CompositeDecoder.DECODE_DONE -> fieldsRead = 0
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // The mask goes first, then the values in element order.
    return CampaignPayload(seenFields, type, itemId, categories, autoplay, progress, progressPercent)
  }

  override fun serialize(encoder: Encoder, value: CampaignPayload) = encoder.encodeStructure(descriptor) {
    val s = CampaignPayload.serializers

    encodeStringElement(descriptor, 0, value.dyType)
    encodeStringElement(descriptor, 1, value.itemId)
    // categories is omitted when null unless the format requests defaults.
    if (shouldEncodeElementDefault(descriptor, 2) || value.categories != null) encodeNullableSerializableElement(descriptor, 2, s[2]!!.value as KSerializer<List<*>>, value.categories)
    encodeBooleanElement(descriptor, 3, value.autoplay)
    encodeSerializableElement(descriptor, 4, s[4]!!.value as KSerializer<VideoProgress>, value.progress)
    // progressPercent is written on every call through the same UInt serializer used for reading
    // it.
    encodeSerializableElement(descriptor, 5, UInt.serializer(), value.progressPercent)
  }
}
