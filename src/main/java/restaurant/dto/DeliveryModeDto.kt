package restaurant.dto

import kotlinx.serialization.Serializable

/**
 * No property has a default, so input must contain all four keys.
 */
@Serializable
data class DeliveryModeDto(
    val isDefault: Boolean,
    val label: String,
    val timeModes: List<String>,
    val type: String
)
