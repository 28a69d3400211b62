/*
 * Serializes FaveLocationsDto as a structure of five elements at indexes 0 to 4: id, isdefault,
 * vendorid, vendorname and restaurant. Decoding fills one local for each element as its index
 * arrives, in whatever order the input gives. It sets one bit per element in a mask, which goes to
 * the FaveLocationsDto constructor as seen0 along with the values. Both identifiers go through
 * BigDecimalSerializer and the nested restaurant goes through RestaurantDtoSerializer, in decoding
 * and in encoding alike.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.model.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import restaurant.dto.RestaurantDto
import restaurant.dto.RestaurantDtoSerializer
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@OptIn(InternalSerializationApi::class)
internal object FaveLocationsDtoSerializer : GeneratedSerializer<FaveLocationsDto> {
  /**
   * All five elements are registered as required (false). The keys are lowercase, so isDefault is
   * read from isdefault, not from isDefault.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.user.FaveLocationsDto", this, 5).apply {
    addElement("id", false)
    addElement("isdefault", false)
    addElement("vendorid", false)
    addElement("vendorname", false)
    addElement("restaurant", false)
  }

  /**
   * The serializers are listed in index order, and each entry must be the serializer that
   * deserialize and serialize use for that index.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    BigDecimalSerializer,
    Boolean.serializer(),
    BigDecimalSerializer,
    String.serializer(),
    RestaurantDtoSerializer,
  )

  override fun deserialize(decoder: Decoder): FaveLocationsDto {
    val descriptor = descriptor
    val input = decoder.beginStructure(descriptor)
    var id: RestaurantId? = null
    // isDefault starts as false, not null, so a missing isdefault key leaves the value false with
    // its 0x2 bit clear.
    var isDefault = false
    var vendorId: RestaurantId? = null
    var vendorName: String? = null
    var restaurant: RestaurantDto? = null
    // Bit mask of the elements read from the input
    var explicitFields = 0
    var decoding = true

    loop@ while(decoding) {
      // Indexes outside 0 to 4 throw UnknownFieldException.
      when(val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          id = input.decodeSerializableElement(descriptor, 0, BigDecimalSerializer, id)
          // The bits run 0x1, 0x2, 0x4, 0x8 and 0x10 for indexes 0 to 4. When all five keys
          // arrive, the mask is 0x1F, which is 31.
          explicitFields = explicitFields or 0x1
        }
        1 -> {
          isDefault = input.decodeBooleanElement(descriptor, 1)
          explicitFields = explicitFields or 0x2
        }
        2 -> {
          vendorId = input.decodeSerializableElement(descriptor, 2, BigDecimalSerializer, vendorId)
          explicitFields = explicitFields or 0x4
        }
        3 -> {
          vendorName = input.decodeStringElement(descriptor, 3)
          explicitFields = explicitFields or 0x8
        }
        4 -> {
          restaurant = input.decodeSerializableElement(descriptor, 4, RestaurantDtoSerializer, restaurant)
          explicitFields = explicitFields or 0x10
        }
        else -> throw UnknownFieldException(index)
      }
    }

    input.endStructure(descriptor)
    return FaveLocationsDto(
      id = id,
      isDefault = isDefault,
      vendorId = vendorId,
      vendorName = vendorName,
      restaurant = restaurant,
      seen0 = explicitFields
    )
  }

  override fun serialize(encoder: Encoder, value: FaveLocationsDto) {
    val descriptor = descriptor
    val output = encoder.beginStructure(descriptor)
    // Every element is written in index order, with no check for null or default values.
    output.encodeSerializableElement(descriptor, 0, BigDecimalSerializer, value.id)
    output.encodeBooleanElement(descriptor, 1, value.isDefault)
    output.encodeSerializableElement(descriptor, 2, BigDecimalSerializer, value.vendorId)
    output.encodeStringElement(descriptor, 3, value.vendorName)
    output.encodeSerializableElement(descriptor, 4, RestaurantDtoSerializer, value.restaurant)
    output.endStructure(descriptor)
  }

}
