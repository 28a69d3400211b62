/*
 * Serializable pair of image height and width, both of which are required when decoding.
 */
package restaurant.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.syladex.kmpignite.data.model.restaurant.ImageDetailsDto")
data class ImageDetailsDto(
    val height: Int,
    val width: Int
)
