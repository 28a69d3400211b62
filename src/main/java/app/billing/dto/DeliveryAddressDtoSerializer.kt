/*
 * Converts DeliveryAddressDto to and from a kotlinx.serialization format by hand, using a
 * descriptor of eight optional elements. The indices 0 to 7 tie together the descriptor,
 * childSerializers, the decode loop and the encode calls, so adding or moving a property means
 * changing the same index in all four places. Decoding copies each value into a local before
 * building the address. Encoding writes in index order and skips values still at their default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing.dto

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
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Serializer for [DeliveryAddressDto]; its properties are written under lower-case element names.
 * Every element is optional and falls back to the property's default when absent.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DeliveryAddressDtoSerializer : GeneratedSerializer<DeliveryAddressDto> {

    /** SerialDescriptor collects all necessary info about the data type to drive streaming encoders/decoders. */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.syladex.kmpignite.data.model.DeliveryAddressDto",
      this,
      8
    ).apply {
      // The true flag marks each element optional, so a decoder accepts input that lacks it; these
      // lower-case names, not the Kotlin property names, are the keys a format such as JSON reads
      // and writes.
      addElement("id", true)
      addElement("building", true)
      addElement("streetaddress", true)
      addElement("city", true)
      addElement("zipcode", true)
      addElement("phonenumber", true)
      addElement("specialinstructions", true)
      addElement("isdefault", true)
    }

  /** Generates a list of serializers based on the properties defined within `this:DeliveryAddressDto` */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(BigDecimalSerializer.nullable, String.serializer().nullable, String.serializer().nullable,
          String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
          String.serializer().nullable, Boolean.serializer()
      )

  /** Reads the property values from the decoder; bit n of the bitmask marks element n as read. */
  override fun deserialize(decoder: Decoder): DeliveryAddressDto {
    val reference = descriptor
    val input = decoder.beginStructure(reference)
    var elementIndex = input.decodeElementIndex(reference)
    var propertyBitmask = 0
    // Each local starts at the same value as the matching constructor default, so an element
    // missing from the input ends up null, or false for isDefault.
    var id: RestaurantId? = null
    var building: String? = null
    var streetAddress: String? = null
    var city: String? = null
    var zipCode: String? = null
    var phoneNumber: String? = null
    var specialInstructions: String? = null
    var isDefault = false

    // Loops until the format reports DECODE_DONE, taking indices in whatever order they arrive; an
    // index outside 0 to 7 throws UnknownFieldException, and an element seen twice keeps the later
    // value.
    while (elementIndex != CompositeDecoder.DECODE_DONE) {
      when (elementIndex) {
        0 -> {
          // Reads the id through BigDecimalSerializer, yielding null when the input holds an
          // explicit null.
          id = input.decodeNullableSerializableElement(reference, 0, BigDecimalSerializer, id)
          propertyBitmask = propertyBitmask or 0x01
        }
        1 -> {
          building = input.decodeNullableSerializableElement(reference, 1, String.serializer(), building)
          propertyBitmask = propertyBitmask or 0x02
        }
        2 -> {
          streetAddress = input.decodeNullableSerializableElement(reference, 2, String.serializer(), streetAddress)
          propertyBitmask = propertyBitmask or 0x04
        }
        3 -> {
          city = input.decodeNullableSerializableElement(reference, 3, String.serializer(), city)
          propertyBitmask = propertyBitmask or 0x08
        }
        4 -> {
          zipCode = input.decodeNullableSerializableElement(reference, 4, String.serializer(), zipCode)
          propertyBitmask = propertyBitmask or 0x10
        }
        5 -> {
          phoneNumber = input.decodeNullableSerializableElement(reference, 5, String.serializer(), phoneNumber)
          propertyBitmask = propertyBitmask or 0x20
        }
        6 -> {
          specialInstructions = input.decodeNullableSerializableElement(reference, 6, String.serializer(), specialInstructions)
          propertyBitmask = propertyBitmask or 0x40
        }
        7 -> {
          // isDefault is not nullable, so it is read as a plain boolean rather than through a
          // nullable serializer.
          isDefault = input.decodeBooleanElement(reference, 7)
          // The eight bits fill the low byte, one bit per element; after reading only city and
          // isdefault, the mask is 0x08 or 0x80, which is 0x88.
          propertyBitmask = propertyBitmask or 0x80
        }
        else -> throw UnknownFieldException(elementIndex)
      }

      elementIndex = input.decodeElementIndex(reference)
    }

    // Closes the structure after DECODE_DONE so the format can finish the object before the
    // address is built.
    input.endStructure(reference)

    // The mask is not passed on: the constructor receives every local, defaults included, so no
    // element is checked as required.
    return DeliveryAddressDto(
        id, building, streetAddress, city,
        zipCode, phoneNumber, specialInstructions, isDefault)
  }

  /** Writes the property values to the encoder; defaults are skipped unless the format asks for them. */
  override fun serialize(encoder: Encoder, value: DeliveryAddressDto) {
    val reference = descriptor
    val output = encoder.beginStructure(reference)
      // Writes id when it is non-null or when the format encodes defaults; under a format that
      // skips defaults, a null id leaves no id key, and decoding that output gives null again.
      if (output.shouldEncodeElementDefault(reference, 0) || value.id != null) {
          output.encodeNullableSerializableElement(reference, 0, BigDecimalSerializer, value.id)
      }

      if (output.shouldEncodeElementDefault(reference, 1) || value.building != null) {
          output.encodeNullableSerializableElement(reference, 1, String.serializer(), value.building)
      }

      if (output.shouldEncodeElementDefault(reference, 2) || value.streetAddress != null) {
          output.encodeNullableSerializableElement(reference, 2, String.serializer(), value.streetAddress)
      }

      if (output.shouldEncodeElementDefault(reference, 3) || value.city != null) {
          output.encodeNullableSerializableElement(reference, 3, String.serializer(), value.city)
      }

      if (output.shouldEncodeElementDefault(reference, 4) || value.zipCode != null) {
          output.encodeNullableSerializableElement(reference, 4, String.serializer(), value.zipCode)
      }

      if (output.shouldEncodeElementDefault(reference, 5) || value.phoneNumber != null) {
          output.encodeNullableSerializableElement(reference, 5, String.serializer(), value.phoneNumber)
      }

      if (output.shouldEncodeElementDefault(reference, 6) || value.specialInstructions != null) {
          output.encodeNullableSerializableElement(reference, 6, String.serializer(), value.specialInstructions)
      }

      // Only true counts as non-default here, so isDefault = false is left out unless the format
      // encodes defaults, and it decodes back to false.
      if (output.shouldEncodeElementDefault(reference, 7) || value.isDefault) {
          output.encodeBooleanElement(reference, 7, value.isDefault)
      }

    output.endStructure(reference)
  }
}
