package restaurant.dto

import kotlinx.serialization.Serializable

/**
 * Key imagePath keeps its case, unlike MenuDto's imagepath; disclaimers is required.
 */
@Serializable
internal data class DisclaimersDto(
    val imagePath: String? = null,
    val disclaimers: List<Any>,
)
