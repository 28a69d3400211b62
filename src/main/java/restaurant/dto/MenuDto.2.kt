package restaurant.dto

import kotlinx.serialization.Serializable

/**
 * Every field may be absent, and both category lists may hold null entries.
 */
@Serializable
data class MenuDto (
    val imagepath: String? = null,
    val categories: List<CategoryDto?>? = null,
    val singleUseCategories:  List<CategoryDto?>? = null,
)
