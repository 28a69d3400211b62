package cart

import kotlinx.serialization.Serializable

/**
 * Request to add multiple products to a cart in a single batch operation.
 *
 * @property products List of products to add
 * @property replaceBasketContents If true, replaces all existing cart contents
 * @property source Source identifier
 * @property isUpsell Whether the products are added as an upsell
 */
@Serializable
data class AddProductBatchRequestDto(
    val products: List<AddProductRequestDto>,
    val replaceBasketContents: Boolean,
    val source: String? = null,
    val isUpsell: Boolean = false
)
