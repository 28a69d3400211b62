package restaurant.dto

import kotlinx.serialization.Serializable

/**
 * calendars has no default, so input lacking it fails decoding.
 */
@Serializable
internal data class CalendarsDto(
    val calendars: List<Any>,
)
