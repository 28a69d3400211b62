/*
 * Holds optional time zone name, current time and UTC offset.
 */
package app.locality

import kotlinx.serialization.Serializable

@Serializable
data class TimezoneDto(
    val name: String? = null,
    val currentTime: String? = null,
    val utcOffset: Int? = null
)
