/*
 * Reads and writes a LoyaltyVendorsDto that holds a single element, "vendors". deserialize asks
 * the decoder for element indices until it reports the end, and records each key it reads as a bit
 * in a mask. It then hands the mask and the decoded value to the two-argument LoyaltyVendorsDto
 * constructor. serialize writes the vendors element on every call. Both directions take the
 * element serializer from LoyaltyVendorsDto.serializers[0], so that array must stay in the same
 * order as the descriptor's elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.model.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LoyaltyVendorsDtoSerializer : GeneratedSerializer<LoyaltyVendorsDto> {
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LoyaltyVendorsDto.serializers[0].value)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.user.LoyaltyVendorsDto", this, 1).apply {
            // The second argument is isOptional, and false declares vendors as a required key of
            // the descriptor.
            addElement("vendors", false)
        }

    override fun deserialize(decoder: Decoder): LoyaltyVendorsDto {
        val readRecord = decoder.beginStructure(descriptor)
        var vendors: List<LoyaltyVendorDto>? = null
        var fieldFlags: Int = 0

        mainLoop@ while (true) {
            when (val idx = readRecord.decodeElementIndex(descriptor)) {
                -1 -> { break@mainLoop }               // no more elements
                0 -> {                                 // "vendors"
                    vendors = readRecord.decodeSerializableElement(
                        descriptor,
                        0,
                        LoyaltyVendorsDto.serializers[0].value,
                        vendors                         // previously decoded value
                    ) as List<LoyaltyVendorDto>
                    // Bit 0 marks that "vendors" was read. If the key appears again, the same bit
                    // is set again, and the previous value is passed in to be merged or replaced.
                    fieldFlags = fieldFlags or (1 shl 0)
                }
                else -> throw UnknownFieldException(idx)
            }
        }

        readRecord.endStructure(descriptor)

        return LoyaltyVendorsDto(
            fieldFlags,
            vendors
        )
    }

    override fun serialize(encoder: Encoder, value: LoyaltyVendorsDto) {
        val writeRecord = encoder.beginStructure(descriptor)

        // Write each field
        writeRecord.encodeSerializableElement(descriptor, 0, LoyaltyVendorsDto.serializers[0].value, value.vendors)

        // Signal end of structure
        writeRecord.endStructure(descriptor)
    }
}
