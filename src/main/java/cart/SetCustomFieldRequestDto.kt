package cart

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * Both fields lack defaults, so input must supply each one.
 */
@Serializable
data class SetCustomFieldRequestDto(
    val id: RestaurantId,
    val value: String
)
