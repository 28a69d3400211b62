/*
 * Reads and writes CreateUserFromGuestOrderDto as a two-element structure whose password (index 0)
 * and optIn (index 1) are both strings and both required. The descriptor's element order sets
 * those indexes, and deserialize, serialize and childSerializers repeat them. Decoding takes
 * elements in the order the format returns them and rejects any other index. It fails once the
 * input ends without both elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.model.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CreateUserFromGuestOrderDtoSerializer : GeneratedSerializer<CreateUserFromGuestOrderDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.syladex.kmpignite.data.model.user.CreateUserFromGuestOrderDto") {
        element("password", String.serializer().descriptor, isOptional = false)
        element("optIn", String.serializer().descriptor, isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): CreateUserFromGuestOrderDto {
        val descriptor = descriptor
        val reader = decoder.beginStructure(descriptor)
        // Bit 1 records password and bit 2 records optIn, and the loop ORs each one in as its key
        // is read.
        var seenFields = 0

        var passwordField: String? = null
        var optInField: String? = null

        loop@ while (true) {
            val elementIndex = reader.decodeElementIndex(descriptor)
            when (elementIndex) {
                0 -> {
                    passwordField = reader.decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 1
                }
                1 -> {
                    optInField = reader.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                }
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                else -> {
                    throw UnknownFieldException(elementIndex)
                }
            }
        }
        // The structure is closed before the required check, so a missing field is reported only
        // after the whole object has been consumed.
        reader.endStructure(descriptor)
        // Both elements are required
        if (seenFields != 3) {
            // For example, if only optIn was read the mask is 2 against 3, so password is reported
            // missing.
            throwMissingFieldException(seenFields, 3, descriptor)
        }
        return CreateUserFromGuestOrderDto(passwordField!!, optInField!!, )
    }

    override fun serialize(encoder: Encoder, value: CreateUserFromGuestOrderDto) {
        val writer = encoder.beginStructure(descriptor)
        writer.encodeStringElement(descriptor, 0, value.password)
        // Both elements are always written, in index order.
        writer.encodeStringElement(descriptor, 1, value.optIn)

        writer.endStructure(descriptor)
    }
}
