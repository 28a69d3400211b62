/*
 * Reads and writes RewardValidationRequestDto as a structure with three required elements:
 * basketId, isCheckout and promoCode. deserialize takes elements in whatever order the decoder
 * reports them and sets one bit in seen0 per element index. After DECODE_DONE, the mask must equal
 * 7 or the missing-field exception is thrown, so none of the class's values is ever filled in by
 * default. serialize writes the three elements in index order.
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
 * Serializer for [RewardValidationRequestDto]; all three fields are required.
 */
public object RewardValidationRequestDtoSerializer : GeneratedSerializer<RewardValidationRequestDto> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.syladex.kmpignite.data.model.rewards.RewardValidationRequestDto",
        this,
        3,
    ).apply {
        // The order of the addElement calls fixes the indices 0, 1 and 2 used by deserialize and
        // serialize.
        addElement("basketId", isOptional = false)
        addElement("isCheckout", isOptional = false)
        addElement("promoCode", isOptional = false)
    }

    /**
     * The order must follow the element indices: a string, then a boolean, then a string.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Boolean.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): RewardValidationRequestDto {
        // Bit i is set when element i is read, so the value is 7 once all three have arrived.
        var seen0 = 0
        var basketId: String? = null
        var isCheckout: Boolean? = null
        var promoCode: String? = null

        val composite = decoder.beginStructure(descriptor)

        loop@while (true) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    basketId = composite.decodeStringElement(descriptor, 0)
                    seen0 = seen0 or (1 shl 0)
                }
                1 -> {
                    isCheckout = composite.decodeBooleanElement(descriptor, 1)
                    seen0 = seen0 or (1 shl 1)
                }
                2 -> {
                    promoCode = composite.decodeStringElement(descriptor, 2)
                    seen0 = seen0 or (1 shl 2)
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)

        // For example, input with basketId and promoCode but no isCheckout gives seen0 = 0b101 =
        // 5, and 5 and 7 = 5, which is not 7, so the exception is thrown for isCheckout.
        if (7 != (seen0 and 7)) {
            throwMissingFieldException(seen0, 7, descriptor)
        }

        // The three !! calls cannot fail here because the mask check above has passed.
        return RewardValidationRequestDto(
            basketId = basketId!!,
            isCheckout = isCheckout!!,
            promoCode = promoCode!!
        )
    }

    /**
     * Unlike decoding, encoding always writes elements in index order 0, 1, 2.
     */
    override fun serialize(encoder: Encoder, value: RewardValidationRequestDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.basketId)
        composite.encodeBooleanElement(descriptor, 1, value.isCheckout)
        composite.encodeStringElement(descriptor, 2, value.promoCode)
        composite.endStructure(descriptor)
    }
}
