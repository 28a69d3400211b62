/*
 * Reads and writes a SearchPayload as four elements: dyType, cuidType, cuid and
 * secondaryIdentifiers. The descriptor's element names are matched to SearchPayload fields by
 * index. Slot 3 of SearchPayload.serializers supplies the list serializer for
 * secondaryIdentifiers. Decoding gathers the values and a seenFields bitmask, then builds the
 * payload from them.
 */
package app.events.serial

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

object IdentifyUserPropertiesSerializer: GeneratedSerializer<SearchPayload> {

  /**
   * Only secondaryIdentifiers is optional. cuid is required but nullable, so its key must be
   * present even when its value is null.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.event.IdentifyUserProperties", IdentifyUserPropertiesSerializer, 4).apply {
    addElement("dyType", false)
    addElement("cuidType", false)
    addElement("cuid", false)
    addElement("secondaryIdentifiers", true)
  }

  //======================== Specialized =======================
  override fun childSerializers(): Array<KSerializer<*>> {
    // Slot 3 is read here and again in deserialize and serialize, so it must hold a list
    // serializer for element 3.
    val s = SearchPayload.serializers
    return arrayOf(
      String.serializer(),
      String.serializer(),
      String.serializer().nullable,
      (s[3]!!.value as KSerializer<List<*>>).nullable,
    )
  }

  //======================== Marshalling =======================
  override fun deserialize(decoder: Decoder): SearchPayload {
    val s = SearchPayload.serializers

    // Loop flag cleared on DECODE_DONE. seenFields gains bit i for each element i read, e.g.
    // 0b0111 = 7 when secondaryIdentifiers is absent.
    var fieldsRead = 1
    var seenFields = 0
    var type: String? = null
    var q: String? = null
    var sortOrder: String? = null
    var filters: List<*>? = null

    decoder.decodeStructure(descriptor) {
      fieldLoop@ while (fieldsRead != 0) {
        // Branches run in whatever order the input has keys. An index other than 0..3 or
        // DECODE_DONE throws UnknownFieldException.
        when (val index = decodeElementIndex(descriptor)) {
          0 -> {
            type = decodeStringElement(descriptor, 0)
            seenFields = seenFields or 0b1
          }

          1 -> {
            q = decodeStringElement(descriptor, 1)
            seenFields = seenFields or 0b10
          }

          2 -> {
            // Element 2 (cuid) is stored in sortOrder. An explicit null is accepted and still sets
            // bit 2.
            sortOrder = decodeNullableSerializableElement(descriptor, 2, String.serializer(), sortOrder)
            seenFields = seenFields or 0b100
          }

          3 -> {
            filters = decodeNullableSerializableElement(descriptor, 3, s[3]!!.value as DeserializationStrategy<List<*>>, filters)
            seenFields = seenFields or 0b1000
          }

          CompositeDecoder.DECODE_DONE -> fieldsRead = 0
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // The values passed to the constructor follow element order after the mask.
    return SearchPayload(seenFields, type, q, sortOrder, filters)
  }

  override fun serialize(encoder: Encoder, value: SearchPayload) = encoder.encodeStructure(descriptor) {
    val s = SearchPayload.serializers

    encodeStringElement(descriptor, 0, value.dyType)
    encodeStringElement(descriptor, 1, value.cuidType)
    // cuid is written on every call, even when null, because the element is not optional.
    encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.cuid)
    // secondaryIdentifiers is skipped when null unless the format asks for defaults.
    if (shouldEncodeElementDefault(descriptor, 3) || value.secondaryIdentifiers != null) encodeNullableSerializableElement(descriptor, 3, s[3]!!.value as KSerializer<List<*>>, value.secondaryIdentifiers)
  }
}
