/*
 * Quantity with item details; items defaults to empty, so serialized input may omit it.
 */
package app.rewards

import kotlinx.serialization.Serializable

@Serializable
data class RequiredItemDto(
    val quantity:Int,
    val items:List<RequiredItemDetailsDto> = emptyList())
