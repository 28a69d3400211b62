/*
 * Converts CreateFaveFromOrderDto to and from a structure of four keyed elements: "id",
 * "ignoreunavailableproducts", "description" and "isdefault". Each element's place in descriptor
 * is the index that deserialize and serialize use. deserialize takes elements in whatever order
 * the decoder reports them and records each one as a bit in an Int mask. It then hands the mask
 * and the four values to the class's mask-taking constructor. serialize writes all four in index
 * order, taking "id" from the orderId property.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.model.user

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

@OptIn(InternalSerializationApi::class)
public object CreateFaveFromOrderDtoSerializer : GeneratedSerializer<CreateFaveFromOrderDto> {
    /**
     * The 4 must equal the number of addElement calls. Each element's index is its place in this
     * list, and false marks it as not optional.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.syladex.kmpignite.data.model.user.CreateFaveFromOrderDto", this, 4
    ).apply {
        addElement("id", false)
        addElement("ignoreunavailableproducts", false)
        addElement("description", false)
        addElement("isdefault", false)
    }

    /**
     * Must list one serializer per element in index order: indexes 0 and 2 are strings, and 1 and
     * 3 are booleans.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), Boolean.serializer(), String.serializer(), Boolean.serializer()
    )

    public override fun deserialize(decoder: Decoder): CreateFaveFromOrderDto {
        val descriptor_local: SerialDescriptor = descriptor
        val structure: CompositeDecoder = decoder.beginStructure(descriptor_local)
        // Booleans start as false and strings as null, so a key missing from the input reaches the
        // constructor with that placeholder and a clear bit in seen0.
        var ignoreUnavailableProducts: Boolean = false
        var id: String? = null
        var description: String? = null
        var isDefault: Boolean = false
        // Bit mask of the elements read
        var seen0: Int = 0
        var cont: Boolean = true
        while (cont) {
            // decodeElementIndex maps each key to its index and returns -1 at the end of the
            // structure; any index other than -1 to 3 throws UnknownFieldException. For input
            // {"isdefault":true,"id":"7"} it yields 3, 0, -1, leaving seen0 = 8 or 1 = 9.
            when (val index = structure.decodeElementIndex(descriptor_local)) {
                -1 -> {
                    cont = false
                }
                0 -> {
                    id = structure.decodeStringElement(descriptor_local, 0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    ignoreUnavailableProducts = structure.decodeBooleanElement(descriptor_local, 1)
                    seen0 = seen0 or 2
                }
                2 -> {
                    description = structure.decodeStringElement(descriptor_local, 2)
                    seen0 = seen0 or 4
                }
                3 -> {
                    isDefault = structure.decodeBooleanElement(descriptor_local, 3)
                    seen0 = seen0 or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structure.endStructure(descriptor_local)
        return CreateFaveFromOrderDto(seen0, id, ignoreUnavailableProducts, description, isDefault)
    }

    /**
     * Writes every element in index order with no default check, since the descriptor marks none
     * as optional.
     */
    public override fun serialize(encoder: Encoder, `value`: CreateFaveFromOrderDto) {
        val local_value: CreateFaveFromOrderDto = value
        val descriptor_local: SerialDescriptor = descriptor
        val structure: CompositeEncoder = encoder.beginStructure(descriptor_local)
        structure.encodeStringElement(descriptor_local, 0, local_value.orderId)
        structure.encodeBooleanElement(
            descriptor_local, 1,
            local_value.ignoreUnavailableProducts
        )
        structure.encodeStringElement(
            descriptor_local, 2,
            local_value.description
        )
        structure.encodeBooleanElement(descriptor_local, 3, local_value.isDefault)
        structure.endStructure(descriptor_local)
    }
}
