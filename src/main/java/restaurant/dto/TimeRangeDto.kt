package restaurant.dto

import kotlinx.serialization.Serializable

/**
 * All three fields are required strings with no defaults, so a missing key fails decoding.
 */
@Serializable
data class TimeRangeDto(val start: String, val end: String, val weekday: String) {
    companion object
}
