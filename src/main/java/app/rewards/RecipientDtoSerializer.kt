@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.rewards

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [RecipientDto]; the single field is required.
 */
public object RecipientDtoSerializer : GeneratedSerializer<RecipientDto> {

    /**
     * Describes RecipientDto as a structure whose only element, firstName at index 0, is marked
     * required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.syladex.kmpignite.data.model.rewards.RecipientDto",
        this,
        1,
    ).apply {
        addElement("firstName", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    /**
     * Collects firstName from whatever indices the decoder reports and records it in bit 0 of
     * seen0. After the structure ends, a clear bit raises the missing-field exception, so an empty
     * object such as {} never reaches the RecipientDto constructor. Any index other than 0 or
     * DECODE_DONE is rejected with UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): RecipientDto {
        var seen0 = 0
        var firstName: String? = null

        val composite = decoder.beginStructure(descriptor)

        loop@while (true) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    firstName = composite.decodeStringElement(descriptor, 0)
                    seen0 = seen0 or (1 shl 0)
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before the required-field check, so a missing field is reported
        // only once the whole input has been read.
        composite.endStructure(descriptor)

        if (1 != (seen0 and 1)) {
            throwMissingFieldException(seen0, 1, descriptor)
        }

        // firstName is non-null here because the bit check above has already passed.
        return RecipientDto(
            firstName = firstName!!
        )
    }

    /**
     * Always writes firstName at index 0 so that the output can be read back by deserialize.
     */
    override fun serialize(encoder: Encoder, value: RecipientDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.firstName)
        composite.endStructure(descriptor)
    }
}
