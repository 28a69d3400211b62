package cart

import serializers.checkFields

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.Serializable

/**
 * Request to batch update multiple products in a cart.
 *
 * @property products List of products to update
 */
@Serializable(with = ProductBatchRequestDtoSerializer::class)
data class ProductBatchRequestDto(
    val products: List<BatchProductUpdateDto>
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, products: List<BatchProductUpdateDto>?) : this(
        products = run { checkFields(seen0, 1, ProductBatchRequestDtoSerializer.descriptor); products as List<BatchProductUpdateDto> },
    )

    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { ListSerializer(BatchProductUpdateDto.serializer()) },
        )
    }
}
