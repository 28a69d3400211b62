/*
 * Converts ProductBatchRequestDto, a wrapper around one required list of BatchProductUpdateDto, to
 * and from kotlinx.serialization formats. Decoding loops until the decoder signals the end, stores
 * the list and sets the mask to 1, then passes the mask and the list to the DTO's mask-taking
 * constructor. Encoding always writes the list under the key "products".
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ProductBatchRequestDtoSerializer : GeneratedSerializer<ProductBatchRequestDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.syladex.kmpignite.data.model.cart.ProductBatchRequestDto", this, 1).apply {
    addElement("products", false)
  }

  /**
   * The list serializer is read from the DTO's companion array, and the casts on the decode and
   * encode paths restore its element type.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ProductBatchRequestDto.serializers[0].value)

  override fun deserialize(decoder: Decoder): ProductBatchRequestDto {
    val reader = decoder.beginStructure(descriptor)
    val serializer = ProductBatchRequestDto.serializers
    var products_: List<BatchProductUpdateDto>? = null
    // Set once the single element has been read
    var seen = 0
    var end = false
    while (!end) {
      val readPosition = reader.decodeElementIndex(descriptor)
      when (readPosition) {
        -1 -> end = true
        0 -> {
          products_ = reader.decodeSerializableElement(descriptor, 0,
              serializer[0].value as DeserializationStrategy<List<BatchProductUpdateDto>>,
              products_)
          // With a single element a plain assignment is enough. If the key never appears, the
          // constructor receives 0 and a null list.
          seen = 1
        }
        else -> throw UnknownFieldException(readPosition)
      }
    }
    reader.endStructure(descriptor)
    return ProductBatchRequestDto(seen, products_)
  }

  override fun serialize(encoder: Encoder, value: ProductBatchRequestDto) {
    val writer = encoder.beginStructure(descriptor)
    writer.encodeSerializableElement(descriptor, 0,
        ProductBatchRequestDto.serializers[0].value as KSerializer<List<BatchProductUpdateDto>>,
        value.products)
    writer.endStructure(descriptor)
  }

}
