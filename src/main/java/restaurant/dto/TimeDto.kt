/*
 * Wraps a single time string, serialized through TimeDtoSerializer.
 */
package restaurant.dto

import kotlinx.serialization.Serializable

@Serializable(with = TimeDtoSerializer::class)
data class TimeDto(
    val time: String
) {
    companion object
}
