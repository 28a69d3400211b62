/*
 * Hand-written serializer for a PIN-verification request carrying one required string, cardNumber.
 * serialize writes it inside a single structure. deserialize loops until the decoder signals the
 * end with -1, rejects any other index with UnknownFieldException, and throws a missing-field
 * error when the key never appeared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package cart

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

object VerifyPinRequestDtoSerializer : GeneratedSerializer<VerifyPinRequestDto> {
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.syladex.kmpignite.data.model.cart.VerifyPinRequestDto") {
    // Unlike the lowercase keys of the other cart requests, this key is camel case and must match
    // the input exactly.
    element("cardNumber", String.serializer().descriptor, isOptional = false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = listOf(String.serializer()).toTypedArray()

  override fun serialize(encoder: Encoder, value: VerifyPinRequestDto) {
    val descriptor = VerifyPinRequestDtoSerializer.descriptor
    val structure = encoder.beginStructure(descriptor)
    structure.encodeStringElement(descriptor, 0, value.cardNumber)
    structure.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): VerifyPinRequestDto {
    val descriptor = VerifyPinRequestDtoSerializer.descriptor
    val structure = decoder.beginStructure(descriptor)
    var input0: String? = null
    var seen = 0
    loop@ while (true) {
      val index = structure.decodeElementIndex(descriptor)
      when (index) {
        0 -> {
          input0 = structure.decodeStringElement(descriptor, 0)
          // With only one element, the mask is simply set to 1; a repeated key overwrites input0.
          seen = 1
        }
        -1 -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    structure.endStructure(descriptor)
    // every element is required
    if (1 != (seen and 1)) {
      // For an empty object, seen stays 0 and 0 and 1 is 0, so this throws.
      throwMissingFieldException(seen, 1, descriptor)
    }
    val value = VerifyPinRequestDto(cardNumber = input0!!)
    return value
  }
}
