/*
 * Routes serialization of any DYDecisionRequest to the generated serializer of its concrete
 * engagement class, so the output holds exactly that class's own fields and structure; decoding is
 * not supported and always throws.
 */
package app.serializers

import engagement.ClickEngagement
import engagement.DYDecisionRequest
import engagement.EngagementPN
import engagement.ImpressionEngagement
import engagement.SlotClickEngagement
import engagement.SlotImpressionEngagement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Compluts as serializer but should never be used becourse [DYDecisionRequest] not deserialisable
 * however could be serialisable as one of implenetaction
 */
object BaseEngagementSerializer : KSerializer<DYDecisionRequest> {
    /**
     * Declares no elements, because the real structure comes from whichever concrete serializer
     * serialize delegates to.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("BaseEngagement") {

    }

    override fun deserialize(decoder:Decoder): DYDecisionRequest = throw SerializationException("Unknown type for BaseEngagement")

    /**
     * The when has no else branch, so it compiles only while these five branches cover every
     * subtype of DYDecisionRequest; a new subtype needs its own branch here.
     */
    override fun serialize(encoder: Encoder, value: DYDecisionRequest) = when(value) {
        is ClickEngagement -> encoder.encodeSerializableValue(ClickEngagement.serializer(), value)
        is ImpressionEngagement -> encoder.encodeSerializableValue(ImpressionEngagement.serializer(), value)
        is EngagementPN -> encoder.encodeSerializableValue(EngagementPN.serializer(), value)
        is SlotImpressionEngagement -> encoder.encodeSerializableValue(SlotImpressionEngagement.serializer(), value)
        is SlotClickEngagement -> encoder.encodeSerializableValue(SlotClickEngagement.serializer(), value)
    }

 }
