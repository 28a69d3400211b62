/*
 * Converts a Session to and from a structure with one optional, nullable string element named dy.
 * Encoding writes dy only when it is set or when defaults are requested. Decoding records in bit 1
 * whether dy was present and passes that to Session's mask-taking constructor. The file-level
 * suppression silences visibility errors on references to non-public declarations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.payload

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object SessionSerializer : GeneratedSerializer<Session> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dynamicyield.sdk.wrapper.core.models.common.payload.Session",
        this, 1,
    ).apply {
        addElement("dy", true)
    }

    override fun serialize(
        encoder: Encoder,
        value: Session,
    ) = encoder.encodeStructure(
        descriptor,
    ) {
        // Since dy defaults to null, a null dy is left out entirely unless the format writes
        // defaults.
        if (shouldEncodeElementDefault(descriptor, 0) || value.dy != null) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.dy)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): Session {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        var seenMask = 0
        var dy: String? = null
        loop@ while (true) {
            // -1 ends the loop; any index other than 0 throws UnknownFieldException.
            val i = c.decodeElementIndex(desc)
            when (i) {
                -1 -> break@loop /* eof */
                0 -> {
                    dy = c.decodeNullableSerializableElement(desc, 0, String.serializer(), dy)
                    seenMask = seenMask or 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        c.endStructure(desc)
        // A mask of 0 means dy was absent, and the constructor then sets it to null; a mask of 1
        // keeps the decoded value, which may itself be null.
        return Session(seenMask, dy)
    }
}
