/*
 * Serializes ManualFireOrderDto as three elements, order_id, time_placed and vendor_name, of which
 * only order_id may be null or missing. Decoding collects each value as its index arrives. It
 * records the keys present in a bit mask, which goes to the ManualFireOrderDto constructor as
 * seen0. Encoding may leave out order_id but writes the other two elements in every case.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.model.user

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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ManualFireOrderDtoSerializer : GeneratedSerializer<ManualFireOrderDto> {
  /**
   * Only order_id is optional (true); time_placed and vendor_name are not.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.user.ManualFireOrderDto", this, 3).apply {
    addElement("order_id", true)
    addElement("time_placed", false)
    addElement("vendor_name", false)
  }

  /**
   * The first serializer is nullable to match order_id, which may hold JSON null. The other two
   * are plain string serializers.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer().nullable,
    String.serializer(),
    String.serializer(),
  )

  override fun deserialize(decoder: Decoder): ManualFireOrderDto {
    val descriptor = descriptor
    val input = decoder.beginStructure(descriptor)
    var id: String? = null
    var timePlaced: String? = null
    var vendorName: String? = null
    // Bit mask of the elements read from the input
    var explicitFields = 0
    var decoding = true

    loop@ while(decoding) {
      // Any index other than 0, 1, 2 or DECODE_DONE throws UnknownFieldException.
      when(val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          // A JSON null for order_id decodes to null but still sets bit 0x1, so the mask can tell
          // an explicit null apart from a missing key.
          id = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
          explicitFields = explicitFields or 0x1
        }
        1 -> {
          // If a key is absent, its local stays null and its bit stays clear. For example, reading
          // only order_id and vendor_name gives 0x1 or 0x4 = 0x5.
          timePlaced = input.decodeStringElement(descriptor, 1)
          explicitFields = explicitFields or 0x2
        }
        2 -> {
          vendorName = input.decodeStringElement(descriptor, 2)
          explicitFields = explicitFields or 0x4
        }
        else -> throw UnknownFieldException(index)
      }
    }

    input.endStructure(descriptor)
    // When all three keys are present, the mask passed here is 0x7.
    return ManualFireOrderDto(
      id = id,
      timePlaced = timePlaced,
      vendorName = vendorName,
      seen0 = explicitFields
    )
  }

  override fun serialize(encoder: Encoder, value: ManualFireOrderDto) {
    val descriptor = descriptor
    val output = encoder.beginStructure(descriptor)
    // order_id is written when the encoder is set to encode defaults or when id is non-null. With
    // Json's default settings a null id is left out, so the output holds only time_placed and
    // vendor_name.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
      output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
    }
    // time_placed and vendor_name are always written.
    output.encodeStringElement(descriptor, 1, value.timePlaced)
    output.encodeStringElement(descriptor, 2, value.vendorName)
    output.endStructure(descriptor)
  }

}
