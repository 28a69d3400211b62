/*
 * Pairs an integer size with a restaurant.dto ImageDetailsDto image.
 */
package cart

import kotlinx.serialization.Serializable

@Serializable(with = ImageDetailsDtoSerializer::class)
data class ImageDetailsDto(
    val size: Int,
    val image: restaurant.dto.ImageDetailsDto
) {
    companion object
}
