/*
 * Reads and writes ChooseResponse as a structure with two required elements, choices at index 0
 * and cookies at index 1. Both directions fetch their element serializers from
 * ChooseResponse.lazySerializers by index, so that array's order must match the descriptor.
 * Choices go through ChoiceSerializer and cookies through Cookie's serializer.
 */
package app.choose.response

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ChooseResponseSerializer : GeneratedSerializer<ChooseResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.choose.response.ChooseResponse", this, elementsCount = 2).also { descriptor ->
        descriptor.addElement("choices", isOptional = false)
        descriptor.addElement("cookies", isOptional = false)
    }

    /**
     * Reading each value here forces both lazy serializers to be created.
     */
    override fun childSerializers(): Array<KSerializer<*>> = ChooseResponse.lazySerializers.run { arrayOf(this[0].value, this[1].value) }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ChooseResponse {
        var bitMask = 0
        var local0: List<Choice>? = null
        var local1: List<Cookie>? = null
        val composite = decoder.beginStructure(descriptor)
        val serializers = ChooseResponse.lazySerializers
        parsing@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@parsing
                // The array holds KSerializer<*>, so each entry is cast to its list type. The cast
                // is unchecked, so a wrong array order would fail later during decoding, not at
                // the cast.
                0 -> { local0 = composite.decodeSerializableElement(descriptor, 0, serializers[0].value as DeserializationStrategy<List<Choice>>, local0); bitMask = bitMask or 0b1 }
                1 -> { local1 = composite.decodeSerializableElement(descriptor, 1, serializers[1].value as DeserializationStrategy<List<Cookie>>, local1); bitMask = bitMask or 0b10 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Both elements are required
        if ((bitMask and 0b11) != 0b11) {
            throwMissingFieldException(bitMask, 0b11, descriptor)
        }
        // Both elements were decoded by the time the check passes, so neither local is null here.
        return ChooseResponse(local0!!, local1!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ChooseResponse) {
        val object0 = value
        val targetComposite = encoder.beginStructure(descriptor)
        val serializers = ChooseResponse.lazySerializers
        // Both lists are always written, even when they are empty.
        targetComposite.encodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<List<Choice>>, object0.choices)
        targetComposite.encodeSerializableElement(descriptor, 1, serializers[1].value as KSerializer<List<Cookie>>, object0.cookies)
        targetComposite.endStructure(descriptor)
    }
}
