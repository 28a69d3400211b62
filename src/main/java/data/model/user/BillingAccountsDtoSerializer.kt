/*
 * Converts BillingAccountsDto to and from a structure with the single element billingaccounts by
 * implementing the GeneratedSerializer interface by hand. Decoding reads element indexes until the
 * input reports it is done, keeps the list, and records in a bit mask whether the key arrived. It
 * then passes both the list and the mask to the BillingAccountsDto constructor. In both directions
 * the list serializer comes from BillingAccountsDto.serializers[0].value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.model.user

import app.billing.dto.BillingAccountDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object BillingAccountsDtoSerializer : GeneratedSerializer<BillingAccountsDto> {
  /**
   * The element is registered as not optional (false), and the string given here is the serial
   * name that formats see for this type.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.user.BillingAccountsDto", this, 1).apply {
    addElement("billingaccounts", false)
  }

  /**
   * Gives the serializer for each element in index order, so that the descriptor can report each
   * element's own descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    BillingAccountsDto.serializers[0].value
  )

  override fun deserialize(decoder: Decoder): BillingAccountsDto {
    val descriptor = descriptor
    val input = decoder.beginStructure(descriptor)
    var billingaccounts: List<BillingAccountDto>? = null
    // Bit mask of the elements read from the input
    var explicitFields = 0
    var decoding = true

    loop@ while(decoding) {
      // Any index other than 0 or DECODE_DONE throws UnknownFieldException.
      when(val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          billingaccounts = input.decodeSerializableElement(descriptor, 0, BillingAccountsDto.serializers[0].value as DeserializationStrategy<List<BillingAccountDto>?>, billingaccounts)
          // Bit 0x1 marks billingaccounts as read. If the key never appears, the mask stays 0 and
          // the list stays null.
          explicitFields = explicitFields or 0x1
        }
        else -> throw UnknownFieldException(index)
      }
    }

    input.endStructure(descriptor)
    return BillingAccountsDto(
      billingAccounts = billingaccounts,
      seen0 = explicitFields
    )
  }

  override fun serialize(encoder: Encoder, value: BillingAccountsDto) {
    val descriptor = descriptor
    val output = encoder.beginStructure(descriptor)
    // The element is written even when billingAccounts is null.
    output.encodeSerializableElement(descriptor, 0, BillingAccountsDto.serializers[0].value as SerializationStrategy<List<BillingAccountDto>?>, value.billingAccounts)
    output.endStructure(descriptor)
  }

}
