/*
 * Reads and writes SortingRecsProductData as a structure with no elements, so a value carries no
 * data and every instance serializes the same way.
 */
package app.choose.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SortingRecsProductDataSerializer : GeneratedSerializer<SortingRecsProductData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.choose.response.SortingRecsProductData", this, elementsCount = 0)

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>()

    override fun deserialize(decoder: Decoder): SortingRecsProductData {
        val composite = decoder.beginStructure(descriptor)
        parsing@ while (true) {
            // No elements are declared, so any element index the decoder returns other than
            // DECODE_DONE throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@parsing
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // A fresh instance is returned; nothing from the input is kept.
        return SortingRecsProductData()
    }

    override fun serialize(encoder: Encoder, value: SortingRecsProductData) {
        // The structure is begun and ended with nothing in between, which gives an empty object in
        // JSON.
        val targetComposite = encoder.beginStructure(descriptor)
        targetComposite.endStructure(descriptor)
    }
}
