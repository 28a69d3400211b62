package restaurant.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty JSON object decodes.
 */
@Serializable
internal data class MenuDto(
    @SerialName("imagepath") val imagePath: String? = null,
    val categories: List<Any>? = null,
    @SerialName("singleusecategories") val singleUseCategories: List<Any>? = null,
)
