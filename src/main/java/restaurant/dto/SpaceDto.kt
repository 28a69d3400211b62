/*
 * Serializable space record with a required sys block and an optional name and locale list.
 */
package restaurant.dto

import kotlinx.serialization.Serializable

@Serializable
data class SpaceDto(
    val sys: SysInnerDto,
    val name: String?,
    val locales: List<String>?
)
