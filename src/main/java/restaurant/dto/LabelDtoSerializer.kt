/*
 * Reads and writes LabelDto as a two-element structure, key then value, in the shape the
 * serialization plugin would generate. Both elements are required: deserialize sets one bit in i
 * per element read and throws a missing-field error unless both bits are set, which is why the !!
 * in the constructor call cannot hit null. serialize always writes both strings in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package restaurant.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object LabelDtoSerializer : GeneratedSerializer<LabelDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.syladex.kmpignite.data.model.restaurant.LabelDto") {
        element("key", String.serializer().descriptor, isOptional = false)
        element("value", String.serializer().descriptor, isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): LabelDto {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var key: String? = null
        var value: String? = null
        var reading = true
        // One bit per element read; both elements are required.
        var i = 0
        while (reading) {
            // Loops until decodeElementIndex returns -1; a repeated key simply overwrites the
            // earlier string, and any index outside 0..1 throws UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when(index) {
                -1 -> reading = false
                0 -> {
                    key = composite.decodeStringElement(descriptor, 0)
                    i = i or 1
                }
                1 -> {
                    value = composite.decodeStringElement(descriptor, 1)
                    i = i or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: input carrying only "key" leaves i at 1, so 1 != 3 and the missing "value"
        // element is reported.
        if (i != 3) {
            throwMissingFieldException(i, 3, descriptor)
        }
        return LabelDto(
            key!!,
            value!!
        )
    }

    override fun serialize(encoder: Encoder, value: LabelDto) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.key)
        composite.encodeStringElement(descriptor, 1, value.value)
        composite.endStructure(descriptor)
    }
}
