/*
 * Converts BillingSchemesDto to and from a one-element structure holding a required list of
 * BillingSchemeDto under the lowercase key "billingschemes". Deserialize loops until the decoder
 * reports no more elements, stores the list and sets bit 1 of a presence mask that goes to the
 * DTO's constructor; serialize always writes the list. Entry 0 of the DTO's serializers array
 * supplies the list serializer everywhere it is used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object BillingSchemesSerializer : GeneratedSerializer<BillingSchemesDto> {
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.BillingSchemesDto", this, 1).also {
            serialDesc  ->
        serialDesc .addElement("billingschemes", false)
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BillingSchemesDto.serializers[0].value as KSerializer<*>)

    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): BillingSchemesDto {
        val serialDesc  = descriptor
        val compositeDecoder  = decoder.beginStructure(serialDesc)
        // Stays null with mask 0 when the key is missing; a repeated key decodes again into the
        // same variable and leaves the mask at 1.
        var billingSchemes  = null as List<BillingSchemeDto>?
        var bitMask  = 0
        loop@ while (true) {
            when (val index  = compositeDecoder.decodeElementIndex(serialDesc)) {
                -1 -> break@loop
                0 -> {
                    billingSchemes  = compositeDecoder.decodeSerializableElement(serialDesc, 0, BillingSchemesDto.serializers[0].value as KSerializer<List<BillingSchemeDto>>, billingSchemes)
                    bitMask  = bitMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDesc)
        return BillingSchemesDto(bitMask, billingSchemes)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun serialize (encoder: Encoder, value: BillingSchemesDto) {
        val serialDesc  = descriptor
        val compositeEncoder  = encoder.beginStructure(serialDesc)
        run {
            val index  = 0
            compositeEncoder.encodeSerializableElement(serialDesc, index, BillingSchemesDto.serializers[0].value as KSerializer<List<BillingSchemeDto>>, value.billingSchemes)
        }
        compositeEncoder.endStructure(serialDesc)
    }
}
