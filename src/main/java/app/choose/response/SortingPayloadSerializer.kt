/*
 * Reads and writes SortingPayload as two required elements. type may be null and is handled by
 * DecisionTypeSerializer; data is handled by SortingDataSerializer. Both keys must appear in the
 * input, and only type's value may be null. Writing always emits both elements in index order.
 */
package app.choose.response

import app.core.models.DecisionType
import app.serializers.DecisionTypeSerializer
import app.serializers.SortingDataSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SortingPayloadSerializer : GeneratedSerializer<SortingPayload> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.choose.response.SortingPayload", this, elementsCount = 2).also { descriptor ->
        descriptor.addElement("type", isOptional = false)
        descriptor.addElement("data", isOptional = false)
    }

    /**
     * type's serializer is wrapped as nullable and data's is not, matching the nullable and
     * non-null properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(DecisionTypeSerializer.nullable, SortingDataSerializer)

    override fun deserialize(decoder: Decoder): SortingPayload {
        var bitMask = 0
        var local0: DecisionType? = null
        var local1: SortingSlots? = null
        val composite = decoder.beginStructure(descriptor)
        parsing@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@parsing
                // A null type value still sets bit 0b1, so input with an explicit null type passes
                // the check below.
                0 -> { local0 = composite.decodeNullableSerializableElement(descriptor, 0, DecisionTypeSerializer, local0); bitMask = bitMask or 0b1 }
                1 -> { local1 = composite.decodeSerializableElement(descriptor, 1, SortingDataSerializer, local1); bitMask = bitMask or 0b10 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Both elements are required
        if ((bitMask and 0b11) != 0b11) {
            throwMissingFieldException(bitMask, 0b11, descriptor)
        }
        // data was decoded as non-null before the check passed, so local1 holds a value here; type
        // may still be null.
        return SortingPayload(local0, local1!!)
    }

    override fun serialize(encoder: Encoder, value: SortingPayload) {
        val object0 = value
        val targetComposite = encoder.beginStructure(descriptor)
        // A null type is written as an explicit null rather than left out.
        targetComposite.encodeNullableSerializableElement(descriptor, 0, DecisionTypeSerializer, object0.type)
        targetComposite.encodeSerializableElement(descriptor, 1, SortingDataSerializer, object0.data)
        targetComposite.endStructure(descriptor)
    }
}
