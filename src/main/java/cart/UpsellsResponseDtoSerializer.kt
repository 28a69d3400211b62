/*
 * Converts UpsellsResponseDto, which holds one required list of BigDecimal product ids under the
 * key "chainProductIds", to and from kotlinx.serialization formats. The list serializer sits in
 * the DTO's companion as lazySerializers, and childSerializers, deserialize and serialize all read
 * it at index 0. Decoding stops when the decoder returns -1, throws UnknownFieldException for any
 * index other than 0, and passes a mask of 1 or 0 with the list to the DTO's mask-taking
 * constructor.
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
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

public object UpsellsResponseDtoSerializer : GeneratedSerializer<UpsellsResponseDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.syladex.kmpignite.data.model.cart.UpsellsResponseDto", this, 1).apply {
    addElement("chainProductIds", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(UpsellsResponseDto.lazySerializers[0].value)

  override fun deserialize(decoder: Decoder): UpsellsResponseDto {
    val reader = decoder.beginStructure(descriptor)
    val serializer = UpsellsResponseDto.lazySerializers
    var chainProductIds_: List<RestaurantId>? = null
    // Set once the single element has been read
    var seen = 0
    var end = false
    while (!end) {
      val readPosition = reader.decodeElementIndex(descriptor)
      when (readPosition) {
        -1 -> end = true
        0 -> {
          // BigDecimal is aliased here as RestaurantId, so the list holds those values, and the
          // cast restores the element type of the lazily held serializer.
          chainProductIds_ = reader.decodeSerializableElement(descriptor, 0,
              serializer[0].value as DeserializationStrategy<List<RestaurantId>>, chainProductIds_)
          seen = 1
        }
        else -> throw UnknownFieldException(readPosition)
      }
    }
    reader.endStructure(descriptor)
    return UpsellsResponseDto(seen, chainProductIds_)
  }

  override fun serialize(encoder: Encoder, value: UpsellsResponseDto) {
    val writer = encoder.beginStructure(descriptor)
    writer.encodeSerializableElement(descriptor, 0,
        UpsellsResponseDto.lazySerializers[0].value as KSerializer<List<RestaurantId>>,
        value.chainProductIds)
    writer.endStructure(descriptor)
  }

}
