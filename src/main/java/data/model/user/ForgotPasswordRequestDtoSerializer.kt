/*
 * Maps ForgotPasswordRequestDto to and from a structure with one required element keyed email,
 * while the Kotlin property is emailAddress. Decoding loops until the decoder signals the end,
 * keeps the last email value read, and fails if none was seen. Encoding always writes that single
 * string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

@OptIn(InternalSerializationApi::class)
object ForgotPasswordRequestDtoSerializer : GeneratedSerializer<ForgotPasswordRequestDto> {

    /**
     * elementsCount must match the single addElement call, and the false flag makes email
     * required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.syladex.kmpignite.data.model.user.ForgotPasswordRequestDto",
        this,
        elementsCount = 1
    ).apply {
        addElement("email", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            /* email */ String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): ForgotPasswordRequestDto {
        val descriptor = descriptor
        val reader = decoder.beginStructure(descriptor)

        // Seen-element mask, where bit 1 means email was read.
        var index = 0
        var email: String? = null

        loop@ while (true) {
            when (val input = reader.decodeElementIndex(descriptor)) {
                -1 -> {
                    break@loop
                }
                0 -> {
                    email = reader.decodeStringElement(descriptor, 0)
                    // Assigning instead of OR-ing is enough here, because 1 is the only bit in
                    // use. A repeated email key just sets the same bit again.
                    index = 1 shl 0
                }
                else -> throw UnknownFieldException(input)
            }
        }
        reader.endStructure(descriptor)

        // The only element is required
        if ((index and 1) != 1) throwMissingFieldException(index, 1, descriptor)
        // Reached only with bit 1 set, so emailAddress is non-null.
        return ForgotPasswordRequestDto(
            emailAddress = email!!
        )
    }

    /**
     * The emailAddress property is written under the descriptor's email name at index 0.
     */
    override fun serialize(encoder: Encoder, value: ForgotPasswordRequestDto) {
        val descriptor = descriptor
        val writer = encoder.beginStructure(descriptor)

        writer.encodeStringElement(descriptor, 0, value.emailAddress)
        writer.endStructure(descriptor)
    }
}
