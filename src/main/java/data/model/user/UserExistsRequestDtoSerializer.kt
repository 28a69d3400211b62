/*
 * Converts UserExistsRequestDto to and from an object with one required string key, email.
 * Decoding reads keys until the end marker, checks the one-bit mask itself once the structure
 * ends, and builds the DTO through its primary constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package data.model.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object UserExistsRequestDtoSerializer : GeneratedSerializer<UserExistsRequestDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.syladex.kmpignite.data.model.user.UserExistsRequestDto",
            this,
            1
        )
            .apply {
                addElement("email", false)
            }

    override fun serialize(encoder: Encoder, value: UserExistsRequestDto) {
        val valueWriter = encoder.beginStructure(descriptor)
        valueWriter.encodeStringElement(descriptor, 0, value.email)
        valueWriter.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UserExistsRequestDto {
        val valueReader = decoder.beginStructure(descriptor)
        var decodeSequentially = true
        var index = -1
        var seen = 0
        var email: String? = null
        while (decodeSequentially) {
            index = valueReader.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decodeSequentially = false
                0 -> {
                    // With one element, plain assignment gives the same mask as a bitwise or: 1
                    // once email is read.
                    seen = 1
                    email = valueReader.decodeStringElement(descriptor, 0)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        valueReader.endStructure(descriptor)
        // The email field is required
        if (1 != (seen and 1)) {
            // An input without email leaves seen = 0, so seen and 1 is not 1 and this throws,
            // naming the missing key.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // Reaching here means bit 1 is set, so email was assigned and the assertion cannot fail.
        return UserExistsRequestDto(email!!)
    }

    /**
     * One slot, matching the descriptor's single string element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
}
