/*
 * Reads and writes QsrProductRecsProductData as a structure with a single optional element. That
 * element is group_id in the input and is stored in the groupId property. Reading never fails for
 * a missing key. Writing leaves the key out when it is null, unless the encoder asks for default
 * values.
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object QsrProductRecsProductDataSerializer : GeneratedSerializer<QsrProductRecsProductData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.choose.response.QsrProductRecsProductData", this, elementsCount = 1).also { descriptor ->
        descriptor.addElement(name = "group_id", isOptional = true)
    }

    /**
     * One nullable String serializer, for group_id at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): QsrProductRecsProductData {
        var bitMask = 0
        var local0: String? = null
        val composite = decoder.beginStructure(descriptor)
        parsing@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@parsing
                // Any index other than 0 or DECODE_DONE throws UnknownFieldException.
                0 -> { local0 = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0); bitMask = bitMask or 0b1 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // There is no missing-field check here: bitMask 0 just means group_id was absent. Example:
        // {"group_id":"g1"} sets bitMask to 0b1 and groupId to "g1"; {} leaves bitMask at 0 and
        // groupId null.
        return QsrProductRecsProductData().apply {
            // Optional element: falls back to null when absent
            groupId = if (bitMask == 0) null else local0
        }
    }

    override fun serialize(encoder: Encoder, value: QsrProductRecsProductData) {
        val object0 = value
        val targetComposite = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault is true when the format is set to encode defaults. Otherwise
        // a null groupId produces no group_id key, while a non-null one is always written.
        if (targetComposite.shouldEncodeElementDefault(descriptor, 0) || object0.groupId != null) {
            targetComposite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), object0.groupId)
        }
        targetComposite.endStructure(descriptor)
    }
}
