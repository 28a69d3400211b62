/*
 * Carries whether delivery is possible, plus an optional message, and is encoded by the serializer
 * named in its annotation.
 */
package restaurant.dto

import kotlinx.serialization.Serializable

@Serializable(with = DeliveryCapabilityResponseDtoSerializer::class)
data class DeliveryCapabilityResponseDto(
    val canDeliver: Boolean,
    val message: String? = null
)
