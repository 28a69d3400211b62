package restaurant.dto

import kotlinx.serialization.Serializable

/**
 * The times key is required: input without it fails, while an empty list decodes.
 */
@Serializable
internal data class TimesDto(
    val times: List<Any>,
)
