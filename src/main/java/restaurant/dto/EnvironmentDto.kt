package restaurant.dto

import kotlinx.serialization.Serializable

/**
 * Decoding fails without a sys object, since it has no default.
 */
@Serializable
data class EnvironmentDto(
    val sys: SysInnerDto
)
