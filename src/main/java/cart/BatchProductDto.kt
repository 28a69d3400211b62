package cart

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * productId, choices, source and isUpsell have defaults and may be absent. The other four keys are
 * required when decoding.
 */
@Serializable
data class BatchProductDto(
    val productId: RestaurantId? = null,
    val quantity: Int,
    val specialInstructions: String,
    val recipient: String,
    val customData: String,
    val choices: List<CartChoiceDto>? = null,
    val source: String? = null,
    val isUpsell: Boolean = false
)
