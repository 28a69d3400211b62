/*
 * Hand-written kotlinx.serialization serializer for a request that rebuilds a cart from a past
 * order. The descriptor fixes the element order and wire keys, and serialize writes the elements
 * in that order. deserialize reads keys in any order and records each one it sees as a bit in a
 * mask. After decoding, only the ignoreunavailableproducts bit is checked, since both order
 * references are optional and may be null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package cart

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object CreatePreviousOrderCartRequestDtoSerializer :
    GeneratedSerializer<CreatePreviousOrderCartRequestDto> {
  /**
   * Element indexes 0, 1 and 2 here must match the indexes used in serialize, deserialize and
   * childSerializers.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.syladex.kmpignite.data.model.cart.CreatePreviousOrderCartRequestDto") {
    element("orderref", String.serializer().nullable.descriptor, isOptional = true)
    element("id", String.serializer().nullable.descriptor, isOptional = true)
    element("ignoreunavailableproducts",
        Boolean.serializer().descriptor, isOptional = false)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
      listOf(String.serializer().nullable, String.serializer().nullable, Boolean.serializer()).toTypedArray()

  override fun serialize(encoder: Encoder, value: CreatePreviousOrderCartRequestDto) {
    val input0 = value.orderRef
    val input1 = value.id
    val descriptor = CreatePreviousOrderCartRequestDtoSerializer.descriptor
    val structure = encoder.beginStructure(descriptor)
    // A null reference is skipped unless the format asks for defaults, so an absent key decodes
    // back to null.
    if (structure.shouldEncodeElementDefault(descriptor, 0) || input0 != null) {
      structure.encodeNullableSerializableElement(descriptor, 0, String.serializer(), input0)
    }
    if (structure.shouldEncodeElementDefault(descriptor, 1) || input1 != null) {
      structure.encodeNullableSerializableElement(descriptor, 1, String.serializer(), input1)
    }
    structure.encodeBooleanElement(descriptor, 2, value.ignoreUnavailableProducts)
    structure.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): CreatePreviousOrderCartRequestDto {
    val descriptor = CreatePreviousOrderCartRequestDtoSerializer.descriptor
    val structure = decoder.beginStructure(descriptor)
    var input0: String? = null
    var input1: String? = null
    // input2 starts false, but the later check throws before this placeholder could reach the
    // object.
    var input2 = false
    var seen = 0
    loop@ while (true) {
      val index = structure.decodeElementIndex(descriptor)
      when (index) {
        0 -> {
          input0 = structure.decodeNullableSerializableElement(descriptor, 0, String.serializer(), input0)
          // Bits 1, 2 and 4 mark indexes 0, 1 and 2; for example, input with only orderref and
          // ignoreunavailableproducts leaves seen at 5.
          seen = seen or 1
        }
        1 -> {
          input1 = structure.decodeNullableSerializableElement(descriptor, 1, String.serializer(), input1)
          seen = seen or 2
        }
        2 -> {
          input2 = structure.decodeBooleanElement(descriptor, 2)
          seen = seen or 4
        }
        -1 -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    structure.endStructure(descriptor)
    // only "ignoreunavailableproducts" is required
    if (4 != (seen and 4)) {
      // Masking with 4 ignores the optional bits: seen 5 passes, while seen 3 (both ids but no
      // flag) throws with the descriptor to report the absent key.
      throwMissingFieldException(seen, 4, descriptor)
    }
    val value =
        CreatePreviousOrderCartRequestDto(orderRef = input0, id = input1, ignoreUnavailableProducts =
        input2)
    return value
  }
}
