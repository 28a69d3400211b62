/*
 * Serializes KeywordSearchEventProperties as two required string elements, dyType at index 0 and
 * keywords at index 1. deserialize reads them in whatever order the format delivers and ORs 0x1 or
 * 0x2 into a mask for each one found. It passes the mask first to the model's constructor so the
 * constructor can tell which values were supplied. serialize writes both strings unconditionally,
 * in index order.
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
object KeywordSearchEventPropertiesSerializer : GeneratedSerializer<KeywordSearchEventProperties> {
    /**
     * Two non-optional elements; the count passed to the descriptor must equal the number of
     * addElement calls.
     */
    override val descriptor: SerialDescriptor = run {
        val serialName: String = "com.dynamicyield.sdk.wrapper.core.models.event.KeywordSearchEventProperties"
        PluginGeneratedSerialDescriptor(serialName, KeywordSearchEventPropertiesSerializer, 2).apply {
            addElement("dyType", false)
            addElement("keywords", false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val dyTypeSerializer = String.serializer()
        val keywordsSerializer = String.serializer()
        return arrayOf(dyTypeSerializer, keywordsSerializer)
    }

    override fun deserialize(decoder: Decoder): KeywordSearchEventProperties {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var dyType: String? = null
        var flg = true
        var bitMask0 = 0
        var keywords: String? = null
        while (flg) {
            // decodeElementIndex returns -1 once the structure is exhausted, which ends the loop;
            // an index of 2 or more throws UnknownFieldException.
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
                    keywords = compositeDecoder.decodeStringElement(
                        descriptor,
                        1
                    )
                    bitMask0 = bitMask0 or 0x2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Keywords-only input arrives here with mask 0x2 and dyType null.
        return KeywordSearchEventProperties(bitMask0, dyType, keywords)
    }

    override fun serialize(encoder: Encoder, value: KeywordSearchEventProperties) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // encodeStringElement takes a non-null String, so both properties are written with no null
        // or default check.
        compositeEncoder.encodeStringElement(descriptor, 0, value.dyType)
        compositeEncoder.encodeStringElement(descriptor, 1, value.keywords)
        compositeEncoder.endStructure(descriptor)
    }
}
