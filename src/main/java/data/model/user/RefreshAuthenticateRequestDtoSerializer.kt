/*
 * Converts RefreshAuthenticateRequestDto to and from a structure with a required refreshToken and
 * an optional, nullable basketId. deserialize records each element it reads in a bit mask and
 * fails only when refreshToken is absent, so a missing basketId comes out as null. serialize
 * always writes the token, and writes basketId only when it is non-null or the format asks for
 * defaults.
 */
package data.model.user

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object RefreshAuthenticateRequestDtoSerializer : GeneratedSerializer<RefreshAuthenticateRequestDto> {
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.syladex.kmpignite.data.model.user.RefreshAuthenticateRequestDto") {
        element("refreshToken", String.serializer().descriptor)
        // isOptional lets input omit basketId entirely. Its descriptor is nullable, so an explicit
        // null is also accepted.
        element("basketId", String.serializer().nullable.descriptor, isOptional = true)
      }

  public override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = String.serializer()
    // Position 0 is the token and position 1 the nullable basket id, in descriptor order.
    return arrayOf(stringSerializer, stringSerializer.nullable)
  }

  public override fun deserialize(decoder: Decoder): RefreshAuthenticateRequestDto {
    val desc = descriptor
    val composite = decoder.beginStructure(desc)
    var refreshToken: String? = null
    var reading = true
    // Bit 1 marks refreshToken and bit 2 marks basketId.
    var mask = 0
    var basketId: String? = null
    while (reading) {
      val index = composite.decodeElementIndex(desc)
      when (index) {
        -1 -> reading = false
        0 -> {
          refreshToken = composite.decodeStringElement(desc, 0)
          mask = mask or 1
        }
        1 -> {
          // The non-nullable String serializer is enough here because the nullable-element call
          // handles null.
          basketId = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), basketId)
          mask = mask or 2
        }
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    composite.endStructure(desc)
    // The refresh token is required
    if ((mask and 1) != 1) throwMissingFieldException(mask, 1, desc)
    // The check guarantees refreshToken was read, so !! holds. basketId stays null if it was
    // absent.
    return RefreshAuthenticateRequestDto(refreshToken!!, basketId)
  }

  override fun serialize(encoder: Encoder, value: RefreshAuthenticateRequestDto) {
    val desc = descriptor
    val composite = encoder.beginStructure(desc)
    composite.encodeStringElement(desc, 0, value.refreshToken)
    // A null basketId is left out unless the format is set to encode defaults, in which case null
    // is written.
    if (composite.shouldEncodeElementDefault(desc, 1) || value.basketId != null) {
      composite.encodeNullableSerializableElement(desc, 1, String.serializer(), value.basketId)
    }
    composite.endStructure(desc)
  }
}
