/*
 * Serializable pairing of an integer size with restaurant.dto's same-named image details type.
 */
package app.perks.model

import kotlinx.serialization.Serializable

@Serializable
data class ImageDetailsDto(
    val size: Int,
    val image: restaurant.dto.ImageDetailsDto,
)
