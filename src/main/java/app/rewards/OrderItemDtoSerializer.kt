/*
 * Hand-written serializer for OrderItemDto built on kotlinx.serialization's internal
 * GeneratedSerializer API; the file-level suppression lets it reach internal members such as
 * PluginGeneratedSerialDescriptor and throwMissingFieldException. Decoding accepts elements in
 * whatever order the decoder reports them, records each arrival in a bitmask, and fails unless all
 * three were read. Encoding writes all three elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.rewards

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object OrderItemDtoSerializer : GeneratedSerializer<OrderItemDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.rewards.OrderItemDto", this, 3).apply {
            // The addElement order fixes indices 0, 1 and 2; childSerializers, deserialize and
            // serialize all rely on these same indices.
            addElement("itemNumber", false)
            addElement("code", false)
            addElement("quantity", false)
        }

    /**
     * Entry order must match the descriptor indices: Int for itemNumber, String for code, Int for
     * quantity.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        Int.serializer()
    )

    override fun deserialize(decoder: Decoder): OrderItemDto {
        val inp: CompositeDecoder = decoder.beginStructure(descriptor)
        var `field$itemNumber`: Int = 0
        var `field$code`: String? = null
        var `field$quantity`: Int = 0
        // One bit per element that has been read
        var seen = 0
        var readAll = true
        while (readAll) {
            // The decoder chooses the index, so fields may come in any order; an index outside
            // 0..2 raises UnknownFieldException.
            when (val index = inp.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readAll = false
                0 -> {
                    `field$itemNumber` = inp.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    `field$code` = inp.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    `field$quantity` = inp.decodeIntElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs before the required-field check, so the structure is closed even when
        // the check then throws.
        inp.endStructure(descriptor)
        // All three elements are required
        if ((seen and 7) != 7) {
            // Example: if only itemNumber and quantity arrive, seen is 1 or 4 = 5, and 5 and 7 = 5
            // is not 7, so this reports the missing code field.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // The non-null assertion cannot fail here, because passing the check means bit 2 was set
        // and code was assigned.
        return OrderItemDto(`field$itemNumber`, `field$code`!!, `field$quantity`)
    }

    override fun serialize(encoder: Encoder, value: OrderItemDto) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.itemNumber)
        output.encodeStringElement(descriptor, 1, value.code)
        output.encodeIntElement(descriptor, 2, value.quantity)
        output.endStructure(descriptor)
    }
}
