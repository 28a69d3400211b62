/*
 * Encodes and decodes CustomEvent as a required string name at index 0 and an optional, nullable
 * properties element at index 1, handled by CustomPropertiesSerializer. deserialize tracks which
 * elements arrived in a two-bit mask and passes it, along with the values, to CustomEvent's
 * mask-taking constructor. serialize always writes name, but writes properties only when it is
 * non-null or the format asks for defaults to be encoded.
 */
package app.events.serial

import app.serializers.CustomPropertiesSerializer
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
object CustomEventSerializer : GeneratedSerializer<CustomEvent> {
    override val descriptor: SerialDescriptor = run {
        val serialName: String = "com.dynamicyield.sdk.wrapper.core.models.event.CustomEvent"
        // properties is marked optional (true), which is what allows serialize to leave it out of
        // the output.
        PluginGeneratedSerialDescriptor(serialName, CustomEventSerializer, 2).apply {
            addElement("name", false)
            addElement("properties", true)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val properties = CustomPropertiesSerializer.nullable
        return arrayOf(String.serializer(), properties)
    }

    override fun deserialize(decoder: Decoder): CustomEvent {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var name: String? = null
        var flg = true
        var bitMask0 = 0
        var properties: CustomEventProperties? = null
        while (flg) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> flg = false

                0 -> {
                    name = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }

                1 -> {
                    // previousValue lets a format that repeats the element merge into the value
                    // read before; an explicit null sets bit 0x2 the same way a present object
                    // does.
                    properties = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = CustomPropertiesSerializer,
                        previousValue = properties
                    )
                    bitMask0 = bitMask0 or 0x2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A name-only input reaches this point with mask 0x1 and properties null.
        return CustomEvent(bitMask0, name, properties)
    }

    override fun serialize(encoder: Encoder, value: CustomEvent) {
        val descriptor = descriptor
        val SELF: CustomEvent = value
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, SELF.name)
        // Index 1 is skipped when properties is null, unless shouldEncodeElementDefault returns
        // true, as it does for a Json configured with encodeDefaults; a non-null value is always
        // written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || SELF.properties != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, CustomPropertiesSerializer, SELF.properties)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
