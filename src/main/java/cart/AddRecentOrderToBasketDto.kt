package cart

import kotlinx.serialization.Serializable

/**
 * Both ids are required strings, and decoding fails if either key is missing.
 */
@Serializable
data class AddRecentOrderToBasketDto(
    val orderId: String,
    val vendorId: String,
)
