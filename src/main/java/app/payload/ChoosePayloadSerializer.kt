/*
 * Converts a ChoosePayload to and from any kotlinx.serialization format as a structure of five
 * indexed elements, handing each element to its own serializer. session and user are always
 * written; selector, context and options are nullable and are written only when set or when the
 * format asks for defaults. Decoding reads elements in the order the decoder yields them and sets
 * one bit per element found. It then passes those bits, with the values, to ChoosePayload's
 * mask-taking constructor.
 */
package app.payload

import app.serializers.UserSerializer
import choose.payload.Options
import choose.payload.OptionsSerializer
import choose.payload.Selector
import choose.payload.SelectorSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object ChoosePayloadSerializer : GeneratedSerializer<ChoosePayload> {
    /**
     * The order of the addElement calls fixes the indices used in serialize, deserialize and
     * childSerializers, so any change here must be made in all three.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dynamicyield.sdk.wrapper.core.models.common.payload.ChoosePayload",
        this, 5,
    ).apply {
        // session and user are flagged non-optional, and serialize writes both without a null
        // check; the other three elements may be left out of the input.
        addElement("session", false)
        addElement("user", false)
        addElement("selector", true)
        addElement("context", true)
        addElement("options", true)
    }

    override fun serialize(
        encoder: Encoder,
        value: ChoosePayload,
    ) = encoder.encodeStructure(
        descriptor,
    ) {
        encodeSerializableElement(descriptor, 0, SessionSerializer, value.session)
        encodeSerializableElement(descriptor, 1, UserSerializer, value.user)
        // Optional elements are written only when set or when defaults are requested.
        if (shouldEncodeElementDefault(descriptor, 2) || value.selector != null) {
            encodeNullableSerializableElement(descriptor, 2, SelectorSerializer, value.selector)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.context != null) {
            encodeNullableSerializableElement(descriptor, 3, ContextSerializer, value.context)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.options != null) {
            encodeNullableSerializableElement(descriptor, 4, OptionsSerializer, value.options)
        }
    }

    /**
     * Returned in descriptor order, with the three optional elements wrapped as nullable to match
     * their nullable encode and decode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SessionSerializer,
        UserSerializer,
        SelectorSerializer.nullable,
        ContextSerializer.nullable,
        OptionsSerializer.nullable,
    )

    /**
     * Decoding runs beginStructure, then the index loop, then endStructure. Each element found
     * sets bit 1 shl index, so input holding session, user and options gives 1 or 2 or 16 = 19.
     */
    override fun deserialize(decoder: Decoder): ChoosePayload {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        var seenMask = 0
        var session: Session? = null
        var user: Channel2? = null
        var selector: Selector? = null
        var context: Context? = null
        var options: Options? = null
        loop@ while (true) {
            // -1 signals that no elements remain; any other index outside 0 to 4 throws
            // UnknownFieldException.
            val i = c.decodeElementIndex(desc)
            when (i) {
                -1 -> break@loop /* eof */
                0 -> {
                    // The value read so far is passed back as the previous value, so a repeated
                    // element is decoded with it in hand and its bit is simply set again.
                    session = c.decodeSerializableElement(desc, 0, SessionSerializer, session)
                    seenMask = seenMask or 1
                }
                1 -> {
                    user = c.decodeSerializableElement(desc, 1, UserSerializer, user)
                    seenMask = seenMask or 2
                }
                2 -> {
                    selector = c.decodeNullableSerializableElement(desc, 2, SelectorSerializer, selector)
                    seenMask = seenMask or 4
                }
                3 -> {
                    context = c.decodeNullableSerializableElement(desc, 3, ContextSerializer, context)
                    seenMask = seenMask or 8
                }
                4 -> {
                    options = c.decodeNullableSerializableElement(desc, 4, OptionsSerializer, options)
                    seenMask = seenMask or 16
                }
                else -> throw UnknownFieldException(i)
            }
        }
        c.endStructure(desc)
        return ChoosePayload(
            seenMask,
            session,
            user,
            selector,
            context,
            options,
        )
    }
}
