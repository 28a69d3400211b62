/*
 * Reads and writes a BatchPayload as two required elements, attribute and values. They map to
 * BatchPayload's batchId and events. Slot 1 of BatchPayload.serializers supplies the list
 * serializer for values. Decoding builds a seenFields mask and passes it to the constructor with
 * the two values.
 */
package app.events.serial

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object InformAffinityDataSerializer: GeneratedSerializer<BatchPayload> {

  /**
   * Both elements are required, and neither is nullable.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.event.InformAffinityData", InformAffinityDataSerializer, 2).apply {
    addElement("attribute", false)
    addElement("values", false)
  }

  //======================== Specialized =======================
  override fun childSerializers(): Array<KSerializer<*>> {
    val s = BatchPayload.serializers
    // The serializer in slot 1 is used as is, without .nullable, because element 1 cannot hold
    // null.
    return arrayOf(String.serializer(), s[1]!!.value)
  }

  //======================== Marshalling =======================
  override fun deserialize(decoder: Decoder): BatchPayload {
    val s = BatchPayload.serializers

    var fieldsRead = 1
    var seenFields = 0
    var batchId: String? = null
    // If the values element never appears, events stays null and bit 1 stays unset.
    var events: List<*>? = null

    decoder.decodeStructure(descriptor) {
      fieldLoop@ while (fieldsRead != 0) {
        when (val index = decodeElementIndex(descriptor)) {
          0 -> {
            batchId = decodeStringElement(descriptor, 0)
            seenFields = seenFields or 0b1
          }
          1 -> {
            // The non-nullable decode is used here, so a null in the input is not accepted by this
            // call.
            events = decodeSerializableElement(descriptor, 1, s[1]!!.value as DeserializationStrategy<List<*>>, events)
            seenFields = seenFields or 0b10
          }
          CompositeDecoder.DECODE_DONE -> fieldsRead = 0
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // The argument order differs from the other payloads here: batchId comes first and the mask
    // second.
    return BatchPayload(batchId, seenFields, events)
  }

  override fun serialize(encoder: Encoder, value: BatchPayload) = encoder.encodeStructure(descriptor) {
    val s = BatchPayload.serializers
    encodeStringElement(descriptor, 0, value.batchId)
    // Both elements are always written; there is no optional-element check here.
    encodeSerializableElement(descriptor, 1, s[1]!!.value as KSerializer<List<*>>, value.events)
  }
}
