/*
 * Encodes and decodes CreateFaveDto as a structure of three required elements keyed basketid,
 * description and isdefault. The descriptor fixes element names and order, childSerializers lists
 * serializers in that same order, and serialize and deserialize address each element by that
 * index. Decoding reads elements in whatever order the decoder reports them and records each one
 * as a bit in a mask. It builds the object only once all three bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.model.user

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

@OptIn(InternalSerializationApi::class)
object CreateFaveDtoSerializer : GeneratedSerializer<CreateFaveDto> {

    /**
     * The wire names are all lowercase and differ from the property names. The false flag marks
     * each element as not optional, which the mask check in deserialize enforces.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.syladex.kmpignite.data.model.user.CreateFaveDto",
        this,
        elementsCount = 3
    ).apply {
        addElement("basketid", false)
        addElement("description", false)
        addElement("isdefault", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            /* basketId */ String.serializer(),
            /* description */ String.serializer(),
            /* isDefault */ Boolean.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): CreateFaveDto {
        val descriptor = descriptor
        val reader = decoder.beginStructure(descriptor)

        // Bit mask of elements seen: basketid is 1, description is 2, isdefault is 4.
        var index = 0
        var basketId: String? = null
        var description: String? = null
        // The false start value never reaches the result, because a missing isdefault leaves bit 4
        // clear and the check throws.
        var isDefault = false

        loop@ while (true) {
            // -1 means the decoder has no more elements, and any index above 2 is rejected.
            when (val input = reader.decodeElementIndex(descriptor)) {
                -1 -> {
                    break@loop
                }
                0 -> {
                    basketId = reader.decodeStringElement(descriptor, 0)
                    index = index or 1
                }
                1 -> {
                    description = reader.decodeStringElement(descriptor, 1)
                    index = index or 2
                }
                2 -> {
                    isDefault = reader.decodeBooleanElement(descriptor, 2)
                    index = index or 4
                }
                else -> throw UnknownFieldException(input)
            }
        }
        reader.endStructure(descriptor)

        // Every element is required
        if ((index and 7) != 7) throwMissingFieldException(index, 7, descriptor)
        // Example: input with only basketid and isdefault gives mask 5, so the check above throws
        // for description. A full set gives 7, and the non-null assertions hold.
        return CreateFaveDto(
            basketId = basketId!!,
            description = description!!,
            isDefault = isDefault
        )
    }

    override fun serialize(encoder: Encoder, value: CreateFaveDto) {
        val descriptor = descriptor
        val writer = encoder.beginStructure(descriptor)

        writer.encodeStringElement(descriptor, 0, value.basketId)
        writer.encodeStringElement(descriptor, 1, value.description)
        writer.encodeBooleanElement(descriptor, 2, value.isDefault)
        writer.endStructure(descriptor)
    }
}
