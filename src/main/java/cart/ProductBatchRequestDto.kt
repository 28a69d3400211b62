package cart

import kotlinx.serialization.Serializable

/**
 * Request to batch update multiple products in a cart.
 *
 * @property products List of products to update
 */
@Serializable
data class ProductBatchRequestDto(
    val products: List<BatchProductUpdateDto>
)
