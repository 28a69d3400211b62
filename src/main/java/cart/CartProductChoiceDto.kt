package cart

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * customFields defaults to null, so input may leave it out.
 */
@Serializable
data class CartProductChoiceDto(
    val choiceId: RestaurantId,
    val quantity: Int,
    val customFields: List<SetCustomFieldRequestDto>? = null
)
