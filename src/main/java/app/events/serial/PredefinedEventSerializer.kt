/*
 * Reads and writes PredefinedEvent as a structure of a required name and an optional properties
 * element, whose values pass through ComponentSerializer as BasePayload. Decoding records which
 * elements appeared in a seen bitmask and lets the event's seen constructor reject a missing name.
 * Encoding writes name every time, and writes properties only when it is non-null or the format
 * encodes defaults.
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
import app.serializers.ComponentSerializer

object PredefinedEventSerializer : GeneratedSerializer<PredefinedEvent> {
    override val descriptor: SerialDescriptor

    init {
        val desc = PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.event.PredefinedEvent",
            this,
            2
        ).apply {
            addElement("name", false)
            addElement("properties", true)
        }
        this.descriptor = desc
    }

    /**
     * Index 1 uses the nullable form of ComponentSerializer, matching the nullable decode and
     * encode calls for properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            ComponentSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): PredefinedEvent {
        val desc = this.descriptor
        val composite = decoder.beginStructure(desc)

        var seen = 0
        var name: String? = null
        var properties: BasePayload? = null
        var reading = true

        while (reading) {
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> reading = false
                0 -> {
                    name = composite.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    // An explicit null still sets bit 2. The constructor then keeps that null,
                    // which gives the same result as an absent key.
                    properties = composite.decodeNullableSerializableElement(desc, 1, ComponentSerializer, properties)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(desc)
        return PredefinedEvent(seen, name, properties)
    }

    override fun serialize(encoder: Encoder, value: PredefinedEvent) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)

        composite.encodeStringElement(desc, 0, value.name)
        // With defaults off and null properties, the key is omitted. That decodes back to null
        // properties, so a round trip keeps the value.
        if (composite.shouldEncodeElementDefault(desc, 1) || value.properties != null) {
            composite.encodeNullableSerializableElement(desc, 1, ComponentSerializer, value.properties)
        }

        composite.endStructure(desc)
    }
}
