/*
 * Converts BatchProductUpdateDto, one product line of a batch update, to and from
 * kotlinx.serialization formats through a six-element descriptor. All six elements are required,
 * so serialize writes every one of them in index order with no default checks. Deserialize accepts
 * the keys in any order and records each one in a bit mask. The mask and the collected values go
 * to the DTO's mask-taking constructor, and placeholders such as quantity 0 are only what gets
 * passed when a key was never read. The element indices in the descriptor, childSerializers and
 * both encode and decode paths must stay in step.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

public object BatchProductUpdateDtoSerializer : GeneratedSerializer<BatchProductUpdateDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.syladex.kmpignite.data.model.cart.BatchProductUpdateDto", this, 6).apply {
    // The product id is a BigDecimal, aliased here as RestaurantId, and it passes through
    // BigDecimalSerializer from the serializers package in both directions.
    addElement("productid", false)
    addElement("quantity", false)
    addElement("specialinstructions", false)
    addElement("recipient", false)
    addElement("customdata", false)
    addElement("choices", false)
  }

  /**
   * The order matches the element indices. Index 5 takes the choices list serializer from the
   * DTO's companion array, and the others are fixed serializers.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BigDecimalSerializer,
      IntSerializer, StringSerializer, StringSerializer, StringSerializer,
      BatchProductUpdateDto.serializers[5].value)

  override fun deserialize(decoder: Decoder): BatchProductUpdateDto {
    val reader = decoder.beginStructure(descriptor)
    val serializer = BatchProductUpdateDto.serializers
    // Bit mask of the elements that were present in the input
    var seen = 0
    var productId_: RestaurantId? = null
    var quantity_: Int = 0
    var specialInstructions_: String? = null
    var recipient_: String? = null
    var customData_: String? = null
    var choices_: List<CartChoiceDto>? = null
    var end = false
    while (!end) {
      val readPosition = reader.decodeElementIndex(descriptor)
      when (readPosition) {
        -1 -> end = true
        0 -> {
          productId_ = reader.decodeSerializableElement(descriptor, 0, BigDecimalSerializer,
              productId_)
          seen = seen or 1
        }
        1 -> {
          quantity_ = reader.decodeIntElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          // The three text fields are decoded as non-null strings, matching the non-nullable
          // StringSerializer entries in childSerializers.
          specialInstructions_ = reader.decodeStringElement(descriptor, 2)
          seen = seen or 4
        }
        3 -> {
          recipient_ = reader.decodeStringElement(descriptor, 3)
          seen = seen or 8
        }
        4 -> {
          customData_ = reader.decodeStringElement(descriptor, 4)
          // Bits run 1, 2, 4, 8, 0x10 and 0x20 for indices 0 to 5, so an input with every key
          // present yields 0x3F, which is 63.
          seen = seen or 0x10
        }
        5 -> {
          choices_ = reader.decodeSerializableElement(descriptor, 5,
              serializer[5].value as DeserializationStrategy<List<CartChoiceDto>>,
              choices_)
          seen = seen or 0x20
        }
        else -> throw UnknownFieldException(readPosition)
      }
    }
    reader.endStructure(descriptor)
    return BatchProductUpdateDto(seen, productId_, quantity_, specialInstructions_, recipient_,
        customData_, choices_)
  }

  override fun serialize(encoder: Encoder, value: BatchProductUpdateDto) {
    val writer = encoder.beginStructure(descriptor)
    val serializer = BatchProductUpdateDto.serializers
    writer.encodeSerializableElement(descriptor, 0, BigDecimalSerializer, value.productId)
    writer.encodeIntElement(descriptor, 1, value.quantity)
    writer.encodeStringElement(descriptor, 2, value.specialInstructions)
    writer.encodeStringElement(descriptor, 3, value.recipient)
    writer.encodeStringElement(descriptor, 4, value.customData)
    writer.encodeSerializableElement(descriptor, 5,
        serializer[5].value as KSerializer<List<CartChoiceDto>>, value.choices)
    writer.endStructure(descriptor)
  }

}
