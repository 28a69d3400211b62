/*
 * Hand-written serializer for a loyalty scheme with seven required elements: a big-decimal id,
 * three strings, two flags and a nested membership. serialize writes every element unconditionally
 * in descriptor order. deserialize accepts keys in any order, notes each one as a bit in a mask,
 * and refuses to build the object until all seven bits are set. Nested values go through
 * BigDecimalSerializer and MembershipDtoSerializer in both directions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package cart

import serializers.BigDecimalSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

object LoyaltySchemeDtoSerializer : GeneratedSerializer<LoyaltySchemeDto> {
  /**
   * The keys cancheckbalance and multiplerewardsenabled are lowercase on the wire while the
   * properties are camel case; renaming either key here changes which input is accepted.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.syladex.kmpignite.data.model.cart.LoyaltySchemeDto") {
    element("id", BigDecimalSerializer.descriptor, isOptional = false)
    element("label", String.serializer().descriptor, isOptional = false)
    element("name", String.serializer().descriptor, isOptional = false)
    element("provider", String.serializer().descriptor, isOptional = false)
    element("cancheckbalance", Boolean.serializer().descriptor, isOptional = false)
    element("multiplerewardsenabled", Boolean.serializer().descriptor, isOptional = false)
    element("membership", MembershipDtoSerializer.descriptor, isOptional = false)
  }

  /**
   * Kept in descriptor order, so index 6 here is the membership serializer, matching the index
   * used in serialize and deserialize.
   */
  override fun childSerializers(): Array<KSerializer<*>> = listOf(BigDecimalSerializer,
      String.serializer(), String.serializer(), String.serializer(), Boolean.serializer(), Boolean.serializer(),
      MembershipDtoSerializer).toTypedArray()

  override fun serialize(encoder: Encoder, value: LoyaltySchemeDto) {
    val descriptor = LoyaltySchemeDtoSerializer.descriptor
    val structure = encoder.beginStructure(descriptor)
    structure.encodeSerializableElement(descriptor, 0, BigDecimalSerializer, value.id)
    structure.encodeStringElement(descriptor, 1, value.label)
    structure.encodeStringElement(descriptor, 2, value.name)
    structure.encodeStringElement(descriptor, 3, value.provider)
    structure.encodeBooleanElement(descriptor, 4, value.canCheckBalance)
    structure.encodeBooleanElement(descriptor, 5, value.multipleRewardsEnabled)
    structure.encodeSerializableElement(descriptor, 6, MembershipDtoSerializer, value.membership)
    structure.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): LoyaltySchemeDto {
    val descriptor = LoyaltySchemeDtoSerializer.descriptor
    val structure = decoder.beginStructure(descriptor)
    // Nullable holders let the final mask check decide when a key was absent; the two booleans
    // start false instead.
    var input0: RestaurantId? = null
    var input1: String? = null
    var input2: String? = null
    var input3: String? = null
    var input4 = false
    var input5 = false
    var input6: MembershipDto? = null
    var seen = 0
    loop@ while (true) {
      val index = structure.decodeElementIndex(descriptor)
      when (index) {
        0 -> {
          // The previous holder value is passed in so that a format may merge a repeated key; the
          // bit is set either way.
          input0 = structure.decodeSerializableElement(descriptor, 0, BigDecimalSerializer, input0)
          // Bit n stands for index n, from 0x01 for id up to 0x40 for membership, so all seven
          // together give 0x7f.
          seen = seen or 0x01
        }
        1 -> {
          input1 = structure.decodeStringElement(descriptor, 1)
          seen = seen or 0x02
        }
        2 -> {
          input2 = structure.decodeStringElement(descriptor, 2)
          seen = seen or 0x04
        }
        3 -> {
          input3 = structure.decodeStringElement(descriptor, 3)
          seen = seen or 0x08
        }
        4 -> {
          input4 = structure.decodeBooleanElement(descriptor, 4)
          seen = seen or 0x10
        }
        5 -> {
          input5 = structure.decodeBooleanElement(descriptor, 5)
          seen = seen or 0x20
        }
        6 -> {
          input6 = structure.decodeSerializableElement(descriptor, 6, MembershipDtoSerializer, input6)
          seen = seen or 0x40
        }
        -1 -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    structure.endStructure(descriptor)
    // every element is required
    if (0x7f != (seen and 0x7f)) {
      // For example, input lacking membership leaves seen at 0x3f; 0x3f and 0x7f is 0x3f, not
      // 0x7f, so decoding throws.
      throwMissingFieldException(seen, 0x7f, descriptor)
    }
    // The !! cannot fail here, because the mask check above ensures each holder was assigned.
    val value = LoyaltySchemeDto(id = input0!!, label = input1!!, name = input2!!, provider =
        input3!!, canCheckBalance = input4, multipleRewardsEnabled = input5, membership = input6!!)
    return value
  }
}
