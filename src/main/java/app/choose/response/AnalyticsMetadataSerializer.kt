/*
 * Converts AnalyticsMetadata to and from a structured format as six nullable elements: three Int
 * ids and three String names for campaign, experience and variation. The descriptor fixes the
 * element names and the indexes 0 to 5. Deserialize and serialize both address elements by those
 * indexes, so the descriptor order, the child serializer order and the bit positions must stay in
 * step. Every element is marked required, so each key must appear in the input, though its value
 * may be null.
 */
package app.choose.response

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AnalyticsMetadataSerializer : GeneratedSerializer<AnalyticsMetadata> {
    /**
     * Element indexes follow addElement order: campaignId is 0 and variationName is 5. The serial
     * name given here is the one reported in missing-field errors.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.choose.response.AnalyticsMetadata", this, elementsCount = 6).also { descriptor ->
        descriptor.addElement("campaignId", isOptional = false)
        descriptor.addElement("campaignName", isOptional = false)
        descriptor.addElement("experienceId", isOptional = false)
        descriptor.addElement("experienceName", isOptional = false)
        descriptor.addElement("variationId", isOptional = false)
        descriptor.addElement("variationName", isOptional = false)
    }

    /**
     * The order matches the descriptor, alternating Int and String from index 0 to 5. Each
     * serializer is nullable, so a null value is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer().nullable, String.serializer().nullable, Int.serializer().nullable, String.serializer().nullable, Int.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: Decoder): AnalyticsMetadata {
        // One bit per element that was present in the input
        var bitMask = 0
        var local0: Int? = null
        var local1: String? = null
        var local2: Int? = null
        var local3: String? = null
        var local4: Int? = null
        var local5: String? = null
        val composite = decoder.beginStructure(descriptor)
        parsing@ while (true) {
            // decodeElementIndex reports keys in input order, not index order. A repeated key is
            // decoded again with the earlier value passed in, and for these Int and String
            // elements the later value replaces it.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@parsing
                0 -> { local0 = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), local0); bitMask = bitMask or 0b1 }
                1 -> { local1 = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1); bitMask = bitMask or 0b10 }
                2 -> { local2 = composite.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), local2); bitMask = bitMask or 0b100 }
                3 -> { local3 = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3); bitMask = bitMask or 0b1000 }
                4 -> { local4 = composite.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), local4); bitMask = bitMask or 0b10000 }
                5 -> { local5 = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), local5); bitMask = bitMask or 0b100000 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // All six bits are needed. Example: input with every key except variationName leaves
        // bitMask at 0b011111, so the call throws and names the missing element. A key present
        // with a null value still sets its bit.
        if (bitMask != 0b111111) {
            throwMissingFieldException(bitMask, 0b111111, descriptor)
        }
        // The object is built empty and then filled through its properties; nulls from the input
        // are stored as null.
        return AnalyticsMetadata().apply {
            campaignId = local0
            campaignName = local1
            experienceId = local2
            experienceName = local3
            variationId = local4
            variationName = local5
        }
    }

    /**
     * All six elements are written in index order on every call, null values included, so the
     * output always carries every key.
     */
    override fun serialize(encoder: Encoder, value: AnalyticsMetadata) {
        val object0 = value
        val targetComposite = encoder.beginStructure(descriptor)
        targetComposite.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), object0.campaignId)
        targetComposite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), object0.campaignName)
        targetComposite.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), object0.experienceId)
        targetComposite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), object0.experienceName)
        targetComposite.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), object0.variationId)
        targetComposite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), object0.variationName)
        targetComposite.endStructure(descriptor)
    }
}
