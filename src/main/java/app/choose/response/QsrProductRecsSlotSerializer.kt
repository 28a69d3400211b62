/*
 * Reads and writes QsrProductRecsSlot as four elements: an optional nullable variationId, required
 * sku and slotId strings, and a required productData handled by
 * QsrProductRecsProductDataSerializer. Reading collects the values plus a presence mask and hands
 * both to the slot's constructor, without checking required keys itself. Writing delegates element
 * 0 to SlotPropertiesWriter, then always writes the other three in index order.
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
object QsrProductRecsSlotSerializer : GeneratedSerializer<QsrProductRecsSlot> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.choose.response.QsrProductRecsSlot", this, elementsCount = 4).also { descriptor ->
        descriptor.addElement(name = "variationId", isOptional = true)
        descriptor.addElement("sku", isOptional = false)
        descriptor.addElement("slotId", isOptional = false)
        descriptor.addElement("productData", isOptional = false)
    }

    /**
     * Only variationId is nullable; sku and slotId use the plain String serializer, matching
     * decodeStringElement below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer().nullable, String.serializer(), String.serializer(), QsrProductRecsProductDataSerializer)

    override fun deserialize(decoder: Decoder): QsrProductRecsSlot {
        var bitMask = 0
        var local0: Int? = null
        var local1: String? = null
        var local2: String? = null
        var local3: QsrProductRecsProductData? = null
        val composite = decoder.beginStructure(descriptor)
        parsing@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@parsing
                0 -> { local0 = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), local0); bitMask = bitMask or 0b1 }
                // sku and slotId are read as non-null strings, so a null value is not accepted for
                // either of them.
                1 -> { local1 = composite.decodeStringElement(descriptor, 1); bitMask = bitMask or 0b10 }
                2 -> { local2 = composite.decodeStringElement(descriptor, 2); bitMask = bitMask or 0b100 }
                3 -> { local3 = composite.decodeSerializableElement(descriptor, 3, QsrProductRecsProductDataSerializer, local3); bitMask = bitMask or 0b1000 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The mask passed first tells the constructor which elements were seen. Example:
        // {"sku":"a","slotId":"b","productData":{}} gives 0b1110, leaving bit 0 for variationId
        // clear.
        return QsrProductRecsSlot(bitMask, local0, local1, local2, local3)
    }

    override fun serialize(encoder: Encoder, value: QsrProductRecsSlot) {
        val object0 = value
        val targetComposite = encoder.beginStructure(descriptor)
        // Element 0 is not encoded directly in this method. The writer call comes first, so its
        // output precedes sku.
        with(SlotPropertiesWriter) { targetComposite.writeSlotProperties(object0, descriptor) }
        targetComposite.encodeStringElement(descriptor, 1, object0.sku)
        targetComposite.encodeStringElement(descriptor, 2, object0.slotId)
        targetComposite.encodeSerializableElement(descriptor, 3, QsrProductRecsProductDataSerializer, object0.productData)
        targetComposite.endStructure(descriptor)
    }
}
