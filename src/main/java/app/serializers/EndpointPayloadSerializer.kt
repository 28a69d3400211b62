/*
 * Encodes an EndpointPayload by handing it to the generated serializer of its concrete payload
 * class (choose, events or engagements), so the request body takes that class's shape; decoding
 * always throws.
 */
package app.serializers

import app.payload.ChoosePayload
import app.payload.EndpointPayload
import app.payload.EngagementsPayload
import app.payload.EventsPayload
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object EndpointPayloadSerializer : KSerializer<EndpointPayload> {
    /**
     * No elements, since the delegated serializer supplies the real structure.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("EndpointPayload") {

    }

    /**
     * Compluts as serializer but should never be used becourse [EndpointPayload] not deserialisable
     * however could be serialisable as one of implenetaction
     */
    override fun deserialize(decoder: Decoder): EndpointPayload = throw SerializationException("This class can't be deserialize")


    /**
     * The when has no else branch, so it compiles only while these three cases cover every
     * EndpointPayload subtype.
     */
    override fun serialize(encoder: Encoder, value: EndpointPayload) = when(value) {
        is ChoosePayload -> encoder.encodeSerializableValue(ChoosePayload.serializer(), value)
        is EventsPayload -> encoder.encodeSerializableValue(EventsPayload.serializer(), value)
        is EngagementsPayload -> encoder.encodeSerializableValue(EngagementsPayload.serializer(), value)
    }
}
