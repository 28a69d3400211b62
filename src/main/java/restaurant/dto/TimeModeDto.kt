package restaurant.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a time mode supported by a restaurant.
 *
 * @param label The name of the time mode.
 * @param type The time mode type.
 */
@Serializable(with = TimeModeDtoSerializer::class)
data class TimeModeDto(
    @SerialName("label") val label: String? = null,
    @SerialName("type") val type: String? = null,
)
