/*
 * Reads and writes QsrProductRecsVariation as five elements: optional decisionId,
 * analyticsMetadata and name, and required id and payload. Nested values go through
 * AnalyticsMetadataSerializer and PayloadSerializer. Reading records which keys appeared in a bit
 * mask and passes the mask with the values to the variation's constructor, doing no missing-field
 * check of its own. Writing splits the work between VariationPropertiesWriter and this object.
 */
package app.choose.response

import app.serializers.PayloadSerializer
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object QsrProductRecsVariationSerializer : GeneratedSerializer<QsrProductRecsVariation> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.choose.response.QsrProductRecsVariation", this, elementsCount = 5).also { descriptor ->
        descriptor.addElement(name = "decisionId", isOptional = true)
        descriptor.addElement(name = "analyticsMetadata", isOptional = true)
        descriptor.addElement(name = "id", isOptional = false)
        descriptor.addElement(name = "name", isOptional = true)
        descriptor.addElement(name = "payload", isOptional = false)
    }

    /**
     * The order must match descriptor indexes 0 to 4. id and payload are the only non-nullable
     * entries.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, AnalyticsMetadataSerializer.nullable, Int.serializer(), String.serializer().nullable, PayloadSerializer)

    override fun deserialize(decoder: Decoder): QsrProductRecsVariation {
        var bitMask = 0
        var local0: String? = null
        var local1: AnalyticsMetadata? = null
        // id starts at 0 because an Int local cannot be null. Bit 0b100 in the mask, not this
        // value, tells whether id was read.
        var local2: Int = 0
        var local3: String? = null
        var local4: Payload? = null
        val composite = decoder.beginStructure(descriptor)
        parsing@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@parsing
                0 -> { local0 = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0); bitMask = bitMask or 0b1 }
                1 -> { local1 = composite.decodeNullableSerializableElement(descriptor, 1, AnalyticsMetadataSerializer, local1); bitMask = bitMask or 0b10 }
                2 -> { local2 = composite.decodeIntElement(descriptor, 2); bitMask = bitMask or 0b100 }
                3 -> { local3 = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3); bitMask = bitMask or 0b1000 }
                // Example: {"id":7,"payload":{...}} ends with bitMask 0b10100, so only the id and
                // payload bits are set and the optional bits stay clear.
                4 -> { local4 = composite.decodeSerializableElement(descriptor, 4, PayloadSerializer, local4); bitMask = bitMask or 0b10000 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return QsrProductRecsVariation(bitMask, local0, local1, local2, local3, local4)
    }

    override fun serialize(encoder: Encoder, value: QsrProductRecsVariation) {
        val object0 = value
        val targetComposite = encoder.beginStructure(descriptor)
        // Elements 0 and 1 are never encoded directly in this method. The writer call comes first,
        // ahead of id.
        with(VariationPropertiesWriter) { targetComposite.writeVariationProperties(object0, descriptor) }
        with (object0) {
            targetComposite.encodeIntElement(descriptor, 2, id)
            // name is written when it is non-null or when the encoder asks for defaults; otherwise
            // a null name is left out.
            if (targetComposite.shouldEncodeElementDefault(descriptor, 3) || name != null) {
                targetComposite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), name)
            }
        }
        // payload is always written; value and object0 are the same object.
        targetComposite.encodeSerializableElement(descriptor, 4, PayloadSerializer, value.payload)
        targetComposite.endStructure(descriptor)
    }
}
