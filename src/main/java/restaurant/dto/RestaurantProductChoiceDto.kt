package restaurant.dto

import kotlinx.serialization.Serializable

/**
 * name defaults to "" rather than null, so an absent name and an explicit null decode to different
 * values.
 */
@Serializable
data class RestaurantProductChoiceDto(
    val name: String? = "",
    val optionId: String? = null,
    val quantity: String? = null,
) {
    companion object
}
