/*
 * Converts AuthenticateRequestDto to and from any kotlinx format, one element at a time, under a
 * three-element descriptor whose indices 0 to 2 are email, password and basketId. The descriptor,
 * childSerializers, the when branches in deserialize and the encode calls in serialize must all
 * keep that same index order. Decoding gathers the values plus a bit mask of the keys it saw, then
 * hands both to the data class's mask constructor, which decides what counts as missing. The
 * file-level suppression lets the code refer to serializers the library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.model.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
internal object AuthenticateRequestDtoSerializer : GeneratedSerializer<AuthenticateRequestDto> {
    /**
     * Assigned once in init, so every decode and encode shares the same descriptor instance.
     */
    override val descriptor: SerialDescriptor

    init {
        // Only basketId is flagged optional, which matches its null default in the data class.
        val descriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.user.AuthenticateRequestDto", this, 3)
        descriptor.addElement("email", false)
        descriptor.addElement("password", false)
        descriptor.addElement("basketId", true)
        this.descriptor = descriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(stringSerializer, stringSerializer, stringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): AuthenticateRequestDto {
        val descriptor = this.descriptor
        val reader = decoder.beginStructure(descriptor)
        var next = true
        // Bit i is set when element i is read; for example, input holding only email and password
        // gives 1 or 2 = 3.
        var readProperties: Int = 0
        var email: String? = null
        var password: String? = null
        var basketId: String? = null
        while (next) {
            // The decoder returns -1 once the object has no more elements, and any index other
            // than 0 to 2 ends decoding with UnknownFieldException.
            val index = reader.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    next = false
                }
                0 -> {
                    email = reader.decodeStringElement(descriptor, 0)
                    readProperties = readProperties or 1
                }
                1 -> {
                    password = reader.decodeStringElement(descriptor, 1)
                    readProperties = readProperties or 2
                }
                2 -> {
                    basketId = reader.decodeNullableSerializableElement<String>(descriptor, 2, StringSerializer, basketId)
                    readProperties = readProperties or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure has to follow the loop so the decoder closes the object before the DTO is
        // built.
        reader.endStructure(descriptor)
        return AuthenticateRequestDto(readProperties, email, password, basketId)
    }

    override fun serialize(encoder: Encoder, value: AuthenticateRequestDto) {
        val dto = value
        val email = dto.email
        val password = dto.password
        val basketId = dto.basketId
        val descriptor = this.descriptor
        val writer = encoder.beginStructure(descriptor)
        writer.encodeStringElement(descriptor, 0, email)
        writer.encodeStringElement(descriptor, 1, password)
        // basketId is written when it is not null or when the format asks for defaults, so a null
        // basketId under default settings leaves the key out.
        if (writer.shouldEncodeElementDefault(descriptor, 2) || basketId != null) {
            writer.encodeNullableSerializableElement(descriptor, 2, StringSerializer, basketId)
        }
        writer.endStructure(descriptor)
    }
}
