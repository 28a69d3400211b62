/*
 * Converts AddProductBatchRequestDto to and from any kotlinx.serialization format, element by
 * element, through a fixed descriptor of four elements. The descriptor sets each element's key and
 * index, and childSerializers, deserialize and serialize all rely on the same indices 0 to 3, so a
 * change to one must be matched in the others. Decoding gathers the values plus a bit mask of the
 * keys it read, then hands both to the DTO's mask-taking constructor. Encoding always writes the
 * required elements and writes the optional ones only when they differ from their defaults or the
 * format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object AddProductBatchRequestDtoSerializer : GeneratedSerializer<AddProductBatchRequestDto>
    {
  /**
   * Keys are the wire names, so replaceBasketContents travels as "replacebasketcontents". The
   * second argument marks whether the element may be absent, so only source and isUpsell are
   * optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.syladex.kmpignite.data.model.cart.AddProductBatchRequestDto", this, 4).apply {
    addElement("products", false)
    addElement("replacebasketcontents", false)
    addElement("source", true)
    addElement("isUpsell", true)
  }

  /**
   * The list serializer comes from the DTO's companion array at index 0, and the array's order
   * must stay in step with the element indices.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AddProductBatchRequestDto.serializers[0].value,
      BooleanSerializer, StringSerializer.nullable, BooleanSerializer)

  override fun deserialize(decoder: Decoder): AddProductBatchRequestDto {
    val reader = decoder.beginStructure(descriptor)
    val serializer = AddProductBatchRequestDto.serializers
    // Bit mask of the elements that were present in the input
    var seen = 0
    var products_: List<AddProductRequestDto>? = null
    var replaceBasketContents_: Boolean = false
    var source_: String? = null
    var isUpsell_: Boolean = false
    var end = false
    while (!end) {
      val readPosition = reader.decodeElementIndex(descriptor)
      when (readPosition) {
        -1 -> end = true
        0 -> {
          products_ = reader.decodeSerializableElement(descriptor, 0,
              serializer[0].value as DeserializationStrategy<List<AddProductRequestDto>>,
              products_)
          // Each index sets its own bit, 1 shl index, so an input holding only products and
          // isUpsell gives 1 or 8 = 9.
          seen = seen or 1
        }
        1 -> {
          replaceBasketContents_ = reader.decodeBooleanElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          source_ = reader.decodeNullableSerializableElement(descriptor, 2, StringSerializer, source_)
          seen = seen or 4
        }
        3 -> {
          isUpsell_ = reader.decodeBooleanElement(descriptor, 3)
          seen = seen or 8
        }
        else -> throw UnknownFieldException(readPosition)
      }
    }
    reader.endStructure(descriptor)
    return AddProductBatchRequestDto(seen, products_, replaceBasketContents_, source_, isUpsell_)
  }

  override fun serialize(encoder: Encoder, value: AddProductBatchRequestDto) {
    val writer = encoder.beginStructure(descriptor)
    writer.encodeSerializableElement(descriptor, 0,
        AddProductBatchRequestDto.serializers[0].value as KSerializer<List<AddProductRequestDto>>,
        value.products)
    writer.encodeBooleanElement(descriptor, 1, value.replaceBasketContents)
    // If source is null and the format skips defaults, the key is left out, and decoding then
    // leaves source_ at null, so the value survives the round trip. isUpsell below follows the
    // same rule with false.
    if (writer.shouldEncodeElementDefault(descriptor, 2) || value.source != null) {
      writer.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.source)
    }

    if (writer.shouldEncodeElementDefault(descriptor, 3) || value.isUpsell != false) {
      writer.encodeBooleanElement(descriptor, 3, value.isUpsell)
    }

    writer.endStructure(descriptor)
  }

}
