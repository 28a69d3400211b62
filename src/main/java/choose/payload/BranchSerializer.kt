/*
 * Converts Branch to and from any kotlinx.serialization format by hand, walking three indexed
 * elements in the order the descriptor declares them. The serializers for dayPart and
 * orderFulfillment come from Branch.serializers, so the index positions here and there must stay
 * aligned. Decoding leaves any absent key null, and encoding skips null fields unless the format
 * asks for defaults.
 */
package choose.payload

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
import ordering.DayPart
import ordering.OrderFulfillment

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object BranchSerializer : GeneratedSerializer<Branch> {
  /**
   * Every element is registered as optional, so input with none of the keys still decodes to a
   * Branch with all fields null.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.choose.payload.Branch", this, 3).apply {
      addElement("id", true)
      addElement("dayPart", true)
      addElement("orderFulfillment", true)
    }

  /**
   * The order must match the descriptor's elements: id, dayPart, orderFulfillment.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer().nullable,
    (Branch.serializers[1]!!.value as KSerializer<DayPart>).nullable,
    (Branch.serializers[2]!!.value as KSerializer<OrderFulfillment>).nullable,
  )

  override fun deserialize(decoder: Decoder): Branch {
    val input = decoder.beginStructure(descriptor)
    val typeSerializers = Branch.serializers
    var id: String? = null
    var orderFulfillment: OrderFulfillment? = null
    var dayPart: DayPart? = null
    var index = 1
    // Loops until decodeElementIndex reports the end of the structure with -1; any index beyond 2
    // raises UnknownFieldException.
    while (index != 0) {
      val i = input.decodeElementIndex(descriptor)
      when (i) {
        -1 -> index = 0
        0 -> id = input.decodeNullableSerializableElement(descriptor, i, String.serializer(), id)
        1 -> dayPart = input.decodeNullableSerializableElement(descriptor, i, typeSerializers[i]!!.value as KSerializer<DayPart>, dayPart)
        2 -> orderFulfillment = input.decodeNullableSerializableElement(descriptor, i, typeSerializers[i]!!.value as KSerializer<OrderFulfillment>, orderFulfillment)
        else -> throw UnknownFieldException(i)
      }
    }

    input.endStructure(descriptor)
    return Branch(
      id = id,
      dayPart = dayPart,
      orderFulfillment = orderFulfillment,
    )
  }

  override fun serialize(encoder: Encoder, value: Branch) {
    val output = encoder.beginStructure(descriptor)
    Branch.serializers.apply {
      val dayPart = value.dayPart
      val orderFulfillment = value.orderFulfillment
      val id = value.id

      // A field is written when the format requests defaults or when it is non-null, so Branch(id
      // = "a") normally encodes only id.
      if (output.shouldEncodeElementDefault(descriptor, 0) || id != null) {
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
      }

      if (output.shouldEncodeElementDefault(descriptor, 1) || dayPart != null) {
        // Index 1 of Branch.serializers holds the DayPart serializer, and the !! depends on that
        // slot being populated.
        output.encodeNullableSerializableElement(descriptor, 1, this[1]!!.value as KSerializer<DayPart>, dayPart)
      }

      if (output.shouldEncodeElementDefault(descriptor, 2) || orderFulfillment != null) {
        output.encodeNullableSerializableElement(descriptor, 2, this[2]!!.value as KSerializer<OrderFulfillment>, orderFulfillment)
      }
    }

    output.endStructure(descriptor)
  }
}
