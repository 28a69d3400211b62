/*
 * Top-level serializable holder for the restaurants list, which is required when decoding.
 */
package restaurant.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.syladex.kmpignite.data.model.restaurant.RestaurantsDto")
data class RestaurantsDto(
    val restaurants: List<RestaurantDto>,
)
