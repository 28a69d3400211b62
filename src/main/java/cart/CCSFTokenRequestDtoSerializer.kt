/*
 * Serializes CCSFTokenRequestDto as one element, authtoken, whose value is a nullable string. The
 * key itself is required: decoding marks bit 0 whenever authtoken appears, even with a null value,
 * and throws a missing-field error only when the key never appeared. Encoding always writes the
 * element, writing null explicitly when authToken is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package cart

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object CCSFTokenRequestDtoSerializer : GeneratedSerializer<CCSFTokenRequestDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.CCSFTokenRequestDto", this, 1)
        .apply {
            addElement("authtoken", isOptional = false)
        }

    /**
     * The child serializer is declared nullable to match the nullable element decode and encode
     * calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): CCSFTokenRequestDto {
        val desc = descriptor
        val racc = decoder.beginStructure(desc)
        var initPresents = 0x0
        var tmp_authtoken: String? = null

        loop@ while (true) {
            when (val index = racc.decodeElementIndex(desc)) {
                // The nullable decode accepts an explicit null, so tmp_authtoken can stay null
                // while the presence bit is still set.
                0  -> { tmp_authtoken = racc.decodeNullableSerializableElement(desc, 0, String.serializer(), tmp_authtoken); initPresents = initPresents or (1 shl 0) }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        racc.endStructure(desc)
        // "authtoken" is required but may be null
        if ((initPresents and 0x1) != 0x1) throwMissingFieldException(initPresents, 0x1, desc)
        // No !! is used here, since a null authtoken is a valid result once the key was present.
        return CCSFTokenRequestDto(authToken = tmp_authtoken)
    }

    override fun serialize(encoder: Encoder, value: CCSFTokenRequestDto) {
        val desc = descriptor
        val r = encoder.beginStructure(desc)
        r.encodeNullableSerializableElement(desc, 0, String.serializer(), value.authToken)
        r.endStructure(desc)
    }

}
