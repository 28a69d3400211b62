package restaurant.dto

import kotlinx.serialization.Serializable

/**
 * The restaurants key is required; an empty list still decodes.
 */
@Serializable
data class RestaurantsDto(
    val restaurants: List<RestaurantDto>,
)
