/*
 * Reads and writes the handoff-method request, a single required string under the wire key
 * "deliverymode". Decoding loops until DECODE_DONE, stores the string, sets bit 0x1 of the mask,
 * then passes both to the request's mask-taking constructor. Encoding always writes the string.
 * The file-level suppression lets it use library declarations that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SetHandoffMethodRequestDtoSerializer : GeneratedSerializer<SetHandoffMethodRequestDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.syladex.kmpignite.data.model.cart.SetHandoffMethodRequestDto",
        this,
        1,
    ).apply {
        addElement("deliverymode", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
    )

    /**
     * If the key is missing, deliveryMode stays null and the mask stays 0, and the constructor
     * receives both. A repeated key keeps the last string read.
     */
    override fun deserialize(decoder: Decoder): SetHandoffMethodRequestDto {
        var deliveryMode: String? = null
        // One bit per element read
        var bits0 = 0
        decoder.decodeStructure(descriptor) {
            while (true) {
                // Any index other than 0 or DECODE_DONE throws UnknownFieldException, so adding an
                // element to the descriptor also needs a branch here.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        deliveryMode = decodeStringElement(descriptor, 0)
                        bits0 = bits0 or 0x1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        return SetHandoffMethodRequestDto(
            seen0 = bits0,
            deliveryMode = deliveryMode,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: SetHandoffMethodRequestDto,
    ) {
        encoder.encodeStructure(descriptor) {
            // The string is written unconditionally because the element is required and never
            // skipped.
            encodeStringElement(descriptor, 0, value.deliveryMode)
        }
    }
}
