/*
 * Reads and writes PaymentMethodDto as a structure with one string element, paymentMethodType, at
 * index 0. deserialize asks the decoder for element indices until DECODE_DONE and sets bit 0 of a
 * mask when the value arrives. It then checks that bit before building the DTO, so input without
 * the field fails and the class default of POINTS is never used when decoding. serialize always
 * writes the element. The suppressions let the file use internal library helpers such as
 * PluginGeneratedSerialDescriptor and throwMissingFieldException.
 */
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
 * Serializer for [PaymentMethodDto]; the single field is required.
 */
public object PaymentMethodDtoSerializer : GeneratedSerializer<PaymentMethodDto> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.syladex.kmpignite.data.model.rewards.PaymentMethodDto",
        this,
        1,
    ).apply {
        // isOptional = false makes the element count as required when missing fields are reported.
        addElement("paymentMethodType", isOptional = false)
    }

    /**
     * The order must follow the descriptor's element indices; here index 0 is the string.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): PaymentMethodDto {
        // Bit 0 records whether paymentMethodType was read; input that repeats the key keeps the
        // last value.
        var seen0 = 0
        var paymentMethodType: String? = null

        val composite = decoder.beginStructure(descriptor)

        loop@while (true) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    paymentMethodType = composite.decodeStringElement(descriptor, 0)
                    seen0 = seen0 or (1 shl 0)
                }
                // Any index other than 0 or DECODE_DONE is rejected rather than skipped.
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)

        // If bit 0 is clear the exception is thrown here, so the !! below only runs after a value
        // was read.
        if (1 != (seen0 and 1)) {
            throwMissingFieldException(seen0, 1, descriptor)
        }

        return PaymentMethodDto(
            paymentMethodType = paymentMethodType!!
        )
    }

    override fun serialize(encoder: Encoder, value: PaymentMethodDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.paymentMethodType)
        composite.endStructure(descriptor)
    }
}
