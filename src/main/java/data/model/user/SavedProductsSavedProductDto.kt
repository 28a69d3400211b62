/*
 * Saved product with name, creation string and id plus a nested RestaurantProductDto. It is
 * encoded through SavedProductsSavedProductDtoSerializer.
 */
package data.model.user

import restaurant.dto.RestaurantProductDto
import kotlinx.serialization.Serializable

@Serializable(with = SavedProductsSavedProductDtoSerializer::class)
data class SavedProductsSavedProductDto(
    val name: String,
    val dateCreated: String,
    val id: String,
    val product: RestaurantProductDto
)
