/*
 * Converts EventsPayload to and from a four-element structure of session, user, an optional
 * context and an events list, keyed by the element indices the descriptor assigns. Decoding loops
 * over whatever indices the input yields and records each in a bit field. It then throws if
 * session, user or events never appeared. Encoding writes the elements in index order and leaves
 * out a null context unless the encoder wants defaults.
 */
@file:OptIn(InternalSerializationApi::class)
// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.payload

import app.serializers.UserSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object EventsPayloadSerializer : GeneratedSerializer<EventsPayload> {
    /**
     * Indices come from the addElement order: session 0, user 1, context 2, events 3.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.common.payload.EventsPayload", this, 4).apply {
            addElement("session", isOptional = false)
            addElement("user", isOptional = false)
            addElement("context", isOptional = true)
            addElement("events", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SessionSerializer,
        UserSerializer,
        ContextSerializer.nullable,
        EventsPayload.serializers[3]!!.value as KSerializer<*>)

    override fun deserialize(decoder: Decoder): EventsPayload {
        var session: Session? = null
        var user: Channel2? = null
        var context: Context2? = null
        var events: List<Event>? = null
        var bitField = 0
        var isDone = false

        val fieldDescriptor = descriptor
        // Shadows the parameter, so each call below goes to the composite decoder opened for this
        // structure, which endStructure later closes.
        val decoder = decoder.beginStructure(fieldDescriptor)

        while (!isDone) {
            // -1 signals the end of the structure; an index other than 0 to 3 throws
            // UnknownFieldException.
            when (val i = decoder.decodeElementIndex(fieldDescriptor)) {
                0 -> {
                    session = decoder.decodeSerializableElement(fieldDescriptor, 0, SessionSerializer, session)
                    bitField = bitField or (1 shl 0)
                }
                1 -> {
                    user = decoder.decodeSerializableElement(fieldDescriptor, 1, UserSerializer, user)
                    bitField = bitField or (1 shl 1)
                }
                2 -> {
                    context = decoder.decodeNullableSerializableElement(fieldDescriptor, 2, ContextSerializer, context)
                    bitField = bitField or (1 shl 2)
                }
                3 -> {
                    // The current value is passed in as the previous value. The serializer is the
                    // entry at index 3 of EventsPayload.serializers, cast to a list of Event.
                    events = decoder.decodeSerializableElement(fieldDescriptor, 3, EventsPayload.serializers[3]!!.value as DeserializationStrategy<List<Event>>, events)
                    bitField = bitField or (1 shl 3)
                }
                -1 -> isDone = true
                else -> throw UnknownFieldException(i)
            }
        }

        decoder.endStructure(fieldDescriptor)

        // Mask 0b1011 means bits 0, 1 and 3 must be set. An input holding only user and events
        // gives 0b1010, so bit 0 is 0 and session is reported missing.
        if (((bitField and 1) == 0).or(((bitField shr 1) and 1) == 0).or(((bitField shr 3) and 1) == 0)) {
            throwMissingFieldException(bitField, 0b1011, descriptor)
        }

        return EventsPayload(
            session = session!!,
            user = user!!,
            context = context,
            events = events!!,
        )
    }

    override fun serialize(encoder: Encoder, value: EventsPayload) {
        val fieldDescriptor = descriptor
        val composeEncoder = encoder.beginStructure(fieldDescriptor)
        val serializers = EventsPayload.serializers

        composeEncoder.encodeSerializableElement(fieldDescriptor, 0, SessionSerializer, value.session)
        composeEncoder.encodeSerializableElement(fieldDescriptor, 1, UserSerializer, value.user)

        // A null context is written only when shouldEncodeElementDefault returns true. Otherwise
        // the key is absent, and decoding leaves context null.
        value.context?.let {
            composeEncoder.encodeNullableSerializableElement(fieldDescriptor, 2, ContextSerializer, it)
        } ?: run {
            if (composeEncoder.shouldEncodeElementDefault(fieldDescriptor, 2))
                composeEncoder.encodeNullableSerializableElement(fieldDescriptor, 2, ContextSerializer, null)
        }

        composeEncoder.encodeSerializableElement(fieldDescriptor, 3, serializers[3]!!.value as KSerializer<List<Event>>, value.events)
        composeEncoder.endStructure(fieldDescriptor)
    }

}
