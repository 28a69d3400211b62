/*
 * Reads and writes DynamicCustomEvent as a two-element structure: a required name string and an
 * optional properties element that only ever holds null. Deserialization loops over element
 * indices, records each one in a seen bitmask and hands the mask to the event's seen constructor,
 * which enforces that name was present. Serialization writes name, then writes null for properties
 * only when the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)

package app.events.serial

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
import serializers.DynamicPropertiesSerializer

object DynamicCustomEventSerializer : GeneratedSerializer<DynamicCustomEvent> {
    override val descriptor: SerialDescriptor

    init {
        val desc = PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.event.DynamicCustomEvent",
            this, 2).apply {
                addElement("name", false)
                // Index order here must match the indices used in childSerializers, deserialize
                // and serialize.
                addElement("properties", true)
            }
        this.descriptor = desc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            DynamicPropertiesSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): DynamicCustomEvent {
        val desc = this.descriptor
        val composite = decoder.beginStructure(desc)

        var seen = 0
        var name: String? = null
        var reading = true

        while (reading) {
            // Any index other than 0, 1 or the end marker -1 raises UnknownFieldException.
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> reading = false
                0 -> {
                    name = composite.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    // "properties" can only ever hold null
                    if (composite.decodeNullableSerializableElement(desc, 1, DynamicPropertiesSerializer, null) != null) {
                        throw ClassCastException()
                    }
                    // Bit 2 is set but never used, since the event keeps no properties. Input
                    // {"name":"a","properties":null} yields seen = 3.
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(desc)
        return DynamicCustomEvent(seen, name)
    }

    override fun serialize(encoder: Encoder, value: DynamicCustomEvent) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)

        composite.encodeStringElement(desc, 0, value.name)
        // Only null can be written here, so the element appears only when the format encodes
        // defaults.
        if (composite.shouldEncodeElementDefault(desc, 1)) {
            composite.encodeNullableSerializableElement(desc, 1, DynamicPropertiesSerializer, null)
        }

        composite.endStructure(desc)
    }
}
