/*
 * Converts DeliveryAddressIdDto to and from a one-element structure whose address id, a bignum
 * BigDecimal imported under the alias RestaurantId, goes through BigDecimalSerializer. deserialize
 * reads element indices until the decoder reports -1. It keeps the latest address value, marks it
 * seen in a bit mask, and throws when the address never arrived. serialize writes the single
 * element back at index 0.
 */
package data.model.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * The only element, "addressid" at index 0, is required and uses BigDecimalSerializer.
 */
@OptIn(InternalSerializationApi::class)
public object DeliveryAddressIdDtoSerializer : GeneratedSerializer<DeliveryAddressIdDto> {
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.syladex.kmpignite.data.model.user.DeliveryAddressIdDto") {
        element("addressid", BigDecimalSerializer.descriptor)
      }

  /**
   * The single entry matches descriptor index 0.
   */
  public override fun childSerializers(): Array<KSerializer<*>>  = arrayOf(BigDecimalSerializer)

  public override fun deserialize(decoder: Decoder): DeliveryAddressIdDto {
    val desc = descriptor
    val composite = decoder.beginStructure(desc)
    var mask = 0
    var addressId: RestaurantId? = null
    var reading = true
    while (reading) {
      val index = composite.decodeElementIndex(desc)
      when (index) {
        -1 -> reading = false
        0 -> {
          // The current addressId is passed as the previous value. If the key repeats, the later
          // decode overwrites it.
          addressId = composite.decodeSerializableElement(desc, 0, BigDecimalSerializer, addressId)
          // Assigning 1 gives the same result as or-ing, because there is only one bit.
          mask = 1
        }
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    // Ending the structure comes before the required-field check, so a decoder error at the end is
    // raised first.
    composite.endStructure(desc)
    // The address id is required
    if ((mask and 1) != 1) throwMissingFieldException(mask, 1, desc)
    // The mask check ensures addressId was set, so !! succeeds here.
    return DeliveryAddressIdDto(addressId!!)
  }

  override fun serialize(encoder: Encoder, value: DeliveryAddressIdDto) {
    val desc = descriptor
    val composite = encoder.beginStructure(desc)
    composite.encodeSerializableElement(desc, 0, BigDecimalSerializer, value.addressId)
    composite.endStructure(desc)
  }
}
