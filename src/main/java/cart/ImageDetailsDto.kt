package cart

import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails if size or image is absent.
 */
@Serializable
data class ImageDetailsDto(
    val size: Int,
    val image: ImageDimensionsDto
) {
    companion object
}
