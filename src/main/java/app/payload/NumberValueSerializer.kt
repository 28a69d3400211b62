/*
 * Converts NumberValue to and from a structure with one required Int element named number.
 * Decoding reads index 0 with decodeIntElement and flags it in a bit field. If the input ends
 * without it, throwMissingFieldException is raised, so an empty structure never yields a value.
 * Encoding writes the single Int and closes the structure.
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

object NumberValueSerializer : GeneratedSerializer<NumberValue> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.common.payload.PageAttribute.NumberValue", this, 1).apply {
            addElement("number", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

    override fun deserialize(decoder: Decoder): NumberValue {
        // Starts at 0 only because Int is not nullable; the bit check below rejects any input
        // where it was never read.
        var number = 0
        var bitField = 0
        var isDone = false

        val fieldDescriptor = descriptor
        val decoder = decoder.beginStructure(fieldDescriptor)

        while (!isDone) {
            // -1 ends the loop; any index other than 0 throws UnknownFieldException.
            when (val i = decoder.decodeElementIndex(fieldDescriptor)) {
                0 -> {
                    number = decoder.decodeIntElement(fieldDescriptor, 0)
                    bitField = bitField or (1 shl 0)
                }
                -1 -> isDone = true
                else -> throw UnknownFieldException(i)
            }
        }

        decoder.endStructure(fieldDescriptor)

        // An empty structure leaves bitField at 0, so bit 0 is clear and the exception reports
        // number as missing against mask 1.
        if (((bitField and 1) == 0)) {
            throwMissingFieldException(bitField, 1, descriptor)
        }

        return NumberValue(
            number = number,
        )
    }

    override fun serialize(encoder: Encoder, value: NumberValue) {
        val fieldDescriptor = descriptor
        val composeEncoder = encoder.beginStructure(fieldDescriptor)

        composeEncoder.encodeIntElement(fieldDescriptor, 0, value.number)

        composeEncoder.endStructure(fieldDescriptor)
    }

}
