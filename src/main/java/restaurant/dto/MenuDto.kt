package restaurant.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty JSON object decodes, and both category lists may hold
 * null entries.
 */
@Serializable
data class MenuDto(
    @SerialName("imagepath") val imagePath: String? = null,
    val categories: List<CategoryDto?>? = null,
    @SerialName("singleusecategories") val singleUseCategories: List<CategoryDto?>? = null,
)
