/*
 * Turns ProductBatchResponseDto into and out of a two-element structure. basket is a CartDto
 * handled by CartDtoSerializer, and errors is a list of ProductBatchErrorDto handled by
 * ProductBatchErrorDtoSerializer. Both elements are required, so serialize writes both every time
 * and deserialize throws MissingFieldException if either key is absent. The nested serializers do
 * the work for each element; this object only routes indices to them and checks the mask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ProductBatchResponseDtoSerializer : GeneratedSerializer<ProductBatchResponseDto> {

    override val descriptor = buildClassSerialDescriptor("com.example.kmpignite.data.model.cart.ProductBatchResponseDto") {
        val children = childSerializers()
        // Element indices 0 and 1 here must match the ones used in serialize and deserialize and
        // the order of childSerializers.
        element("basket", children[0].descriptor, isOptional = false)
        element("errors", children[1].descriptor, isOptional = false)
    }

    /**
     * basket uses CartDtoSerializer, and errors is a list of name/value pairs written with
     * ProductBatchErrorDtoSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        CartDtoSerializer,
        ListSerializer(ProductBatchErrorDtoSerializer)
    )

    override fun serialize(encoder: Encoder, value: ProductBatchResponseDto) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, CartDtoSerializer, (value.basket))
        // An empty errors list is still written, since the element is required and has no default
        // check.
        composite.encodeSerializableElement(descriptor, 1, ListSerializer(ProductBatchErrorDtoSerializer), (value.errors))
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ProductBatchResponseDto {
        val descriptor = descriptor
        var basket: CartDto? = null
        var errors: List<ProductBatchErrorDto>? = null
        var index: Int
        var reading: Int = 1
        var seen: Int = 0
        val composite = decoder.beginStructure(descriptor)
        while (reading != 0) {
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = 0
                0 -> {
                    seen = seen or 1
                    // Passes the current basket as the previous value for a repeated key; errors
                    // does the same with its list.
                    basket = composite.decodeSerializableElement(descriptor, 0, CartDtoSerializer, basket)
                }
                1 -> {
                    seen = seen or 2
                    errors = composite.decodeSerializableElement(descriptor, 1, ListSerializer(ProductBatchErrorDtoSerializer), errors)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Each bit of seen marks a decoded element; both are required.
        if (seen and 0x3 != 0x3) {
            // seen = 0x2 (only errors read) gives ["basket"]; seen = 0 lists both names.
            throw MissingFieldException(
                (0 until 2).filter { seen and (1 shl it) == 0 }.map(descriptor::getElementName),
                descriptor.serialName
            )
        }
        // Both !! hold after the mask check, since each bit is set only alongside a non-null
        // decoded value.
        return ProductBatchResponseDto(basket!!, errors!!)
    }
}
