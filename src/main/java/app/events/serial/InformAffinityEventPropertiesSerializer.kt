/*
 * Converts InformAffinityEventProperties to and from a three-element structure. The elements are a
 * required string dyType, an optional nullable string source, and a required data element typed as
 * a list of maps from String to Any?. The serializer for data is not built here but taken from
 * index 2 of InformAffinityEventProperties.lazyChildSerializers, and childSerializers, deserialize
 * and serialize all read that same entry. Decoding records the elements seen in a mask, passed as
 * seen to the model's constructor; encoding omits source when it is null and defaults are not
 * being encoded.
 */
package app.events.serial

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object InformAffinityEventPropertiesSerializer : GeneratedSerializer<InformAffinityEventProperties> {
    override val descriptor: SerialDescriptor =
        run {
            val serialName: String =
                "com.dynamicyield.sdk.wrapper.core.models.event.InformAffinityEventProperties"
            PluginGeneratedSerialDescriptor(serialName, InformAffinityEventPropertiesSerializer, 3).apply {
                addElement("dyType", false)
                addElement("source", isOptional = true)
                addElement("data", false)
            }
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entry 2 of the lazy array is used, since indices 0 and 1 use built-in string
        // serializers; reading value creates the lazy entry on first access.
        val lazySerializers = InformAffinityEventProperties.lazyChildSerializers
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            lazySerializers[2].value
        )
    }

    override fun deserialize(decoder: Decoder): InformAffinityEventProperties {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = InformAffinityEventProperties.lazyChildSerializers
        var dyType: String? = null
        var flg = true
        var bitMask0 = 0
        var source: String? = null
        // data stays null if its element never arrives, and bit 0x4 stays clear in that case.
        var data: List<Map<String, Any?>>? = null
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
                    source = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = String.serializer(),
                        previousValue = source
                    )
                    bitMask0 = bitMask0 or 0x2
                }

                2 -> {
                    // The lazy serializer's result is untyped, so it is cast to the expected list
                    // type; under type erasure the cast cannot check the map key or value types at
                    // this point.
                    data =
                        compositeDecoder.decodeSerializableElement(
                            descriptor,
                            2,
                            lazySerializers[2].value,
                            data
                        ) as List<Map<String, Any?>>?
                    bitMask0 = bitMask0 or 0x4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For input with dyType and data but no source, seen is 0x1 or 0x4 = 0x5 and source is
        // null.
        return InformAffinityEventProperties(
            seen = bitMask0,
            dyType = dyType,
            source = source,
            data = data
        )
    }

    override fun serialize(encoder: Encoder, value: InformAffinityEventProperties) {
        val descriptor = InformAffinityEventPropertiesSerializer.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(
            descriptor,
            0,
            value.dyType
        )
        // SELF, output and SerialDesc alias value, compositeEncoder and the same descriptor, so
        // the rest of the method still writes into the one open structure.
        val SELF: InformAffinityEventProperties = value
        val output = compositeEncoder
        val SerialDesc = InformAffinityEventPropertiesSerializer.descriptor
        val lazySerializers = InformAffinityEventProperties.lazyChildSerializers
        // source is left out when it is null, unless the format requests defaults; a non-null
        // source is always written.
        if (output.shouldEncodeElementDefault(SerialDesc, 1) || SELF.source != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = String.serializer(),
                value = SELF.source
            )
        }
        // The lazy serializer is cast to KSerializer<Any?> so that value.data can be passed
        // without its static type having to match.
        output.encodeSerializableElement(
            descriptor = descriptor,
            index = 2,
            serializer = lazySerializers[2].value as KSerializer<Any?>,
            value = value.data
        )
        compositeEncoder.endStructure(descriptor)
    }
}
