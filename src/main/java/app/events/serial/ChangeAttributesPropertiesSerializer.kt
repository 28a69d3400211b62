/*
 * Reads and writes ChangeAttributesProperties as a structure of three non-null string elements,
 * dyType, attributeType and attributeValue, at indices 0 to 2. deserialize collects the strings
 * into nullable locals and ORs one bit into a mask for each element it sees. It then passes the
 * mask with the values to a ChangeAttributesProperties constructor that takes the mask as its
 * first argument. serialize writes the three strings in index order between beginStructure and
 * endStructure.
 */
package app.events.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ChangeAttributesPropertiesSerializer : GeneratedSerializer<ChangeAttributesProperties> {
    /**
     * All three elements are marked non-optional, and the element count 3 must match the number of
     * addElement calls.
     */
    override val descriptor: SerialDescriptor = run {
        val serialName: String = "com.dynamicyield.sdk.wrapper.core.models.event.ChangeAttributesProperties"
        PluginGeneratedSerialDescriptor(serialName, ChangeAttributesPropertiesSerializer, 3).apply {
            addElement("dyType", false)
            addElement("attributeType", false)
            addElement("attributeValue", false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val dyTypeSerializer = String.serializer()
        val attributeTypeSerializer = String.serializer()
        val attributeValueSerializer = String.serializer()
        return arrayOf(dyTypeSerializer, attributeTypeSerializer, attributeValueSerializer)
    }

    override fun deserialize(decoder: Decoder): ChangeAttributesProperties {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The locals start null so that an element absent from the input stays null; the mask, not
        // the value, records which elements arrived.
        var dyType: String? = null
        var flg = true
        var bitMask0 = 0
        var attributeType: String? = null
        var attributeValue: String? = null
        // The loop ends when decodeElementIndex returns -1; any index outside 0 to 2 throws
        // UnknownFieldException.
        while (flg) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> flg = false
                0 -> {
                    dyType = compositeDecoder.decodeStringElement(
                        descriptor,
                        0
                    )
                    bitMask0 = bitMask0 or 0x1
                }

                1 -> {
                    attributeType = compositeDecoder.decodeStringElement(
                        descriptor,
                        1
                    )
                    bitMask0 = bitMask0 or 0x2
                }

                2 -> {
                    attributeValue = compositeDecoder.decodeStringElement(
                        descriptor,
                        2
                    )
                    bitMask0 = bitMask0 or 0x4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For input holding only dyType and attributeValue, the mask is 0x1 or 0x4 = 0x5, which
        // tells the constructor that attributeType was never read.
        return ChangeAttributesProperties(bitMask0, dyType, attributeType, attributeValue)
    }

    override fun serialize(encoder: Encoder, value: ChangeAttributesProperties) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Elements are written in descriptor order with no default check, so every one is emitted.
        compositeEncoder.encodeStringElement(descriptor, 0, value.dyType)
        compositeEncoder.encodeStringElement(descriptor, 1, value.attributeType)
        compositeEncoder.encodeStringElement(descriptor, 2, value.attributeValue)
        compositeEncoder.endStructure(descriptor)
    }
}
