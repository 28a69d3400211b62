/*
 * Converts AddSavedProductEntityDto to and from a five-element structure whose order is fixed by
 * the descriptor. deserialize takes elements in whatever order the decoder reports them and sets
 * one bit in a mask for each, then rejects input that lacks any required element. serialize writes
 * the same indices in order. Only choices is optional, and it is skipped on encode when it is null
 * unless the format asks for defaults.
 */
package data.model.user

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object AddSavedProductEntityDtoSerializer : GeneratedSerializer<AddSavedProductEntityDto> {
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.syladex.kmpignite.data.model.user.AddSavedProductEntityDto") {
        element("chainproductid", String.serializer().descriptor)
        element("recipient", String.serializer().descriptor)
        element("specialinstructions", String.serializer().descriptor)
        element("quantity", Int.serializer().descriptor)
        // choices is a nullable list of nullable items and may be absent. Indices 0 to 4 here must
        // line up with the positions in childSerializers and with the numbers used in deserialize
        // and serialize.
        element("choices", ListSerializer(RequestSavedProductChoiceDto.serializer().nullable).nullable.descriptor, isOptional = true)
      }

  /**
   * The array's positions mirror the descriptor's element indices, so reordering one without the
   * other breaks the match.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    val choicesSerializer = ListSerializer(RequestSavedProductChoiceDto.serializer().nullable).nullable
    return arrayOf(String.serializer(), String.serializer(), String.serializer(), Int.serializer(), choicesSerializer)
  }

  public override fun deserialize(decoder: Decoder): AddSavedProductEntityDto {
    val desc = descriptor
    val composite = decoder.beginStructure(desc)
    // The list serializer is left non-nullable because decodeNullableSerializableElement and
    // encodeNullableSerializableElement deal with the null case themselves.
    val choicesSerializer = ListSerializer(RequestSavedProductChoiceDto.serializer().nullable)
    var quantity = 0
    // Bit values: 1 chainproductid, 2 recipient, 4 specialinstructions, 8 quantity, 16 choices.
    var mask = 0
    var reading = true
    var chainProductId: String? = null
    var recipient: String? = null
    var specialInstructions: String? = null
    var choices: List<RequestSavedProductChoiceDto?>? = null
    while (reading) {
      // -1 means the decoder has no more elements, which ends the loop. An index the descriptor
      // does not define falls to the else branch and throws.
      val index = composite.decodeElementIndex(desc)
      when (index) {
        -1 -> reading = false
        0 -> {
          chainProductId = composite.decodeStringElement(desc, 0)
          mask = mask or 1
        }
        1 -> {
          recipient = composite.decodeStringElement(desc, 1)
          mask = mask or 2
        }
        2 -> {
          specialInstructions = composite.decodeStringElement(desc, 2)
          mask = mask or 4
        }
        3 -> {
          quantity = composite.decodeIntElement(desc, 3)
          mask = mask or 8
        }
        4 -> {
          // The earlier choices value is passed as the previous value, and the result replaces it.
          choices = composite.decodeNullableSerializableElement(desc, 4, choicesSerializer, choices)
          mask = mask or 16
        }
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    composite.endStructure(desc)
    // Every field except the optional choices is required
    if ((mask and 15) != 15) throwMissingFieldException(mask, 15, desc)
    // The mask check guarantees the three strings were assigned, so the !! casts succeed.
    // quantity's starting 0 is never returned.
    return AddSavedProductEntityDto(chainProductId!!, recipient!!, specialInstructions!!, quantity, choices)
  }

  override fun serialize(encoder: Encoder, value: AddSavedProductEntityDto) {
    val desc = descriptor
    val choicesSerializer = ListSerializer(RequestSavedProductChoiceDto.serializer().nullable)
    val composite = encoder.beginStructure(desc)
    composite.encodeStringElement(desc, 0, value.chainProductId)
    composite.encodeStringElement(desc, 1, value.recipient)
    composite.encodeStringElement(desc, 2, value.specialInstructions)
    composite.encodeIntElement(desc, 3, value.quantity)
    // When choices is null and the format does not encode defaults, the key is left out. Otherwise
    // an explicit value or null is written.
    if (composite.shouldEncodeElementDefault(desc, 4) || value.choices != null) {
      composite.encodeNullableSerializableElement(desc, 4, choicesSerializer, value.choices)
    }
    composite.endStructure(desc)
  }
}
