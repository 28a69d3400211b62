/*
 * Converts LocationDto to and from a four-element structure: two BigDecimal ids through
 * BigDecimalSerializer, a string and a boolean. deserialize gathers elements in any order the
 * decoder reports them and sets a mask bit for each one. It then requires all four bits and builds
 * the DTO. serialize writes the elements at the same indices.
 */
package data.model.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@OptIn(InternalSerializationApi::class)
public object LocationDtoSerializer : GeneratedSerializer<LocationDto> {
  /**
   * Element indices 0 to 3 are shared with childSerializers and with the index numbers in
   * deserialize and serialize.
   */
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.syladex.kmpignite.data.model.user.LocationDto") {
        element("id", BigDecimalSerializer.descriptor)
        element("vendorid", BigDecimalSerializer.descriptor)
        element("vendorname", String.serializer().descriptor)
        element("isdefault", Boolean.serializer().descriptor)
      }

  public override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(BigDecimalSerializer, BigDecimalSerializer, String.serializer(), Boolean.serializer())

  public override fun deserialize(decoder: Decoder): LocationDto {
    val desc = descriptor
    val composite = decoder.beginStructure(desc)
    // Bit values: 1 id, 2 vendorid, 4 vendorname, 8 isdefault.
    var mask = 0
    var reading = true
    var id: RestaurantId? = null
    var vendorId: RestaurantId? = null
    var vendorName: String? = null
    // isDefault starts as false only so the variable is initialised. The mask check rejects input
    // where it was never read.
    var isDefault = false
    while (reading) {
      // -1 ends the loop. Any other unexpected index throws SerializationException.
      val index = composite.decodeElementIndex(desc)
      when (index) {
        -1 -> reading = false
        0 -> {
          id = composite.decodeSerializableElement(desc, 0, BigDecimalSerializer, id)
          mask = mask or 1
        }
        1 -> {
          vendorId = composite.decodeSerializableElement(desc, 1, BigDecimalSerializer, vendorId)
          mask = mask or 2
        }
        2 -> {
          vendorName = composite.decodeStringElement(desc, 2)
          mask = mask or 4
        }
        3 -> {
          isDefault = composite.decodeBooleanElement(desc, 3)
          mask = mask or 8
        }
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    composite.endStructure(desc)
    // All four fields are required
    if ((mask and 15) != 15) throwMissingFieldException(mask, 15, desc)
    // Passing the mask check means id, vendorId and vendorName were all assigned, so the !! casts
    // hold.
    return LocationDto(id!!, vendorId!!, vendorName!!, isDefault)
  }

  override fun serialize(encoder: Encoder, value: LocationDto) {
    val desc = descriptor
    val composite = encoder.beginStructure(desc)
    composite.encodeSerializableElement(desc, 0, BigDecimalSerializer, value.id)
    composite.encodeSerializableElement(desc, 1, BigDecimalSerializer, value.vendorId)
    composite.encodeStringElement(desc, 2, value.vendorName)
    composite.encodeBooleanElement(desc, 3, value.isDefault)
    composite.endStructure(desc)
  }
}
