/*
 * Converts AddUpsellsRequestDto to and from a one-element structure whose required "items" element
 * is a list of AddUpsellPostItemDto. The element's serializer comes from entry 0 of the DTO's
 * serializers array in childSerializers, deserialize and serialize alike, so that entry, the
 * descriptor and index 0 must change together. Deserialize records which elements it saw in a bit
 * mask and hands it to the DTO's constructor along with the values.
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
object AddUpsellsRequestSerializer :
    GeneratedSerializer<AddUpsellsRequestDto> {
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.AddUpsellsRequestDto", this, 1).also {
            serialDesc  ->
        serialDesc .addElement("items", false)
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AddUpsellsRequestDto.serializers[0].value as KSerializer<*>)

    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): AddUpsellsRequestDto {
        val serialDesc  = descriptor
        val compositeDecoder  = decoder.beginStructure(serialDesc)
        // If "items" never arrives, the constructor gets null with mask 0; what follows from that
        // is up to the DTO.
        var items  = null as List<AddUpsellPostItemDto>?
        var bitMask  = 0
        loop@ while (true) {
            when (val index  = compositeDecoder.decodeElementIndex(serialDesc)) {
                -1 -> break@loop
                0 -> {
                    items  = compositeDecoder.decodeSerializableElement(serialDesc,
                        0, AddUpsellsRequestDto.serializers[0].value as KSerializer<List<AddUpsellPostItemDto>>, items)
                    bitMask  = bitMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Runs after the loop so the decoder finishes the object before the DTO is built.
        compositeDecoder.endStructure(serialDesc)
        return AddUpsellsRequestDto(bitMask, items)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun serialize (encoder: Encoder, value: AddUpsellsRequestDto) {
        val serialDesc  = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        run {
            val index = 0
            compositeEncoder.encodeSerializableElement(serialDesc, index, AddUpsellsRequestDto.serializers[0].value as KSerializer<List<AddUpsellPostItemDto>>, value.items)
        }
        compositeEncoder.endStructure(serialDesc)
    }
}
