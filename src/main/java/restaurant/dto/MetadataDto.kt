/*
 * Holds one required string key-value pair; CategoryDto maps each into a RestaurantMetadata.
 */
package restaurant.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.syladex.kmpignite.data.model.restaurant.MetadataDto")
data class MetadataDto(
    val key: String,
    val value: String
)
