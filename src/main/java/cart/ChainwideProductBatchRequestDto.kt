/*
 * Request body that batches chain-wide product additions into one list; its companion supplies
 * that list's serializer at index 0.
 */
package cart

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.Serializable

@Serializable(with = ChainwideProductBatchRequestDtoSerializer::class)
data class ChainwideProductBatchRequestDto(
    val products: List<AddChainwideProductRequestDto>
) {
    /**
     * Index 0 must stay aligned with the products element of
     * ChainwideProductBatchRequestDtoSerializer's descriptor.
     */
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { ListSerializer(AddChainwideProductRequestDto.serializer()) },
        )
    }
}
