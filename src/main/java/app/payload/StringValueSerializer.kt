/*
 * Converts StringValue to and from a structure with one required element named string, which maps
 * to the value property. Decoding reads index 0 and marks it in a bit field, then throws through
 * throwMissingFieldException when the input ends without it. Encoding writes the one string and
 * closes the structure.
 */
@file:OptIn(InternalSerializationApi::class)
// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.payload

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

object StringValueSerializer : GeneratedSerializer<StringValue> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.common.payload.PageAttribute.StringValue", this, 1).apply {
            addElement("string", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): StringValue {
        // Null until element 0 is read; the check below ensures the !! at construction cannot
        // fail.
        var value: String? = null
        var bitField = 0
        var isDone = false

        val fieldDescriptor = descriptor
        val decoder = decoder.beginStructure(fieldDescriptor)

        while (!isDone) {
            // -1 ends the loop, and any index other than 0 throws UnknownFieldException.
            when (val i = decoder.decodeElementIndex(fieldDescriptor)) {
                0 -> {
                    value = decoder.decodeStringElement(fieldDescriptor, 0)
                    bitField = bitField or (1 shl 0)
                }
                -1 -> isDone = true
                else -> throw UnknownFieldException(i)
            }
        }

        decoder.endStructure(fieldDescriptor)

        // With mask 1, an empty structure leaves bitField at 0, and the exception reports string
        // as missing.
        if (((bitField and 1) == 0)) {
            throwMissingFieldException(bitField, 1, descriptor)
        }

        return StringValue(
            value = value!!,
        )
    }

    override fun serialize(encoder: Encoder, value: StringValue) {
        val fieldDescriptor = descriptor
        val composeEncoder = encoder.beginStructure(fieldDescriptor)

        // endStructure must follow so the encoder can close the structure it opened.
        composeEncoder.encodeStringElement(fieldDescriptor, 0, value.value)

        composeEncoder.endStructure(fieldDescriptor)
    }

}
