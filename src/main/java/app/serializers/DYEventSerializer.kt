/*
 * Delegates encoding of a DYEvent to the generated serializer of its concrete class (predefined,
 * custom or dynamic custom event), so the output is that class's own structure; decoding always
 * throws.
 */
package app.serializers

import app.events.serial.CustomEvent
import app.events.serial.DYEvent
import app.events.serial.DynamicCustomEvent
import app.events.serial.PredefinedEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Compluts as serializer but should never be used becourse [DYEvent] not deserialisable
 * however could be serialisable as one of implenetaction
 */
internal object DYEventSerializer : KSerializer<DYEvent> {
    /**
     * Empty, since the structure written comes from the delegated serializer.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("DYEvent") {

    }

    override fun deserialize(decoder: Decoder): DYEvent = throw SerializationException("This class can't be deserialize")

    /**
     * With no else branch, this when compiles only while the three branches cover every DYEvent
     * subtype, so a new event class needs a branch here.
     */
    override fun serialize(encoder: Encoder, value: DYEvent) = when(value) {
        is PredefinedEvent -> encoder.encodeSerializableValue(PredefinedEvent.serializer(), value)
        is CustomEvent -> encoder.encodeSerializableValue(CustomEvent.serializer(), value)
        is DynamicCustomEvent -> encoder.encodeSerializableValue(DynamicCustomEvent.serializer(), value)
    }
}
