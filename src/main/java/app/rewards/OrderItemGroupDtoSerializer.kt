/*
 * Converts OrderItemGroupDto to and from a kotlinx.serialization structure of three required
 * elements: an int group number, a recipient and a list of order items. deserialize takes elements
 * in whatever order the decoder reports them and records each one in a bit mask. If any of the
 * three is absent, it throws through throwMissingFieldException before building the object.
 * serialize writes all three in index order every time. Indices 0 to 2 tie together the
 * descriptor, childSerializers and both methods, and the list serializer at index 2 comes from
 * entry 2 of OrderItemGroupDto.serializers.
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
object OrderItemGroupDtoSerializer : GeneratedSerializer<OrderItemGroupDto> {
    /**
     * Each element is added with the optional flag false, which is what makes the mask check in
     * deserialize reject input where an element is left out.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.rewards.OrderItemGroupDto", this, 3).apply {
            addElement("groupNumber", false)
            addElement("recipient", false)
            addElement("orderItems", false)
        }

    /**
     * The list serializer is read from OrderItemGroupDto.serializers, so it is built once and
     * shared by deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        RecipientDtoSerializer,
        OrderItemGroupDto.serializers[2]!!.value
    )

    /**
     * Entry 2 of the serializers array is cast to KSerializer<List<OrderItemDto>> without a
     * runtime check, so the cast holds only if that entry really handles that list type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): OrderItemGroupDto {
        val inp: CompositeDecoder = decoder.beginStructure(descriptor)
        // The array is read once before the loop, and the orderItems case looks up entry 2 in it
        // on each pass.
        val serColumn = OrderItemGroupDto.serializers
        // These are placeholders until their element is read. groupNumber starts at 0, so only the
        // mask, not this value, shows whether it was present.
        var `field$groupNumber`: Int = 0
        var `field$recipient`: RecipientDto? = null
        var `field$orderItems`: List<OrderItemDto>? = null
        // One bit per element that has been read
        var seen = 0
        var readAll = true
        while (readAll) {
            // Bits per element: groupNumber 1, recipient 2, orderItems 4. All present gives 7.
            when (val index = inp.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readAll = false
                0 -> {
                    `field$groupNumber` = inp.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The earlier value is passed in case the element occurs more than once in the
                    // input.
                    `field$recipient` = inp.decodeSerializableElement(descriptor, 1, RecipientDtoSerializer, `field$recipient`)
                    seen = seen or 2
                }
                2 -> {
                    `field$orderItems` = inp.decodeSerializableElement(
                        descriptor,
                        2,
                        serColumn[2]!!.value as KSerializer<List<OrderItemDto>>,
                        `field$orderItems`
                    )
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs before the missing-field check, so the decoder has finished the
        // structure even when an exception follows.
        inp.endStructure(descriptor)
        // All three elements are required
        if ((seen and 7) != 7) {
            // For example, seen = 3 means orderItems was absent.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // These !! cannot fail, because the mask check above confirmed both elements were read.
        return OrderItemGroupDto(`field$groupNumber`, `field$recipient`!!, `field$orderItems`!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: OrderItemGroupDto) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        val serColumn = OrderItemGroupDto.serializers
        // No element is skipped here, because none has a default value that could be left out.
        output.encodeIntElement(descriptor, 0, value.groupNumber)
        output.encodeSerializableElement(descriptor, 1, RecipientDtoSerializer, value.recipient)
        output.encodeSerializableElement(
            descriptor,
            2,
            serColumn[2]!!.value as KSerializer<List<OrderItemDto>>,
            value.orderItems
        )
        output.endStructure(descriptor)
    }
}
