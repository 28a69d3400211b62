/*
 * Converts EngagementsPayload to and from a structure of four elements, addressed by index:
 * session, user, an optional context and an engagements list. The descriptor fixes those indices,
 * and childSerializers, deserialize and serialize all follow the same order. Decoding marks each
 * element it reads in a bit field, then rejects input that lacks session, user or engagements.
 * Encoding writes the elements in index order and leaves out a null context unless defaults are
 * requested.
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

object EngagementsPayloadSerializer : GeneratedSerializer<EngagementsPayload> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.common.payload.EngagementsPayload", this, 4).apply {
            addElement("session", isOptional = false)
            addElement("user", isOptional = false)
            addElement("context", isOptional = true)
            addElement("engagements", isOptional = false)
        }

    /**
     * Order must match the descriptor indices. Context is wrapped as nullable, and the list
     * serializer is the entry at index 3 of EngagementsPayload.serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SessionSerializer,
        UserSerializer,
        ContextSerializer.nullable,
        EngagementsPayload.serializers[3]!!.value as KSerializer<*>)

    override fun deserialize(decoder: Decoder): EngagementsPayload {
        var session: Session? = null
        var user: Channel2? = null
        var context: Context2? = null
        var engagements: List<Engagement>? = null
        // Bit i is set once element i has been read, whatever value it held.
        var bitField = 0
        var isDone = false

        val fieldDescriptor = descriptor
        val decoder = decoder.beginStructure(fieldDescriptor)

        while (!isDone) {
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
                    engagements = decoder.decodeSerializableElement(fieldDescriptor, 3, EngagementsPayload.serializers[3]!!.value as DeserializationStrategy<List<Engagement>>, engagements)
                    bitField = bitField or (1 shl 3)
                }
                -1 -> isDone = true
                else -> throw UnknownFieldException(i)
            }
        }

        decoder.endStructure(fieldDescriptor)

        // Mask 0b1011 requires bits 0, 1 and 3 and leaves out the optional context. Input with
        // session and engagements but no user gives bitField 0b1001, so bit 1 is 0 and the
        // exception names user.
        if (((bitField and 1) == 0).or(((bitField shr 1) and 1) == 0).or(((bitField shr 3) and 1) == 0)) {
            throwMissingFieldException(bitField, 0b1011, descriptor)
        }

        // The !! operators cannot fail here, since the check above throws unless all three
        // required locals were assigned.
        return EngagementsPayload(
            session = session!!,
            user = user!!,
            context = context,
            engagements = engagements!!,
        )
    }

    override fun serialize(encoder: Encoder, value: EngagementsPayload) {
        val fieldDescriptor = descriptor
        val composeEncoder = encoder.beginStructure(fieldDescriptor)
        val serializers = EngagementsPayload.serializers

        composeEncoder.encodeSerializableElement(fieldDescriptor, 0, SessionSerializer, value.session)
        composeEncoder.encodeSerializableElement(fieldDescriptor, 1, UserSerializer, value.user)

        // let yields Unit for a non-null context, so run only handles null. In that case context
        // is written only if the encoder asks for defaults, and leaving it out is accepted on
        // decoding because element 2 is optional.
        value.context?.let {
            composeEncoder.encodeNullableSerializableElement(fieldDescriptor, 2, ContextSerializer, it)
        } ?: run {
            if (composeEncoder.shouldEncodeElementDefault(fieldDescriptor, 2))
                composeEncoder.encodeNullableSerializableElement(fieldDescriptor, 2, ContextSerializer, null)
        }

        composeEncoder.encodeSerializableElement(fieldDescriptor, 3, serializers[3]!!.value as KSerializer<List<Engagement>>, value.engagements)
        composeEncoder.endStructure(fieldDescriptor)
    }

}
