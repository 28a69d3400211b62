package cart

import kotlinx.serialization.Serializable
import model.RestaurantId

/**
 * A single product update within a batch cart update.
 *
 * @property productId ID of the product
 * @property quantity Quantity of the product in the cart
 * @property specialInstructions Special instructions for this product
 * @property recipient Recipient for this product
 * @property customData Custom data for this product
 * @property choices List of selected choices for this product
 */
@Serializable
data class BatchProductUpdateDto(
    val productId: RestaurantId,
    val quantity: Int,
    val specialInstructions: String,
    val recipient: String,
    val customData: String,
    val choices: List<CartChoiceDto>
)
