/*
 * Holds a size and image details, serialized by DetailsDtoSerializer.
 */
package restaurant.dto

import kotlinx.serialization.Serializable

@Serializable(with = DetailsDtoSerializer::class)
data class DetailsDto(
    val size: Int,
    val image: ImageDetailsDto
)
